/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.jalrara.backend.State.str;

/**
 * 缴费这项业务自己的状态，挂在一个 State 上（PayState.of(state)），和 State 一样只在 synchronized(state) 里改。
 * 微信、支付宝、POS 的下单（PayController）在这里记一笔未支付的订单；这些支付渠道是替身，订单永远不会自己变成已支付：
 * 只有测试代码能调 markPaid（相当于渠道通知后台“已付款”），之后交易查询才答已支付，这笔钱记到协议的缴费上。
 * 种子里已付款（paymentStatus "1"）的协议算作签约时一次付清。
 */
public class PayState {

    private static final Map<State, PayState> ALL = new WeakHashMap<>();
    /** 付清后协议变为已付款（6）的状态：已变更、已签约、待续约 */
    static final List<String> PAYABLE_STATUS = Arrays.asList("4", "5", "10");

    private final State state;
    /** 下的单：订单号 → {orderNo, channel wxPay/alipay/posPay, posType, contractId, payPhasesId, phases, price, benefitFlag, multiRoom, userId, createTime, status "0"/"1", payTime} */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** 到账的钱，按先后：{id, orderNo, channel, contractId, payPhasesId, amount, payTime} */
    public final List<JsonObject> payments = new ArrayList<>();

    private PayState(State state) {
        this.state = state;
    }

    public static PayState of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, PayState::new);
        }
    }

    /** 新订单号：渠道前缀 + 下单时间 + 全局序号 */
    String nextOrderNo(String prefix) {
        return prefix + state.now().replaceAll("\\D", "") + state.nextId();
    }

    /** 订单；没有时 null */
    public JsonObject order(String orderNo) {
        synchronized (state) {
            return orderNo == null ? null : orders.get(orderNo.trim());
        }
    }

    /**
     * 只给测试用：支付渠道通知后台这笔订单已付款。记下到账，协议的缴费随之减少；付清时协议变为已付款。
     * 本服务自己从不调它。
     */
    public void markPaid(String orderNo) {
        synchronized (state) {
            JsonObject o = orders.get(orderNo);
            if (o == null) {
                throw new IllegalArgumentException("no such order: " + orderNo);
            }
            if ("1".equals(str(o, "status"))) {
                return;
            }
            o.addProperty("status", "1");
            o.addProperty("payTime", state.now());
            JsonObject k = state.contract(str(o, "contractId"));
            JsonObject p = new JsonObject();
            p.addProperty("id", str(o, "orderNo"));
            p.addProperty("orderNo", str(o, "orderNo"));
            p.addProperty("channel", str(o, "channel"));
            p.addProperty("contractId", str(o, "contractId"));
            p.addProperty("payPhasesId", str(o, "payPhasesId"));
            p.addProperty("amount", new BigDecimal(str(o, "price")));
            p.addProperty("payTime", str(o, "payTime"));
            payments.add(p);
            JsonObject phase = state.payPhases(k);
            if (phase.get("unpaidAmount").getAsBigDecimal().signum() <= 0) {
                k.addProperty("paymentStatus", "1");
                if (PAYABLE_STATUS.contains(str(k, "status"))) {
                    k.addProperty("status", "6");
                }
            }
            if ("true".equals(str(o, "multiRoom")) && "2".equals(str(k, "multiRoomStatus"))) {
                k.addProperty("multiRoomStatus", "3");
            }
            k.addProperty("updateTime", state.now());
            state.refresh(k);
        }
    }

    /** 协议已到账的钱（不超过应付 total）：已付款的协议是全款，否则是到账记录之和 */
    public BigDecimal paidAmount(JsonObject k, long total) {
        BigDecimal all = BigDecimal.valueOf(total);
        if ("1".equals(str(k, "paymentStatus"))) {
            return all;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : payments) {
            if (str(k, "id").equals(str(p, "contractId"))) {
                sum = sum.add(p.get("amount").getAsBigDecimal());
            }
        }
        return sum.min(all);
    }

    /** 协议的到账记录；种子里已付款而没有到账记录的协议，算签约时（没有时按签约日期）一次付清全款 */
    public List<JsonObject> paymentsOf(JsonObject k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : payments) {
            if (str(k, "id").equals(str(p, "contractId"))) {
                out.add(p);
            }
        }
        if (out.isEmpty() && "1".equals(str(k, "paymentStatus"))) {
            state.refresh(k);
            JsonObject p = new JsonObject();
            p.addProperty("id", str(k, "id") + "-0");
            p.addProperty("channel", "offline");
            p.addProperty("contractId", str(k, "id"));
            p.addProperty("amount", k.get("totalAmount").getAsBigDecimal());
            p.addProperty("payTime", State.firstNonEmpty(str(k, "signTime"), str(k, "contractDate") + " 00:00:00"));
            out.add(p);
        }
        return out;
    }

    /** 协议有没有缴费：签约完成或纸质协议（线下签好的） */
    static boolean hasPhase(JsonObject k) {
        return "2".equals(str(k, "signStatus")) || "2".equals(str(k, "protocolSource"));
    }
}
