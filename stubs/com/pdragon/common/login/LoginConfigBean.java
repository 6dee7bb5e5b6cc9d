package com.pdragon.common.login;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the sign-in platforms that the app configures. */
public class LoginConfigBean {
    private PlatformConfigBean qq;
    private PlatformConfigBean wx;

    public PlatformConfigBean getQq() {
        return qq;
    }

    public void setQq(PlatformConfigBean qq) {
        this.qq = qq;
    }

    public PlatformConfigBean getWx() {
        return wx;
    }

    public void setWx(PlatformConfigBean wx) {
        this.wx = wx;
    }

    public static class PlatformConfigBean {
        final String appId;
        final String appKey;

        public PlatformConfigBean(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }
    }
}
