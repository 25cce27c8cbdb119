// Stand-in for Firebase Auth's AuthResult (Firebase Auth is not served here): the outcome of a
// successful sign-in.
package com.google.firebase.auth;

public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
