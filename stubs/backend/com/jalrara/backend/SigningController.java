/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static com.jalrara.backend.ContractController.empty;
import static com.jalrara.backend.Router.Access.OPEN;
import static com.jalrara.backend.Router.Access.TOKEN;
import static com.jalrara.backend.State.nz;
import static com.jalrara.backend.State.str;

/**
 * 电子签署（e签宝的替身）：ContractControllerApi 的 sign（signUsingPOST_Esign）、immunitySign、signUsingBuQianDaiKou
 * 开一个签署流程，答签署页的地址；签署页 /pages/esign 由本服务出，页上“确认签署”（/pages/esign/confirm）后记下签署的结果
 * （协议已签约、解除协议已签、多份储存或银行代扣补充协议已签），再转到App的回调 esign://…/signBack?tsignCode=0。
 * 签署前看的文件：viewSign（Base64 的 PDF）、immunityViewSign、immunityViewContract（文件地址，/pages/esign/draft/ 下）。
 */
public class SigningController {

    /** 签署完成后转回App的地址（App 的 EsignH5Activity.SCHEMA_SIGN） */
    static final String SIGN_BACK = "esign://com.jalrara.umbilicalcord/signBack";
    static final String PAGE = "/pages/esign";
    static final String DRAFT = "/pages/esign/draft/";
    /** 已签约以后能补签多份、补签代扣的状态 */
    static final List<String> AFTER_SIGN = Arrays.asList("5", "6", "7", "8", "9");

    private final State state;
    private final SigningState signing;

    public SigningController(State state) {
        this.state = state;
        this.signing = SigningState.of(state);
    }

    public void register(Router r) {
        r.add("/contract/sign", TOKEN, c -> sign(c, false));
        r.add("/contract/immunitySign", TOKEN, c -> sign(c, true));
        r.add("/contract/signUsingBuQianDaiKou", TOKEN, this::signSuppBank);
        r.add("/contract/viewSign", TOKEN, this::viewSign);
        r.add("/contract/immunityViewSign", TOKEN, this::immunityViewSign);
        r.add("/contract/immunityViewContract", TOKEN, this::immunityViewContract);
        r.add(PAGE, OPEN, this::page);
        r.add(PAGE + "/confirm", OPEN, this::confirm);
        r.addPrefix(DRAFT, OPEN, this::draft);
    }

