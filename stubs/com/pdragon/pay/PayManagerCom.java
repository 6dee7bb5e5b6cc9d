package com.pdragon.pay;

import java.util.List;
import java.util.Map;

/** Stand-in for the maker's billing module (stubs/, named in the README): its callbacks. */
public class PayManagerCom {
    public interface NewOrderInfoCallback {
        void startNewOrderCallback(String orderId);

        void platSucceedCallback(String orderId, String platOrderId);

        void payFailedCallback(String orderId, String msg);
    }

    public interface GetFailedOrdersByPlatCallback {
        void getFailedOrdersByPlatCallback(List<Map<String, String>> orders);
    }
}
