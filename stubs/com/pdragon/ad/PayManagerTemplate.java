package com.pdragon.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pdragon.common.UserApp;
import com.pdragon.common.utils.CommonUtil;
import com.pdragon.common.utils.DBTLogger;
import com.pdragon.pay.PayManagerCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's billing module (stubs/, named in the README). It answers unpaid: each order
 * starts, then fails. Only a test's own call of payOrdersInTest makes it pay; paid orders stay listed as
 * failed orders until the game confirms them.
 */
public class PayManagerTemplate {
    private static final PayManagerTemplate instance = new PayManagerTemplate();
    private static final List<Map<String, String>> unconfirmedOrders = new ArrayList<>();
    private static boolean paysInTest = false;

    public static PayManagerTemplate getInstance() {
        return instance;
    }

    /** For tests only. */
    public static void payOrdersInTest(boolean pays) {
        paysInTest = pays;
    }

    public static void newOrderInfoByGameStatic(String productId, String codeStr, PayManagerCom.NewOrderInfoCallback callback) {
        String orderId = UUID.randomUUID().toString();
        callback.startNewOrderCallback(orderId);
        if (!paysInTest) {
            callback.payFailedCallback(orderId, "unpaid: no billing service");
            return;
        }
        Map<String, String> order = new HashMap<>();
        order.put("orderId", orderId);
        order.put("productId", productId);
        unconfirmedOrders.add(order);
        callback.platSucceedCallback(orderId, "plat-" + orderId);
    }

    public static void buySuccessCallBackFormUserStatic(String productId) {
        for (Iterator<Map<String, String>> it = unconfirmedOrders.iterator(); it.hasNext(); ) {
            if (it.next().get("productId").equals(productId)) {
                it.remove();
                return;
            }
        }
    }

    public static void getFailedOrdersByPlatStatic(PayManagerCom.GetFailedOrdersByPlatCallback callback) {
        callback.getFailedOrdersByPlatCallback(new ArrayList<>(unconfirmedOrders));
    }

    public boolean supportExit() {
        return false;
    }

    public void exit(Activity act) {
        act.finish();
    }

    public void setContext(Context ctx) {
        DBTLogger.LogD("PayManagerTemplate", "pay module bound to " + ctx);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DBTLogger.LogD("PayManagerTemplate", "onActivityResult " + requestCode);
    }

    public void jumpLeisureSubject() {
        CommonUtil.showPage(UserApp.getTopAct(), "Leisure subject");
    }
}
