// Stand-in for the Alipay SDK's PayTask, written for this app: a billing service that never takes a payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the following payV2 calls answer. */
    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    /** Answers "6001" (not paid) unless a test has set another status. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Ignores orderInfo and showLoading and shows no cashier, unlike the real SDK; answers
        // only the set status.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        return result;
    }
}
