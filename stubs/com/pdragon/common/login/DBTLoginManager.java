package com.pdragon.common.login;

import android.app.Activity;
import android.content.Intent;

import com.pdragon.common.utils.DBTLogger;

import java.util.UUID;

/**
 * Stand-in for the maker's core SDK (stubs/, named in the README): the sign-in service. With a configured platform the player is signed in as a new local
 * user of it (QQ first), kept for getUserInfo; with none the sign-in fails.
 */
public class DBTLoginManager {
    private UserInfo userInfo;

    public void init() {
        DBTLogger.LogD("DBTLoginManager", "init");
    }

    public void login(Activity act, LoginConfigBean config, LoginDelegate delegate) {
        String platform = null;
        LoginConfigBean.PlatformConfigBean platformConfig = null;
        if (config != null && config.getQq() != null) {
            platform = "qq";
            platformConfig = config.getQq();
        } else if (config != null && config.getWx() != null) {
            platform = "wx";
            platformConfig = config.getWx();
        }
        if (platformConfig == null) {
            delegate.onLoginFailed(-1, "no login platform configured");
            return;
        }
        userInfo = new UserInfo(platform, platformConfig.appId, UUID.randomUUID().toString());
        delegate.onLoginSuccess(userInfo);
    }

    public UserInfo getUserInfo(Activity act) {
        return userInfo;
    }

    public void switchLogin(Activity act, LoginConfigBean config, LoginDelegate delegate) {
        login(act, config, delegate);
    }

    public void overrideUserInfo(Activity act, String type) {
        if (userInfo != null) {
            userInfo.overrideType = type;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DBTLogger.LogD("DBTLoginManager", "onActivityResult " + requestCode);
    }
}
