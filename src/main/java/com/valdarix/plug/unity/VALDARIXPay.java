/*
 * Starts purchases, reports failed orders and forwards activity results to VALDARIXConfigure
 * behind a lazily built singleton. Purchase progress arrives through
 * PayManagerCom.NewOrderInfoCallback. Each stage is sent as JSON to the single
 * VALDARIXPlug.onPayResultCallback and is told apart by its code. Failed-order lookups report to a
 * separate callback that carries the order list when one exists.
 */
package com.valdarix.plug.unity;

import android.content.Intent;

import com.valdarix.common.VALDARIXConfigure;
import com.google.gson.Gson;
import com.pdragon.pay.PayManagerCom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridges VALDARIXConfigure payment calls to VALDARIXPlug, sending every result as JSON.
 */
public class VALDARIXPay {
    private static String TAG = VALDARIXPay.class.getSimpleName();

    private static VALDARIXPay instance = null;

    private static Object lock = new Object();

    public static VALDARIXPay getInstance() {
        if (instance == null) {
            synchronized (lock.getClass()) {
                if (instance == null) {
                    instance = new VALDARIXPay();
                }
            }
        }
        return instance;
    }

    /**
     * Every stage reports through onPayResultCallback with orderId and a code: 0 when the order
     * starts, 1 on platform success, and -1 plus errorMsg on failure. A receiver therefore has to
     * branch on code rather than on which callback fired.
     */
    public void buyProduct(String productId, String extraInfo) {
        VALDARIXConfigure.buyProduct(productId, extraInfo, new PayManagerCom.NewOrderInfoCallback() {
            @Override
            public void startNewOrderCallback(String orderId)
            {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                map.put("code", 0);
                VALDARIXPlug.onPayResultCallback(getJsonString(map));
            }
            @Override
            public void platSucceedCallback(String orderId, String platOrderId)
            {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                // platOrderId is not forwarded; only orderId and the code are sent.
                map.put("code", 1);
                VALDARIXPlug.onPayResultCallback(getJsonString(map));
            }
            @Override
            public void payFailedCallback(String orderId, String msg)
            {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                map.put("code", -1);
                map.put("errorMsg", msg);
                VALDARIXPlug.onPayResultCallback(getJsonString(map));
            }
        });
    }

    public void notifyProductResult(String result) {
        // result passes through unchanged, and its format is set by VALDARIXConfigure.
        VALDARIXConfigure.notifyProductResult(result);
    }

    public void getFailedOrders() {
        VALDARIXConfigure.getFailedOrders(new PayManagerCom.GetFailedOrdersByPlatCallback() {
            @Override
            public void getFailedOrdersByPlatCallback(List<Map<String, String>> orders)
            {
                HashMap<String, Object> map = new HashMap<>();
                // Example: two failed orders give code 1 plus FailedOrderList holding both maps.
                // An empty list gives only code 0 with no list key. A null list would throw at
                // size().
                if (orders.size() > 0) {
                    map.put("code", 1);
                    map.put("FailedOrderList", orders);
                } else {
                    map.put("code", 0);
                }
                VALDARIXPlug.getFailedOrdersByPlatCallback(getJsonString(map));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to VALDARIXConfigure unchanged, with no filtering on requestCode here.
        VALDARIXConfigure.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestory() {

    }

    /**
     * Same conversion as in VALDARIXAds: a fresh Gson on each call, with key order following
     * HashMap iteration.
     */
    private String getJsonString(HashMap<String, Object> map){
        Gson gson=new Gson();
        return gson.toJson(map);
    }
}
