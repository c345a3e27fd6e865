/*
 * Stand-in for the Alipay app-payment SDK (PayTask), which no registry serves and which is a
 * billing service. It never pays: every order comes back with resultStatus "6001" (the user left
 * the payment), so the order stays unpaid. Only the tests change that: PayingJobsTest sets the
 * field below by reflection; no app code writes it.
 */
package com.jalrara.paystub;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付的替身：对任何订单都返回未支付。
 */
public class AliPayTask {
    /**
     * 只有测试（PayingJobsTest，经反射）会改动；"9000"为支付成功
     */
    static String resultStatus = "6001";

    /**
     * 以签好名的订单串发起支付，返回结果表（resultStatus、result、memo）。真实SDK会阻塞，须在子线程调用。
     */
    public Map<String, String> payV2(String orderInfo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "支付成功" : "用户中途取消");
        return result;
    }
}
