/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.jalrara.backend.ContractController.empty;
import static com.jalrara.backend.Router.Access.OPEN;
import static com.jalrara.backend.Router.Access.TOKEN;
import static com.jalrara.backend.State.nz;
import static com.jalrara.backend.State.str;

/**
 * 一份协议的文件和服务：保险（ContractControllerApi.getInsurance，理赔记录来自 seed.json 的 "insuranceClaims"）、
 * 电子发票（每笔到账一张）、储存图片和检测报告，以及本服务出的文件 /documents/...：
 * 协议、多份储存、补签代扣的PDF，发票、检测报告的PDF，储存图片。文件不带token取（App用OkHttp、Glide直接下载），
 * 只在协议到了那一步时才有。还有协议详情里各产品的PDF地址（withPdfUrls）和采血跟踪（follow）。
 */
public class DocumentController {

    static final String PREFIX = "/documents/";
    /** 采血跟踪的各步（协议状态）和名称，按先后 */
    private static final String[][] STEPS = {{"5", "已签约"}, {"6", "已付款"}, {"15", "已预约"}, {"7", "已采集"},
            {"8", "已取血"}, {"9", "已到库"}, {"11", "检测完结"}};
    private static final List<String> REPORT_STATUS = Arrays.asList("9", "11");

    private final State state;

