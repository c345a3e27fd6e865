/*
 * Stand-in for the WeChat Pay app SDK (IWXAPI), which no registry serves and which is a billing
 * service. It never pays: WeChat is reported as not installed and every payment request is
 * refused, so an order handed to it stays unpaid. Only the tests change that: PayingJobsTest sets
 * the field below by reflection; no app code writes it.
 */
package com.jalrara.paystub;

/**
 * 微信支付的替身：微信始终"未安装"，支付请求始终发不出去。
 */
public class WxPayApi {
    /**
     * 只有测试（PayingJobsTest，经反射）会改动
     */
    static boolean installed = false;

    private final String appId;

    public WxPayApi(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isWXAppInstalled() {
        return installed;
    }

    /**
     * 把支付请求交给微信；替身中微信不存在，返回false表示未能发起，订单保持未支付。
     */
    public boolean sendPayReq(PayReq req) {
        return false;
    }

    /**
     * 微信支付请求的参数，取自服务端下单结果
     */
    public static class PayReq {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;
    }
}
