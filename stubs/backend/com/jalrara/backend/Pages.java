/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalrara.backend.Router.Access.OPEN;

/**
 * 后台自己出的网页（App在WebView里打开）。外部服务背后的页面（保险建议书等）在这里是朴素的页面，
 * 内容取自状态。后续的电子签约页也加在这里。
 */
public class Pages {

    private final State state;

    public Pages(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.addPrefix("/pages/insurance", OPEN, this::insurance);
    }

    /** 保险建议书：?idCard=（必填）[&contractId=]，列出这个身份证号名下（或这一份）的协议。 */
    Reply insurance(Call c) {
        String idCard = c.param("idCard");
        String contractId = c.param("contractId");
        if (idCard == null || idCard.isEmpty()) {
            return page(404, "保险建议书", "<p>缺少身份证号</p>");
        }
        List<JsonObject> contracts;
        if (contractId != null && !contractId.isEmpty()) {
            JsonObject contract = state.contracts.get(contractId);
            if (contract == null || !mayView(state, idCard, contract)) {
                return page(404, "保险建议书", "<p>协议不存在</p>");
            }
            if (!insured(contract)) {
                return page(404, "保险建议书", "<p>协议生效后才能查看保险</p>");
            }
            contracts = new ArrayList<>();
            contracts.add(contract);
        } else {
            contracts = contractsOf(state, idCard);
        }
        User holder = state.findUserByIdCard(idCard);
        String name = holder != null && holder.name != null ? holder.name
                : contracts.isEmpty() ? "" : nz(State.str(contracts.get(0), "partyAName"));
        String shownId = idCard;
        if (contractId != null && !contractId.isEmpty()) {
            // 一份协议的建议书（销售也能打开）：投保人是协议的甲方
            name = nz(State.str(contracts.get(0), "partyAName"));
            shownId = nz(State.str(contracts.get(0), "partyACardNum"));
        }
        StringBuilder b = new StringBuilder();
        b.append("<p>投保人：").append(esc(name)).append("</p>");
        b.append("<p>身份证号：").append(esc(mask(shownId))).append("</p>");
        if (contracts.isEmpty()) {
            b.append("<p>暂无已签协议，签约后可查看保险建议书。</p>");
        } else {
            b.append("<table border=\"1\"><tr><th>协议编号</th><th>甲方</th><th>签约时间</th></tr>");
            for (JsonObject k : contracts) {
                b.append("<tr><td>").append(esc(nz(State.str(k, "agreementCode"))))
                        .append("</td><td>").append(esc(nz(State.str(k, "partyAName"))))
                        .append("</td><td>").append(esc(nz(State.str(k, "signTime"))))
                        .append("</td></tr>");
            }
            b.append("</table>");
        }
        return page(200, "保险建议书", b.toString());
    }

    /** 有保险的协议状态：付款后（6~9、11、15，App在这些状态下显示“查看保险”） */
    static final List<String> INSURED_STATUS = Arrays.asList("6", "7", "8", "9", "11", "15");

    static boolean insured(JsonObject contract) {
        return INSURED_STATUS.contains(nz(State.str(contract, "status")));
    }

    /** 这个身份证号能不能看这份协议的保险建议书：协议的甲方、母亲、父亲，或负责它的销售 */
    static boolean mayView(State state, String idCard, JsonObject contract) {
        User sales = state.user(State.str(contract, "salesUserId"));
        return holdsContract(state, idCard, contract)
                || sales != null && sales.isSales() && idCard.equalsIgnoreCase(nz(sales.idCard));
    }

    /** 这个身份证号是不是协议的甲方、母亲或父亲（协议上或其家庭信息上） */
    static boolean holdsContract(State state, String idCard, JsonObject contract) {
        if (idCard.equalsIgnoreCase(nz(State.str(contract, "partyACardNum")))
                || idCard.equalsIgnoreCase(nz(State.str(contract, "motherIdCard")))) {
            return true;
        }
        JsonObject family = state.families.get(nz(State.str(contract, "familyId")));
        return family != null && (idCard.equalsIgnoreCase(nz(State.str(family, "partyACardNum")))
                || idCard.equalsIgnoreCase(nz(State.str(family, "motherCardNum")))
                || idCard.equalsIgnoreCase(nz(State.str(family, "fatherCardNum"))));
    }

    /** 这个身份证号名下有保险的协议 */
    static List<JsonObject> contractsOf(State state, String idCard) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : state.contracts.values()) {
            if (insured(k) && !"1".equals(State.str(k, "deleted")) && holdsContract(state, idCard, k)) {
                out.add(k);
            }
        }
        return out;
    }

    static Reply page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        Reply r = Reply.html(html);
        return status == 200 ? r : Reply.raw(status, "text/html; charset=utf-8", r.bytes);
    }

    static String mask(String idCard) {
        return idCard.length() <= 8 ? idCard
                : idCard.substring(0, 4) + "*".repeat(idCard.length() - 8) + idCard.substring(idCard.length() - 4);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
