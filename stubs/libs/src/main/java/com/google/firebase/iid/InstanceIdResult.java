// Stand-in for Firebase's InstanceIdResult (com.google.firebase.iid), written from the app's callers.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
