package com.raldadex.rxhttp.http.callback;

/**
 * The app's side of the session, set with ViseHttp.setListener. Called on the main thread when an
 * answer says the token expired (getToken: refresh it) or the login is no longer valid (goLogin).
 */
public interface HttpListener {

    void getToken();

    void goLogin(int code);
}