    /**
     * (contractId, signImg, userId, multiRoom, guardianName, guardianCardNum, guardianMobile)：签协议。multiRoom 时签多份储存
     * 补充协议（补签多份已保存、待签字）；待完善、已审核、待续约时签协议本身（产品、基本信息、知情同意书、条码须已完善，甲方
     * 未成年时须有监护人）；变更中时签解除协议。signImg 是手写签名的地址时当场签好，否则开签署流程，答 {url} 签署页。
     */
    Reply sign(Call c, boolean immunity) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.refresh(state.contractFor(me, c.required("缺少协议id", "contractId")));
        if (immunity != State.isImmunity(str(k, "type"))) {
            throw new Refusal(immunity ? "不是免疫细胞协议" : "免疫细胞协议请使用免疫细胞签署");
        }
        String status = str(k, "status");
        String kind;
        String[] guardian = null;
        if (!immunity && "true".equals(c.param("multiRoom"))) {
            if (!"1".equals(str(k, "multiRoomStatus"))) {
                throw new Refusal("没有待签署的多份储存协议");
            }
            kind = SigningState.MULTI_ROOM;
        } else if (Arrays.asList("1", "2", "10").contains(status)) {
            if (!"0".equals(str(k, "signStatus"))) {
                throw new Refusal("协议已签署");
            }
            ready(k);
            kind = SigningState.CONTRACT;
            if (State.isPartyASelf(str(k, "type")) && !adult(k)) {
                guardian = guardian(c);
            }
        } else if ("3".equals(status)) {
            if (!"0".equals(str(k, "signStatus"))) {
                throw new Refusal("解除协议已签署");
            }
            kind = SigningState.RELIEVE;
        } else {
            throw new Refusal("当前协议状态不能签署");
        }
        String[] signer = guardian != null ? guardian
                : new String[]{str(k, "partyAName"), str(k, "partyACardNum"), str(k, "partyAMobile")};
        JsonObject f = signing.openFlow(k, kind, SigningState.title(k, kind), signer, guardian);
        String signImg = c.param("signImg");
        if (!empty(signImg)) {
            for (String url : signImg.split(",")) {
                if (state.fileOfUrl(url.trim()) == null) {
                    throw new Refusal("签名文件不存在，请重新签名");
                }
            }
            complete(f);
            return Reply.ok("签署成功", null);
        }
        return Reply.ok("发起签署成功", urlVo(c, f));
    }

    /** (contractId, signImg, userId)：签银行代扣补充协议：补签代扣的卡已保存、还没签。答 {url} 签署页。 */
    Reply signSuppBank(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.refresh(state.contractFor(me, c.required("缺少协议id", "contractId")));
        JsonObject supp = state.suppSigns.get(str(k, "id"));
        if (State.isImmunity(str(k, "type")) || !AFTER_SIGN.contains(str(k, "status"))) {
            throw new Refusal("当前协议状态不能补签代扣");
        }
        if (supp == null) {
            throw new Refusal("请先保存代扣银行卡");
        }
        if (!"0".equals(str(supp, "signStatus"))) {
            throw new Refusal("补签代扣已签字");
        }
        JsonObject f = state.familyOf(k);
        String holder = str(supp, "bankPersonName");
        String who = f != null && holder.equals(str(f, "fatherName")) ? "father" : "mother";
        String[] signer = {holder, f == null ? null : str(f, who + "CardNum"), str(supp, "reservePhone")};
        JsonObject flow = signing.openFlow(k, SigningState.SUPP_BANK, SigningState.title(k, SigningState.SUPP_BANK), signer, null);
        return Reply.ok("发起签署成功", urlVo(c, flow));
    }

    /**
     * (contractId, signImg, userId, multiRoom)：签字前看的协议，答 ViewSignVo{contractName, bytesList}（Base64 的 PDF）：
     * 有待签的补签变更时是补充变更协议，multiRoom 时是多份储存补充协议，否则是协议本身。
     */
    Reply viewSign(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        JsonObject pending = signing.pendingComplement(str(k, "id"));
        String title;
        byte[] pdf;
        if (pending != null) {
            title = "补充变更协议";
            pdf = Docs.pdf(title, complementLines(k, pending));
        } else {
            String kind = "true".equals(c.param("multiRoom")) ? SigningState.MULTI_ROOM : SigningState.CONTRACT;
            title = SigningState.title(k, kind);
            pdf = Docs.pdf(title, signing.documentLines(k, kind));
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("contractName", title);
        JsonArray bytes = new JsonArray();
        bytes.add(Base64.getEncoder().encodeToString(pdf));
        vo.add("bytesList", bytes);
        return Reply.ok("查询成功", vo);
    }

    /** (contractId, signImg, userId, multiRoom)：免疫细胞协议签字前看的文件，答 ImmunityViewSignVo{docs[{fileDownloadUrl, fileName}]}。 */
    Reply immunityViewSign(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        if (!State.isImmunity(str(k, "type"))) {
            throw new Refusal("不是免疫细胞协议");
        }
        return Reply.ok("查询成功", docs(c, k));
    }

    /** (contractCode, signImg, userId, multiRoom)：按协议编号看免疫细胞协议的文件，答 ImmunityViewContractVo{docs}。 */
    Reply immunityViewContract(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject a = state.agreementByCode(c.required("缺少协议编号", "contractCode"));
        JsonObject k = a == null ? null : state.contractOrNull(str(a, "contractId"));
        if (k == null || !State.isImmunity(str(k, "type")) || !state.canAccess(me, k)) {
            throw new Refusal("协议不存在");
        }
        return Reply.ok("查询成功", docs(c, k));
    }

    private JsonObject docs(Call c, JsonObject k) {
        JsonObject doc = new JsonObject();
        String title = SigningState.title(k, SigningState.CONTRACT);
        doc.addProperty("fileDownloadUrl", c.baseUri() + DRAFT + str(k, "id") + "-" + SigningState.CONTRACT + ".pdf");
        doc.addProperty("fileName", title + ".pdf");
        JsonArray docs = new JsonArray();
        docs.add(doc);
        JsonObject vo = new JsonObject();
        vo.add("docs", docs);
        return vo;
    }

    // ---------------------------------------------------------------- 签署页（e签宝的替身）

    /** GET /pages/esign?flowId=：签署页，可查看文件，点“确认签署”完成签署 */
    Reply page(Call c) {
        JsonObject f = signing.flows.get(nz(c.param("flowId")).trim());
        Reply closed = closed(f);
        if (closed != null) {
            return closed;
        }
        StringBuilder b = new StringBuilder();
        b.append("<p>文件：").append(Pages.esc(str(f, "title"))).append("</p>");
        b.append("<p><a href=\"").append(DRAFT).append(enc(str(f, "contractId"))).append("-").append(str(f, "kind"))
                .append(".pdf\">查看文件</a></p>");
        b.append("<p>签署人：").append(Pages.esc(nz(str(f, "signerName")))).append("（")
                .append(Pages.esc(Pages.mask(nz(str(f, "signerIdNo"))))).append("）</p>");
        if (str(f, "guardianName") != null) {
            b.append("<p>（甲方未成年，由监护人代为签署）</p>");
        }
        b.append("<p><a href=\"").append(PAGE).append("/confirm?flowId=").append(enc(str(f, "flowId")))
                .append("\">确认签署</a></p>");
        return Pages.page(200, "电子签署", b.toString());
    }

    /** GET /pages/esign/confirm?flowId=：签署，记下结果，转回App */
    Reply confirm(Call c) {
        JsonObject f = signing.flows.get(nz(c.param("flowId")).trim());
        Reply closed = closed(f);
        if (closed != null) {
            return closed;
        }
        try {
            complete(f);
        } catch (Refusal r) {
            return Pages.page(400, "电子签署", "<p>" + Pages.esc(r.getMessage()) + "</p>");
        }
        String back = SIGN_BACK + "?tsignCode=0&flowId=" + enc(str(f, "flowId"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"0;url="
                + back + "\"><title>电子签署</title></head><body><p>签署成功，正在返回App。</p><p><a href=\""
                + back + "\">返回App</a></p></body></html>";
        return Reply.html(html);
    }

    private static Reply closed(JsonObject f) {
        if (f == null) {
            return Pages.page(404, "电子签署", "<p>签署流程不存在</p>");
        }
        if ("1".equals(str(f, "status"))) {
            return Pages.page(200, "电子签署", "<p>您已完成签署，请返回App。</p>");
        }
        if ("2".equals(str(f, "status"))) {
            return Pages.page(410, "电子签署", "<p>签署流程已失效，请返回App重新发起签署。</p>");
        }
        return null;
    }

    /** GET /pages/esign/draft/<协议id>-<contract|relieve|multiroom|bank|complement>.pdf：要签的文件 */
    Reply draft(Call c) {
        String name = c.path.substring(DRAFT.length());
        int dash = name.lastIndexOf('-');
        JsonObject k = dash < 0 || !name.endsWith(".pdf") ? null : state.contractOrNull(name.substring(0, dash));
        String kind = dash < 0 ? "" : name.substring(dash + 1, name.length() - 4);
        JsonObject pending = k == null ? null : signing.pendingComplement(str(k, "id"));
        byte[] pdf = null;
        if (k != null && "complement".equals(kind) && pending != null) {
            pdf = Docs.pdf("补充变更协议", complementLines(k, pending));
        } else if (k != null && Arrays.asList(SigningState.CONTRACT, SigningState.RELIEVE, SigningState.MULTI_ROOM,
                SigningState.SUPP_BANK).contains(kind)) {
            pdf = Docs.pdf(SigningState.title(k, kind), signing.documentLines(k, kind));
        }
        if (pdf == null) {
            return Reply.raw(404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        }
        return Reply.raw(200, "application/pdf", pdf);
    }

    /** 完成一个签署流程：协议还在能签的状态时记下结果，否则拒绝 */
    void complete(JsonObject f) {
        JsonObject k = state.contract(str(f, "contractId"));
        String kind = str(f, "kind");
        String status = str(k, "status");
        JsonObject supp = state.suppSigns.get(str(k, "id"));
        boolean ok = SigningState.CONTRACT.equals(kind) ? Arrays.asList("1", "2", "10").contains(status) && "0".equals(str(k, "signStatus"))
                : SigningState.RELIEVE.equals(kind) ? "3".equals(status) && "0".equals(str(k, "signStatus"))
                : SigningState.MULTI_ROOM.equals(kind) ? "1".equals(str(k, "multiRoomStatus"))
                : supp != null && "0".equals(str(supp, "signStatus"));
        if (!ok) {
            throw new Refusal("协议状态已变化，请返回App重新发起签署");
        }
        String now = state.now();
        if (SigningState.CONTRACT.equals(kind)) {
            k.addProperty("status", "5");
            k.addProperty("signStatus", "2");
            k.addProperty("signTime", now);
        } else if (SigningState.RELIEVE.equals(kind)) {
            k.addProperty("status", "4");
            k.addProperty("signStatus", "2");
            k.addProperty("isRemoved", "1");
        } else if (SigningState.MULTI_ROOM.equals(kind)) {
            k.addProperty("multiRoomStatus", "2");
        } else {
            supp.addProperty("signStatus", "2");
            supp.addProperty("signTime", now);
            k.addProperty("ifFinishSuppSign", "1");
            for (JsonObject a : state.agreementsOf(str(k, "id"))) {
                if (!"3".equals(str(a, "paymentType"))) {
                    a.addProperty("bankWithhold", "1");
                }
            }
        }
        f.addProperty("status", "1");
        f.addProperty("signTime", now);
        k.addProperty("updateTime", now);
        state.refresh(k);
    }

    // ---------------------------------------------------------------- 小工具

    /** 签协议前要完善的：产品、基本信息、知情同意书（续签类不要）、条码，缺哪个以App的提示拒绝 */
    private static void ready(JsonObject k) {
        if (!"1".equals(str(k, "productStatus"))) {
            throw new Refusal("请先完善产品信息");
        }
        if (!"1".equals(str(k, "userInfoStatus"))) {
            throw new Refusal("请先完善基本信息");
        }
        if (!State.isRenewal(str(k, "type")) && !"1".equals(str(k, "consentStatus"))) {
            throw new Refusal(State.isImmunity(str(k, "type")) ? "请先完成健康征询" : "请先完善知情同意书");
        }
        if (!"1".equals(str(k, "barCodeStatus"))) {
            throw new Refusal("请先完善条码信息");
        }
    }

    /** 甲方是否成年（按甲方生日，没有时按身份证号；都没有时当作成年） */
    private boolean adult(JsonObject k) {
        String birthday = nz(str(k, "partyABirthday")).trim();
        String card = nz(str(k, "partyACardNum")).trim();
        if (birthday.isEmpty() && card.length() == 18) {
            birthday = card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14);
        }
        try {
            return birthday.isEmpty() || !LocalDate.parse(birthday.substring(0, 10)).plusYears(18).isAfter(LocalDate.parse(state.today()));
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** 未成年甲方的监护人：姓名、身份证号（18位且校验位对）、11位手机号 */
    private static String[] guardian(Call c) {
        String name = c.param("guardianName");
        String card = nz(c.param("guardianCardNum")).trim().toUpperCase();
        String mobile = nz(c.param("guardianMobile")).trim();
        if (empty(name) || card.isEmpty() || mobile.isEmpty()) {
            throw new Refusal("甲方未成年，请填写监护人信息");
        }
        if (!ContractController.validIdCard(card)) {
            throw new Refusal("监护人身份证号不正确");
        }
        if (!State.isMobile(mobile)) {
            throw new Refusal("监护人手机号不正确");
        }
        return new String[]{name.trim(), card, mobile};
    }

    /** 补充变更协议的内容：变更后的甲方、父母、预产期、产检医院、通讯地址 */
    private List<String> complementLines(JsonObject k, JsonObject p) {
        JsonObject fam = p.getAsJsonObject("family");
        List<String> lines = new java.util.ArrayList<>();
        lines.add("协议编号：" + nz(str(state.refresh(k), "agreementCode")));
        lines.add("甲方：" + nz(State.partyAText(str(p, "partA"))));
        lines.add("母亲：" + nz(str(fam, "motherName")) + "（" + Pages.mask(nz(str(fam, "motherCardNum"))) + "）" + nz(str(fam, "motherMobile")));
        if (!empty(str(fam, "fatherName"))) {
            lines.add("父亲：" + nz(str(fam, "fatherName")) + "（" + Pages.mask(nz(str(fam, "fatherCardNum"))) + "）" + nz(str(fam, "fatherMobile")));
        }
        lines.add("预产期：" + nz(str(p, "childBirthDate")));
        lines.add("产检医院：" + nz(str(p, "preHospitalName")));
        lines.add("通讯地址：" + nz(str(fam, "province")) + nz(str(fam, "city")) + nz(str(fam, "district")) + nz(str(fam, "adress")));
        return lines;
    }

    private static JsonObject urlVo(Call c, JsonObject f) {
        JsonObject vo = new JsonObject();
        vo.addProperty("url", c.baseUri() + PAGE + "?flowId=" + enc(str(f, "flowId")));
        return vo;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
