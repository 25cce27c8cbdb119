// Stand-in for Firebase Auth's AuthCredential (Firebase Auth is not served here): the Google ID
// token and access token to sign in with.
package com.google.firebase.auth;

public final class AuthCredential {
    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
