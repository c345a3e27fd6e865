/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.jalrara.backend.ContractController.empty;
import static com.jalrara.backend.Router.Access.OPEN;
import static com.jalrara.backend.Router.Access.TOKEN;
import static com.jalrara.backend.State.nz;
import static com.jalrara.backend.State.str;

/**
 * 缴费：WxPayControllerApi、AlipayControllerApi、PosPayControllerApi 的下单和交易查询，
 * ContractPayPhasesControllerApi 的缴费列表，AgreementControllerApi 的登记京东订单号，
 * 以及二维码指向的支付页 /pages/pay。
 * 微信、支付宝、POS 背后的支付渠道是替身：下单只记一笔未支付的订单（PayState），交易查询一直答未支付，
 * 除非测试代码用 PayState.markPaid 让它付款。
 */
public class PayController {

    /** 缴费列表每页条数 */
    static final int PAGE_SIZE = 10;
    static final String WX = "wxPay";
    static final String ALIPAY = "alipay";
    static final String POS = "posPay";

    private final State state;

    public PayController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/wxPay/payOrder", TOKEN, c -> payOrder(c, WX));
        r.add("/alipay/payOrder", TOKEN, c -> payOrder(c, ALIPAY));
        r.add("/posPay/payOrder", TOKEN, c -> payOrder(c, POS));
        r.add("/wxPay/tradeQuery", TOKEN, c -> tradeQuery(c, WX));
        r.add("/alipay/tradeQuery", TOKEN, c -> tradeQuery(c, ALIPAY));
        r.add("/posPay/tradeQuery", TOKEN, c -> tradeQuery(c, POS));
        r.add("/contractPayPhases/listPayPhases", TOKEN, this::listPayPhases);
        r.add("/agreement/saveJdOrderNo", TOKEN, this::saveJdOrderNo);
        r.add("/pages/pay", OPEN, this::payPage);
    }

    /**
     * (posType, contractId, benefitFlag, phases, price, userId, multiRoom, payPhasesId)：为协议这一期下一笔单，
     * 金额须大于0且不超过这一期待付的钱；POS 须选一台（posType "1"/"2"）。
     * 答微信 WXPayOrderVo（App内支付的参数和扫码的 qrCode）、支付宝 AliPayOrderVO（订单串 sign 和 qrCode）、
     * POS PosPayOrderVo（outTradeNo，App把它画成二维码给POS机扫）。
     */
    Reply payOrder(Call c, String channel) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        if (ContractController.signing(k)) {
            throw new Refusal("合同签字中，无法支付");
        }
        if (!PayState.hasPhase(k)) {
            throw new Refusal("合同未签字，无法支付");
        }
        JsonObject phase = state.payPhases(k);
        String phasesId = c.param("payPhasesId");
        if (!empty(phasesId) && !phasesId.trim().equals(str(phase, "id"))) {
            throw new Refusal("缴费信息不存在");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(c.required("请输入支付金额", "price"));
        } catch (NumberFormatException e) {
            throw new Refusal("支付金额格式不正确");
        }
        BigDecimal unpaid = phase.get("unpaidAmount").getAsBigDecimal();
        if (unpaid.signum() <= 0) {
            throw new Refusal("该期费用已付清");
        }
        if (price.signum() <= 0) {
            throw new Refusal("支付金额必须大于0");
        }
        if (price.compareTo(unpaid) > 0) {
            throw new Refusal("支付金额不能大于待支付金额");
        }
        String posType = c.param("posType");
        if (POS.equals(channel) && !"1".equals(posType) && !"2".equals(posType)) {
            throw new Refusal("请选择POS机");
        }
        PayState ps = PayState.of(state);
        String orderNo = ps.nextOrderNo(WX.equals(channel) ? "WX" : ALIPAY.equals(channel) ? "ZFB" : "POS");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        o.addProperty("channel", channel);
        o.addProperty("posType", POS.equals(channel) ? posType : null);
        o.addProperty("contractId", str(k, "id"));
        o.addProperty("payPhasesId", str(phase, "id"));
        o.addProperty("phases", str(phase, "phases"));
        o.addProperty("price", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        o.addProperty("benefitFlag", "1".equals(c.param("benefitFlag")) ? "1" : "0");
        o.addProperty("multiRoom", "true".equals(c.param("multiRoom")));
        o.addProperty("userId", me.id);
        o.addProperty("createTime", state.now());
        o.addProperty("status", "0");
        ps.orders.put(orderNo, o);

        JsonObject vo = new JsonObject();
        vo.addProperty("outTradeNo", orderNo);
        if (!POS.equals(channel)) {
            vo.addProperty("qrCode", c.baseUri() + "/pages/pay?orderNo=" + enc(orderNo));
        }
        if (WX.equals(channel)) {
            // The prepayId is built from the order number and not issued by WeChat Pay, and the
            // sign is an unkeyed MD5 of order number, nonce and time, so these parameters only
            // satisfy this stub and cannot open a real WeChat payment in the app.
            String nonce = state.randomHex(16);
            String time = String.valueOf(state.clock.getAsLong() / 1000);
            vo.addProperty("appId", "wxstandin");
            vo.addProperty("partnerId", "1900000000");
            vo.addProperty("prepayId", "wx" + orderNo);
            vo.addProperty("packageValue", "Sign=WXPay");
            vo.addProperty("nonceStr", nonce);
            vo.addProperty("timeStamp", time);
            vo.addProperty("sign", State.md5("wx" + orderNo + nonce + time).toUpperCase());
        } else if (ALIPAY.equals(channel)) {
            // The order string ends in a bare MD5 digest, not the RSA signature that Alipay's app
            // payment checks, so it cannot start a real Alipay payment.
            String info = "app_id=standin&out_trade_no=" + orderNo + "&total_amount=" + str(o, "price");
            vo.addProperty("sign", info + "&sign=" + State.md5(info));
        }
        return Reply.ok("下单成功", vo);
    }

    /** (orderNo, multiRoom, payPhasesId)：这个渠道的订单付了没有；未支付时答 400 “订单未支付”（App接着轮询）。 */
    Reply tradeQuery(Call c, String channel) {
        User me = c.user();
        JsonObject o = PayState.of(state).orders.get(c.required("缺少订单号", "orderNo"));
        if (o == null || !channel.equals(str(o, "channel")) || !state.canAccess(me, state.contract(str(o, "contractId")))) {
            throw new Refusal("订单不存在");
        }
        if (!"1".equals(str(o, "status"))) {
            throw new Refusal("订单未支付");
        }
        return Reply.ok("支付成功", null);
    }

    /**
     * ListPayPhasesParam{currentPage, status, userId}：登录账号的协议（客户：创建或绑定的；销售：负责的）里
     * 已签约的各期缴费（ContractPayPhases），status "0" 还有待付的、"1" 已付清的，新协议在前，每页10条。
     */
    Reply listPayPhases(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        String status = c.required("缺少缴费状态", "status");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new Refusal("缴费状态不正确");
        }
        long page = Math.max(1, State.parseLong(c.param("currentPage"), 1));
        List<JsonObject> contracts = new ArrayList<>();
        for (JsonObject k : state.contracts.values()) {
            if (!"1".equals(str(k, "deleted")) && state.canAccess(me, k) && PayState.hasPhase(k)) {
                contracts.add(k);
            }
        }
        contracts.sort(Comparator.comparing((JsonObject k) -> nz(str(k, "createTime"))).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : contracts) {
            JsonObject phase = state.payPhases(k);
            boolean due = phase.get("unpaidAmount").getAsBigDecimal().signum() > 0;
            if (due == "0".equals(status)) {
                rows.add(phase);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (int) ((page - 1) * PAGE_SIZE); i < rows.size() && i < page * PAGE_SIZE; i++) {
            list.add(rows.get(i));
        }
        return Reply.ok("查询成功", list);
    }

    /**
     * SaveJdOrderNoParam{jdOrderNoList: [{agreementId, jdOrderNo}], userId}：销售给协议的产品登记京东订单号
     * （空的清掉），至少要填一个。
     */
    Reply saveJdOrderNo(Call c) {
        User me = ContractController.sales(c);
        JsonObject p = c.body();
        AuthorizationController.mine(me, str(p, "userId"));
        JsonElement list = p.get("jdOrderNoList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Refusal("请选择产品");
        }
        List<JsonObject[]> changes = new ArrayList<>();
        boolean any = false;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject dto = e.getAsJsonObject();
            JsonObject a = state.agreements.get(nz(str(dto, "agreementId")));
            if (a == null || "1".equals(str(a, "deleted"))) {
                throw new Refusal("协议不存在");
            }
            state.contractFor(me, str(a, "contractId"));
            any |= !empty(str(dto, "jdOrderNo"));
            changes.add(new JsonObject[]{a, dto});
        }
        if (!any) {
            throw new Refusal("请填写京东订单号");
        }
        for (JsonObject[] ch : changes) {
            String no = str(ch[1], "jdOrderNo");
            ch[0].addProperty("jdOrderNo", empty(no) ? null : no.trim());
            ch[0].addProperty("updateTime", state.now());
        }
        return Reply.ok("保存成功", null);
    }

    /** 二维码指向的支付页（支付渠道的替身页）：订单的金额和状态；这里不能付款 */
    Reply payPage(Call c) {
        JsonObject o = PayState.of(state).orders.get(nz(c.param("orderNo")));
        if (o == null) {
            return Pages.page(404, "支付", "<p>订单不存在</p>");
        }
        JsonObject k = state.contract(str(o, "contractId"));
        String body = "<p>订单号：" + Pages.esc(str(o, "orderNo")) + "</p>"
                + "<p>协议编号：" + Pages.esc(nz(str(state.refresh(k), "agreementCode"))) + "</p>"
                + "<p>金额：￥" + Pages.esc(str(o, "price")) + "</p>"
                + "<p>状态：" + ("1".equals(str(o, "status")) ? "已支付" : "待支付") + "</p>";
        return Pages.page(200, "支付", body);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
