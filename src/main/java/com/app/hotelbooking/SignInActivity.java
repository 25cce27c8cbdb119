/*
 * Runs a two-step sign-in: onCreate launches Google's account picker, onActivityResult takes the
 * picked account's ID token, and firebaseAuthWithGoogle trades that token for a Firebase
 * credential. The FirebaseAuth and SessionManager made in onCreate are the only state the later
 * steps share, and RC_SIGN_IN ties the result back to the launch. Once a sign-in result arrives,
 * the activity finishes on a failed pick, a failed Firebase sign-in and a success alike, and it
 * sets the refresh flag only on success.
 */
package com.app.hotelbooking;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.hotelbooking.helperclass.SessionManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

/**
 * Signs the user in with Google, then into Firebase with the Google account's ID token. On success
 * the session is flagged for refresh, so MainActivity restarts and shows the user; either way this
 * screen finishes.
 */
public class SignInActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult; a result with any other request code is passed to super and
     * nothing else.
     */
    private static final int RC_SIGN_IN = 1;
    /**
     * Both fields are set in onCreate, before any result can arrive, so the callbacks can use
     * them.
     */
    private FirebaseAuth mAuth;
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context, so the SessionManager is not tied to this activity's lifetime.
        sessionManager = new SessionManager(getApplicationContext());
        mAuth = FirebaseAuth.getInstance();
        // Same options as ProfileActivity, so its sign-out signs this account out.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // A recreated screen is already waiting for the sign-in result.
        if (savedInstanceState == null) {
            startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed pick comes back as a failed task, which getResult rethrows as
            // ApiException below.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                Toast.makeText(this, "Google sign in failed", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void firebaseAuthWithGoogle(String idToken) {
        // Null access token: the Google ID token alone makes the credential.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // Passing the activity scopes the listener to it, so the listener is removed if the
        // activity stops first.
        mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    sessionManager.setRefresh(true);
                } else {
                    Toast.makeText(getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
                }
                // Reached on both branches, so the screen closes whether or not Firebase accepted
                // the credential.
                finish();
            }
        });
    }
}