    public DocumentController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/contract/getInsurance", TOKEN, this::getInsurance);
        r.add("/contract/getEInvoiceList", TOKEN, this::getEInvoiceList);
        r.add("/contract/getProtocolStoragePictureAndReport", TOKEN, this::getProtocolStoragePictureAndReport);
        r.addPrefix(PREFIX, OPEN, this::document);
    }

    /** 登录账号能看的、有这个协议编号的产品；没有或无权时拒绝 */
    private JsonObject agreementFor(User me, String code) {
        JsonObject a = state.agreementByCode(code);
        if (a == null) {
            throw new Refusal("协议不存在");
        }
        state.contractFor(me, str(a, "contractId"));
        return a;
    }

    /**
     * (code)：协议编号的保险 InsuranceVO{insuranceOrderNum, status, validDate, deadlineDate, claimHistoryList}。
     * 付款后才有（成人免疫协议没有）；自首笔到账之日起保到储存期满，解约的协议是已退保（5），其余已承保（3）。
     */
    Reply getInsurance(Call c) {
        JsonObject a = agreementFor(c.user(), c.required("缺少协议编号", "code"));
        JsonObject k = state.refresh(state.contract(str(a, "contractId")));
        if (State.isImmunity(str(k, "type"))) {
            throw new Refusal("该协议没有保险");
        }
        if (!Pages.insured(k)) {
            throw new Refusal("协议付款后才有保险");
        }
        List<JsonObject> paid = PayState.of(state).paymentsOf(k);
        String since = paid.isEmpty() ? State.firstNonEmpty(str(k, "signTime"), state.now()) : str(paid.get(0), "payTime");
        LocalDate from = LocalDate.parse(since.substring(0, 10));
        int years = (int) State.parseLong(str(a, "agreementPeriod"), 18);
        JsonObject vo = new JsonObject();
        vo.addProperty("insuranceOrderNum", "BX" + str(a, "agreementCode"));
        vo.addProperty("status", "1".equals(str(k, "isRemoved")) ? "5" : "3");
        vo.addProperty("validDate", from.toString());
        vo.addProperty("deadlineDate", from.plusYears(years).minusDays(1).toString());
        JsonArray claims = new JsonArray();
        for (JsonElement e : state.seedList("insuranceClaims")) {
            JsonObject claim = e.getAsJsonObject();
            if (str(a, "agreementCode").equalsIgnoreCase(nz(str(claim, "agreementCode")))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"submitDate", "payCustDate", "payAmount", "accountNum"}) {
                    row.addProperty(f, str(claim, f));
                }
                claims.add(row);
            }
        }
        vo.add("claimHistoryList", claims);
        return Reply.ok("查询成功", vo);
    }

    /** (code)：协议编号所在协议的电子发票 EInvoiceVO{invoiceDate, invoiceUrl}，每笔到账一张，新的在前。 */
    Reply getEInvoiceList(Call c) {
        JsonObject a = agreementFor(c.user(), c.required("缺少协议编号", "code"));
        List<JsonObject> payments = PayState.of(state).paymentsOf(state.contract(str(a, "contractId")));
        JsonArray list = new JsonArray();
        for (int i = payments.size() - 1; i >= 0; i--) {
            JsonObject row = new JsonObject();
            row.addProperty("invoiceDate", str(payments.get(i), "payTime").substring(0, 10));
            row.addProperty("invoiceUrl", c.baseUri() + PREFIX + "invoice/" + str(payments.get(i), "id") + ".pdf");
            list.add(row);
        }
        return Reply.ok("查询成功", list);
    }

    /**
     * (code)：已到库、检测完结的产品的 ProtocolStoragePictureAndReportVO{bloodResult, collectTime, picturelist, reportUrl}：
     * 两张储存图片和检测报告PDF的地址。
     */
    Reply getProtocolStoragePictureAndReport(Call c) {
        JsonObject a = agreementFor(c.user(), c.required("缺少协议编号", "code"));
        JsonObject k = state.contract(str(a, "contractId"));
        if (!REPORT_STATUS.contains(str(k, "status"))) {
            throw new Refusal("检测报告尚未出具");
        }
        String base = c.baseUri() + PREFIX;
        JsonObject vo = new JsonObject();
        vo.addProperty("bloodResult", result(a));
        vo.addProperty("collectTime", state.collectTime(k));
        JsonArray pictures = new JsonArray();
        pictures.add(base + "storage/" + str(a, "id") + "-1.png");
        pictures.add(base + "storage/" + str(a, "id") + "-2.png");
        vo.add("picturelist", pictures);
        vo.addProperty("reportUrl", base + "report/" + str(a, "id") + ".pdf");
        return Reply.ok("查询成功", vo);
    }

    private static String result(JsonObject a) {
        return empty(str(a, "testResult")) ? "合格" : str(a, "testResult");
    }

    // ---------------------------------------------------------------- 文件

    /** GET /documents/<kind>/<name>：协议到了那一步才有的文件，否则 404 */
    Reply document(Call c) {
        String rest = c.path.substring(PREFIX.length());
        int slash = rest.indexOf('/');
        String kind = slash < 0 ? "" : rest.substring(0, slash);
        String name = slash < 0 ? "" : rest.substring(slash + 1);
        byte[] bytes = null;
        if ("storage".equals(kind) && name.matches(".+-[12]\\.png")) {
            JsonObject a = state.agreements.get(name.substring(0, name.lastIndexOf('-')));
            if (a != null && REPORT_STATUS.contains(str(state.contract(str(a, "contractId")), "status"))) {
                return Reply.raw(200, "image/png", Docs.png(320, 240, (str(a, "id") + name).hashCode()));
            }
        } else if (name.endsWith(".pdf")) {
            String id = name.substring(0, name.length() - 4);
            bytes = "invoice".equals(kind) ? invoice(id) : agreementPdf(kind, state.agreements.get(id));
        }
        if (bytes == null) {
            return Reply.raw(404, "text/plain; charset=utf-8", "文件不存在".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return Reply.raw(200, "application/pdf", bytes);
    }

    /** 产品的协议（contract）、多份储存（multiroom）、补签代扣（bank）、检测报告（report）PDF；还没有时 null */
    private byte[] agreementPdf(String kind, JsonObject a) {
        if (a == null) {
            return null;
        }
        JsonObject k = state.refresh(state.contract(str(a, "contractId")));
        JsonObject product = state.product(str(a, "name"));
        String title = product == null ? "" : str(product, "title");
        List<String> lines = new ArrayList<>();
        lines.add("协议编号：" + nz(str(a, "agreementCode")));
        lines.add("甲方：" + nz(str(k, "partyAName")) + "（" + Pages.mask(nz(str(k, "partyACardNum"))) + "）");
        if ("contract".equals(kind) && hasContractPdf(k)) {
            lines.add("产品：" + title);
            lines.add("储存期：" + nz(str(a, "agreementPeriod")) + "年");
            lines.add("协议金额：" + nz(str(a, "totalAmount")) + "元");
            lines.add("签约时间：" + nz(str(k, "signTime")));
            lines.add("销售代表：" + nz(str(k, "salesmanName")));
            return Docs.pdf(title + "协议", lines);
        }
        if ("multiroom".equals(kind) && hasMultiRoomPdf(k, a)) {
            lines.add("储存方式：多份储存");
            return Docs.pdf("多份储存补充协议", lines);
        }
        if ("bank".equals(kind) && hasBankPdf(state, k)) {
            JsonObject supp = state.suppSigns.get(str(k, "id"));
            lines.add("开户银行：" + nz(str(supp, "bankName")));
            String num = nz(str(supp, "bankNum"));
            lines.add("扣款账号：**** " + (num.length() > 4 ? num.substring(num.length() - 4) : num));
            lines.add("持卡人：" + nz(str(supp, "bankPersonName")));
            return Docs.pdf("银行代扣补充协议", lines);
        }
        if ("report".equals(kind) && REPORT_STATUS.contains(str(k, "status"))) {
            lines.add("产品：" + title);
            lines.add("采集时间：" + nz(state.collectTime(k)));
            lines.add("检测结果：" + result(a));
            return Docs.pdf("储存检测报告", lines);
        }
        return null;
    }

    /** 一笔到账的电子发票；没有这笔时 null */
    private byte[] invoice(String paymentId) {
        for (JsonObject k : state.contracts.values()) {
            for (JsonObject p : PayState.of(state).paymentsOf(k)) {
                if (paymentId.equals(str(p, "id"))) {
                    state.refresh(k);
                    List<String> lines = new ArrayList<>();
                    lines.add("发票号码：FP" + paymentId.replaceAll("\\D", ""));
                    lines.add("开票日期：" + str(p, "payTime").substring(0, 10));
                    lines.add("购买方：" + nz(str(k, "partyAName")));
                    lines.add("项目：储存服务费（协议" + nz(str(k, "agreementCode")) + "）");
                    lines.add("金额：" + p.get("amount").getAsBigDecimal().setScale(2).toPlainString() + "元");
                    return Docs.pdf("电子发票", lines);
                }
            }
        }
        return null;
    }

    static boolean hasContractPdf(JsonObject k) {
        return "2".equals(str(k, "signStatus")) && !"2".equals(str(k, "protocolSource"));
    }

    static boolean hasMultiRoomPdf(JsonObject k, JsonObject a) {
        return Arrays.asList("2", "3").contains(str(k, "multiRoomStatus")) && "1".equals(str(a, "name"));
    }

    static boolean hasBankPdf(State state, JsonObject k) {
        JsonObject supp = state.suppSigns.get(str(k, "id"));
        return supp != null && "2".equals(str(supp, "signStatus"));
    }

    /**
     * 协议详情（AgreementInfoVO）里各产品的PDF地址：签约后的协议PDF、签了多份储存的多份储存PDF、签了补签代扣的代扣PDF，
     * 没有记下地址时用本服务出的；记下的以 / 开头的地址补上本服务的地址。
     */
    static JsonObject withPdfUrls(State state, Call c, JsonObject vo) {
        JsonObject k = state.contract(str(vo.getAsJsonObject("contract"), "id"));
        for (JsonElement e : vo.getAsJsonArray("agreementList")) {
            JsonObject a = e.getAsJsonObject();
            url(c, a, "pdfUrl", hasContractPdf(k), "contract");
            url(c, a, "multiRoomPdfUrl", hasMultiRoomPdf(k, a), "multiroom");
            url(c, a, "suppBankPdfUrl", hasBankPdf(state, k), "bank");
        }
        return vo;
    }

    private static void url(Call c, JsonObject a, String field, boolean served, String kind) {
        String url = str(a, field);
        if (empty(url) && served) {
            a.addProperty(field, c.baseUri() + PREFIX + kind + "/" + str(a, "id") + ".pdf");
        } else if (!empty(url) && url.startsWith("/")) {
            a.addProperty(field, c.baseUri() + url);
        }
    }

    /**
     * 采血跟踪（CollectFollowVO{title, status, followTime}）：协议走过的各步和后面的步，后面的在前。
     * 走过的 status "1"，当前一步 "3"，还没到的 "2"（不带时间）。只有成人免疫协议有“已预约”一步。
     */
    static List<JsonObject> follow(State state, User me, String code) {
        JsonObject a = state.agreementByCode(code);
        if (a == null) {
            throw new Refusal("协议不存在");
        }
        JsonObject k = state.contractFor(me, str(a, "contractId"));
        List<String[]> steps = new ArrayList<>();
        for (String[] s : STEPS) {
            if (!"15".equals(s[0]) || State.isImmunity(str(k, "type"))) {
                steps.add(s);
            }
        }
        int reached = -1;
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i)[0].equals(str(k, "status"))) {
                reached = i;
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            JsonObject r = new JsonObject();
            r.addProperty("title", steps.get(i)[1]);
            r.addProperty("status", i < reached ? "1" : i == reached ? "3" : "2");
            r.addProperty("followTime", i > reached ? null : time(state, k, steps.get(i)[0]));
            out.add(r);
        }
        Collections.reverse(out);
        return out;
    }

    /** 一步的时间：签约、首笔到账、采血；其余的步没有记录时间 */
    private static String time(State state, JsonObject k, String step) {
        switch (step) {
            case "5":
                return str(k, "signTime");
            case "6":
                List<JsonObject> p = PayState.of(state).paymentsOf(k);
                return p.isEmpty() ? null : str(p.get(0), "payTime");
            case "7":
                return state.collectTime(k);
            default:
                return null;
        }
    }
}
