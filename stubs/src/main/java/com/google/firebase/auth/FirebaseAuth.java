// Stand-in for Firebase Auth's FirebaseAuth (Firebase Auth is not served here): there is no
// Firebase server, so signing in with a Google credential reads the user's name ("name") and photo
// ("picture") from the ID token's payload, without checking its signature, and keeps that user in
// memory until signOut().
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.idToken == null) {
            return Tasks.forException(new IllegalArgumentException("a Google ID token is needed to sign in"));
        }
        // A JWT is header.payload.signature, each part base64url-encoded.
        String[] parts = credential.idToken.split("\\.");
        if (parts.length != 3) {
            return Tasks.forException(new IllegalArgumentException("the ID token is not a JWT"));
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            String picture = claim(claims, "picture");
            currentUser = new FirebaseUser(claim(claims, "name"), picture == null ? null : Uri.parse(picture));
            return Tasks.forResult(new AuthResult(currentUser));
        } catch (IllegalArgumentException | JSONException e) {
            return Tasks.forException(new IllegalArgumentException("the ID token's payload cannot be read", e));
        }
    }

    private static String claim(JSONObject claims, String name) throws JSONException {
        return claims.isNull(name) ? null : claims.getString(name);
    }
}
