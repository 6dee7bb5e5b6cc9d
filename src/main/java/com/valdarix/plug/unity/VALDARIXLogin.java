/*
 * Exposes login, account switching and user-info lookup from VALDARIXConfigure through a lazily
 * built singleton. Login and switch results arrive asynchronously through a LoginDelegate. On
 * success they are sent to VALDARIXPlug as the UserInfo rendered with toString(activity), and on
 * failure as the bare message. getUserInfo and overrideUserInfo call straight through and return
 * synchronously.
 */
package com.valdarix.plug.unity;

import android.app.Activity;

import com.valdarix.common.VALDARIXConfigure;
import com.pdragon.common.login.LoginDelegate;
import com.pdragon.common.login.UserInfo;

/**
 * Bridges the login calls in VALDARIXConfigure to VALDARIXPlug callbacks.
 */
public class VALDARIXLogin {
    private static String TAG = VALDARIXLogin.class.getSimpleName();

    private static VALDARIXLogin instance = null;

    private static Object lock = new Object();

    /**
     * VALDARIXConfigure.loginInit runs once, when the first instance is made, so login calls must go
     * through getInstance.
     */
    public static VALDARIXLogin getInstance() {
        if (instance == null) {
            synchronized (lock.getClass()) {
                if (instance == null) {
                    instance = new VALDARIXLogin();
                    VALDARIXConfigure.loginInit();
                }
            }
        }
        return instance;
    }

    public void dbtLogin(Activity activity) {
        VALDARIXConfigure.login(activity, new LoginDelegate() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                // Success data is the UserInfo text from toString(activity), passed on as is
                // rather than rebuilt into a JSON map as the ads and pay bridges do.
                VALDARIXPlug.onLoginSuccessCallback(userInfo.toString(activity));
            }
            @Override
            public void onLoginFailed(int code, String msg) {
                // Only the message reaches VALDARIXPlug; the numeric code is dropped.
                VALDARIXPlug.onLoginFaildCallback(msg);
            }
        });
    }

    public String getUserInfo(Activity activity) {
        UserInfo info = VALDARIXConfigure.getUserInfo(activity);
        // Returns the same toString(activity) text that a login success sends, read directly
        // instead of through a callback.
        return info.toString(activity);
    }

    public void switchLogin(Activity activity) {
        VALDARIXConfigure.switchLogin(activity, new LoginDelegate() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                VALDARIXPlug.onSwitchLoginSuccessCallback(userInfo.toString(activity));
            }
            @Override
            public void onLoginFailed(int code, String msg) {
                // As in dbtLogin, the failure code is dropped and only msg is sent.
                VALDARIXPlug.onSwitchLoginFaildCallback(msg);
            }
        });
    }

    public void overrideUserInfo(Activity activity) {
        VALDARIXConfigure.overrideUserInfo(activity);
    }
}
