package com.pdragon.common.login;

/** Stand-in for the maker's core SDK (stubs/, named in the README): told how a sign-in ended. */
public interface LoginDelegate {
    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed(int code, String msg);
}
