package com.pdragon.common.policy;

import android.app.Activity;

import com.pdragon.common.utils.CommonUtil;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the privacy policy and terms pages. */
public class PrivacyHelper {
    public static void gotoPrivacyPolicyStatic(Activity act) {
        CommonUtil.showPage(act, "Privacy policy");
    }

    public static void gotoTermsServiceStatic(Activity act) {
        CommonUtil.showPage(act, "Terms of service");
    }
}
