// Stand-in for the Facebook SDK's access token: the token a stand-in login hands out
// (see login.LoginManager); GraphRequest checks it.
package com.facebook;

public final class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
