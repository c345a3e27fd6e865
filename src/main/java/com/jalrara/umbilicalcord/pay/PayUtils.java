/*
 * Starts in-app payment by two routes that report back differently. wxPay returns at once and
 * broadcasts by itself only when the request cannot be sent. pay runs the Alipay call on a new
 * thread and hands a single boolean back to the caller's callback on the UI thread.
 */
package com.jalrara.umbilicalcord.pay;

import android.app.Activity;
import android.content.Intent;

import com.jalrara.paystub.AliPayTask;
import com.jalrara.paystub.WxPayApi;

import io.swagger.client.model.WXPayOrderVo;

import java.util.Map;

/**
 * 客户在App内支付：微信支付把服务端下单结果交给微信，结果由"wx"广播带回；
 * 支付宝以签名订单串调起支付，结果通过AlipayCallBack回到主线程。
 * 两者都交给stubs中的替身（见com.jalrara.paystub），替身不会付款，订单保持未支付。
 */
public class PayUtils {
    /**
     * Created once, when the class loads, and shared by every wxPay call.
     */
    public static final WxPayApi api = new WxPayApi(System.getProperty("umbilicalcord.wx_app_id", ""));

    public interface AlipayCallBack {
        /**
         * @param result 支付成功为true
         */
        void payResult(boolean result);
    }

    /**
     * 发起微信支付。请求发不出去时（如未安装微信）立即以失败发出"wx"广播。
     */
    public static void wxPay(Activity activity, WXPayOrderVo data) {
        WxPayApi.PayReq req = new WxPayApi.PayReq();
        // Each field is copied unchanged from the server's order, because the sign in the last
        // field was computed over these values.
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getSign();
        if (!api.sendPayReq(req)) {
            // 支付页只接收本应用发出的广播
            activity.sendBroadcast(new Intent("wx").setPackage(activity.getPackageName()).putExtra("result", false));
        }
    }

    /**
     * 发起支付宝支付。支付在子线程进行，resultStatus为"9000"时算成功。
     */
    public static void pay(final Activity activity, final String orderInfo, final AlipayCallBack callBack) {
        // A new thread is started on each call, which keeps payV2 off the UI thread. Only the
        // boolean outcome is passed back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new AliPayTask().payV2(orderInfo);
                // Any other status, or a missing resultStatus key, counts as failure. Calling
                // equals on the literal also handles a null value.
                final boolean success = "9000".equals(result.get("resultStatus"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread, so the callback may update views directly.
                        callBack.payResult(success);
                    }
                });
            }
        }).start();
    }
}
