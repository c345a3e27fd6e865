/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.jalrara.backend.ContractController.empty;
import static com.jalrara.backend.Router.Access.TOKEN;
import static com.jalrara.backend.State.nz;
import static com.jalrara.backend.State.str;

/**
 * AgreementControllerApi 的路径：协议详情（脐带血、免疫细胞）、按身份证号列出和绑定协议（短信验证码发到协议预留的
 * 母亲手机，见 AuthorizationController.sendSms 的 type "2"）、条码信息、续签补充协议能否签署。
 */
public class AgreementController {

    private static final List<String> SIGNED = Arrays.asList("5", "6", "7", "8", "9", "11", "15");
    private static final java.util.regex.Pattern DIGITS = java.util.regex.Pattern.compile("\\d+");

    private final State state;

    public AgreementController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/agreement/getAgreementInfo", TOKEN, this::getAgreementInfo);
        r.add("/agreement/getImmunityAgreementInfo", TOKEN, this::getAgreementInfo);
        r.add("/agreement/getNoBindList", TOKEN, this::getNoBindList);
        r.add("/agreement/bindAgreement", TOKEN, this::bindAgreement);
        r.add("/agreement/saveCode", TOKEN, this::saveCode);
        r.add("/agreement/supplementaryAgreementSign", TOKEN, this::supplementaryAgreementSign);
    }

    /**
     * AgreementInfoParam{contractId, phasesId, userId, multiRoom} / ImmunityAgreementInfoParam{contractId}：
     * 答 AgreementInfoVO{agreementList, contract, contractPayPhases, hasConsentForm}。
     */
    Reply getAgreementInfo(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        return Reply.ok("查询成功", DocumentController.withPdfUrls(state, c, info(state, k)));
    }

    static JsonObject info(State state, JsonObject k) {
        JsonObject vo = new JsonObject();
        vo.add("contract", state.contractView(k));
        vo.add("agreementList", agreementList(state, k));
        vo.add("contractPayPhases", state.payPhases(k));
        vo.addProperty("hasConsentForm", state.hasConsentForm(k));
        return vo;
    }

    static JsonArray agreementList(State state, JsonObject k) {
        JsonArray list = new JsonArray();
        for (JsonObject a : state.agreementsOf(str(k, "id"))) {
            list.add(a.deepCopy());
        }
        return list;
    }

    /** 协议的持有人证件号：甲方是本人的协议是甲方的，其余是母亲的 */
    private static String holder(JsonObject k) {
        return nz(State.isPartyASelf(str(k, "type")) ? str(k, "partyACardNum") : str(k, "motherIdCard")).trim();
    }

    private static String holderMobile(JsonObject k) {
        return nz(State.isPartyASelf(str(k, "type")) ? str(k, "partyAMobile") : str(k, "motherMobile")).trim();
    }

    /**
     * (idCard, userId)：这个身份证号（母亲，或续签、免疫类协议的甲方）名下有协议编号的产品，每个一行
     * NoBindListVO{agreementCode, motherMobile, bindStatus}，bindStatus "1" 未绑定、"2" 已绑定。只给客户。
     */
    Reply getNoBindList(Call c) {
        User me = customer(c);
        String idCard = c.required("请输入身份证号", "idCard");
        JsonArray list = new JsonArray();
        for (JsonObject k : state.contracts.values()) {
            state.refresh(k);
            if (!idCard.equalsIgnoreCase(holder(k))) {
                continue;
            }
            for (JsonObject a : state.agreementsOf(str(k, "id"))) {
                if (empty(str(a, "agreementCode"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("agreementCode", str(a, "agreementCode"));
                row.addProperty("motherMobile", holderMobile(k));
                row.addProperty("bindStatus", str(k, "boundUserId") == null ? "1" : "2");
                list.add(row);
            }
        }
        return Reply.ok("查询成功", list);
    }

    /**
     * (agreementCode, code, idCard, phone, userId)：核对发到协议预留手机号的验证码后，把这个身份证号名下、
     * 预留同一手机号、还没绑定的协议都绑到登录的客户上；答绑定的协议编号。
     */
    Reply bindAgreement(Call c) {
        User me = customer(c);
        String idCard = c.required("请输入身份证号", "idCard");
        String agreementCode = c.required("缺少协议编号", "agreementCode");
        String phone = c.required("请输入手机号", "phone");
        JsonObject a = state.agreementByCode(agreementCode);
        JsonObject k = a == null ? null : state.contractOrNull(str(a, "contractId"));
        if (k == null || !idCard.equalsIgnoreCase(holder(state.refresh(k)))) {
            throw new Refusal("协议不存在");
        }
        if (me.id.equals(str(k, "boundUserId"))) {
            throw new Refusal("该协议已绑定");
        }
        if (str(k, "boundUserId") != null) {
            throw new Refusal("该协议已被其他账号绑定");
        }
        if (!phone.equals(holderMobile(k))) {
            throw new Refusal("手机号与协议预留手机号不一致");
        }
        state.checkSms(phone, c.param("code"));
        JsonArray codes = new JsonArray();
        for (JsonObject other : state.contracts.values()) {
            if (str(other, "boundUserId") == null && idCard.equalsIgnoreCase(holder(other))
                    && phone.equals(holderMobile(other))) {
                other.addProperty("boundUserId", me.id);
                state.refresh(other);
                for (JsonObject p : state.agreementsOf(str(other, "id"))) {
                    if (!empty(str(p, "agreementCode"))) {
                        codes.add(str(p, "agreementCode"));
                    }
                }
            }
        }
        return Reply.ok("绑定成功", codes);
    }

    /**
     * SaveCodeParam{agreementList, contractId, userId}：销售录入条码：每个产品的协议编号、采集器具批号（数字；脐带血存
     * cordBloodCode，脐带存 umbilicalBloodCode）、母血管号（veinesCode、veinesCodeSecond）。协议编号不能重复；已被别的
     * 协议用了时以 code "1004" 拒绝（App弹框）。待完善、已审核时可改，续签协议不可改。
     */
    Reply saveCode(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        String type = str(k, "type");
        if (Arrays.asList("9", "14", "15").contains(type)) {
            throw new Refusal("当前状态不可修改");
        }
        ContractController.editable(k, "当前状态不可修改");
        List<JsonObject> list = ContractController.items(c.body(), "agreementList");
        if (list.isEmpty()) {
            throw new Refusal("缺少协议号");
        }
        Set<String> seen = new HashSet<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : list) {
            JsonObject row = state.agreements.get(nz(str(a, "id")));
            if (row == null || !str(k, "id").equals(str(row, "contractId"))) {
                throw new Refusal("协议产品不存在");
            }
            String code = nz(str(a, "agreementCode")).trim();
            if (code.isEmpty()) {
                throw new Refusal("缺少协议号");
            }
            String name = str(row, "name");
            String batch = "1".equals(name) ? str(a, "cordBloodCode") : "2".equals(name) ? str(a, "umbilicalBloodCode") : null;
            if (("1".equals(name) || "2".equals(name)) && empty(batch)) {
                throw new Refusal("缺少采集器具批号");
            }
            if (batch != null && !DIGITS.matcher(batch.trim()).matches()) {
                throw new Refusal("采集器具批号只能是数字");
            }
            if (!seen.add(code.toUpperCase())) {
                throw new Refusal("协议号不能重复");
            }
            JsonObject other = state.agreementByCode(code);
            if (other != null && other != row) {
                throw new Refusal("1004", "协议号" + code + "已被其他协议使用，请核对后重新输入");
            }
            rows.add(row);
        }
        for (int i = 0; i < list.size(); i++) {
            JsonObject a = list.get(i);
            JsonObject row = rows.get(i);
            row.addProperty("agreementCode", nz(str(a, "agreementCode")).trim());
            if ("1".equals(str(row, "name"))) {
                row.addProperty("cordBloodCode", str(a, "cordBloodCode").trim());
            } else if ("2".equals(str(row, "name"))) {
                row.addProperty("umbilicalBloodCode", str(a, "umbilicalBloodCode").trim());
            }
            row.addProperty("veinesCode", str(a, "veinesCode"));
            row.addProperty("veinesCodeSecond", str(a, "veinesCodeSecond"));
            row.addProperty("updateTime", state.now());
        }
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me.id);
        state.refresh(k);
        return Reply.ok("上传成功", null);
    }

    /**
     * ContractRefIdParam{refContractId, userId}：续签补充协议签字前问原协议能否签：原协议已签署时
     * ContractRefIdVO{status true}，否则 {status false, msg 原因}。
     */
    Reply supplementaryAgreementSign(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        String refId = c.param("refContractId");
        JsonObject ref = state.contractOrNull(refId);
        JsonObject vo = new JsonObject();
        if (ref == null) {
            vo.addProperty("status", false);
            vo.addProperty("msg", "原协议不存在");
        } else if ("2".equals(str(ref, "signStatus")) || SIGNED.contains(str(ref, "status"))) {
            vo.addProperty("status", true);
            vo.addProperty("msg", "可以签署");
        } else {
            vo.addProperty("status", false);
            vo.addProperty("msg", "原协议未签署，请先签署原协议");
        }
        return Reply.ok("查询成功", vo);
    }

    /** 登录的客户；销售拒绝 */
    private static User customer(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        if (me.isSales()) {
            throw new Refusal("无权操作");
        }
        return me;
    }
}
