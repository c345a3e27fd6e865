/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
 * 签约以后的变更：补签变更（UserContractControllerApi，手写签名）、补签多份（getBuQianDuoFen、setBuQianDuoFen，签字见
 * SigningController）、赠品编号（giftList、saveGift，编号来自种子文件的 giftCodes）、解约（removeAgrement、
 * immunityRemoveAgrement：协议变更中，各产品记下解约类型、退款类型和原因，再签解除协议）。
 */
public class ChangeController {

    /** 已签约以后的状态（赠品） */
    private static final List<String> SIGNED = Arrays.asList("5", "6", "7", "8", "9", "11", "15");
    /** 能发起解约的状态 */
    private static final List<String> RELIEVABLE = Arrays.asList("5", "6", "7", "8", "9", "15");

    private final State state;
    private final SigningState signing;

    public ChangeController(State state) {
        this.state = state;
        this.signing = SigningState.of(state);
    }

    public void register(Router r) {
        r.add("/userContract/complementIndex", TOKEN, this::complementIndex);
        r.add("/userContract/saveComplement", TOKEN, this::saveComplement);
        r.add("/userContract/complementSignIndex", TOKEN, this::complementSignIndex);
        r.add("/userContract/complementSign", TOKEN, this::complementSign);
        r.add("/agreement/getBuQianDuoFen", TOKEN, this::getBuQianDuoFen);
        r.add("/contract/setBuQianDuoFen", TOKEN, this::setBuQianDuoFen);
        r.add("/agreement/giftList", TOKEN, this::giftList);
        r.add("/agreement/saveGift", TOKEN, this::saveGift);
        r.add("/agreement/removeAgrement", TOKEN, c -> removeAgrement(c, false));
        r.add("/agreement/immunityRemoveAgrement", TOKEN, c -> removeAgrement(c, true));
    }

    // ---------------------------------------------------------------- 补签变更

    /**
     * ComplementIndexParam{contractId, userId}：答 ComplementIndexVO{contract, contractFamily{id, partA 代码,
     * childBirthDate, preHospitalCode, preHospitalName}, family}：有待签的补签变更时是它（带 id），否则是协议现在的信息（id 为空）。
     */
    Reply complementIndex(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.refresh(state.contractFor(me, c.required("缺少协议id", "contractId")));
        JsonObject pending = signing.pendingComplement(str(k, "id"));
        JsonObject cf = new JsonObject();
        JsonObject family;
        if (pending != null) {
            for (String key : new String[]{"id", "partA", "childBirthDate", "preHospitalCode", "preHospitalName"}) {
                cf.addProperty(key, str(pending, key));
            }
            family = pending.getAsJsonObject("family").deepCopy();
        } else {
            cf.addProperty("partA", partyACode(str(k, "partyA")));
            cf.addProperty("childBirthDate", str(k, "expectedDateOfChildbirth"));
            cf.addProperty("preHospitalCode", str(k, "preBirthHospitalCode"));
            cf.addProperty("preHospitalName", str(k, "preBirthHospitalName"));
            JsonObject f = state.familyOf(k);
            family = f == null ? new JsonObject() : f.deepCopy();
        }
        JsonObject vo = new JsonObject();
        vo.add("contract", state.contractView(k));
        vo.add("contractFamily", cf);
        vo.add("family", family);
        return Reply.ok("查询成功", vo);
    }

    /**
     * SaveComplementParam{contractId, type "1" 新建 / "2" 修改, partyA 代码, family, childBirthDate, preHospitalCode,
     * preHospitalName, userId}：销售为已签约（5~9）的脐带血协议保存补签变更的内容，待签字后生效。
     */
    Reply saveComplement(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.refresh(state.contractFor(me, c.required("缺少协议id", "contractId")));
        if (State.isPartyASelf(str(k, "type")) || !SigningController.AFTER_SIGN.contains(str(k, "status"))) {
            throw new Refusal("当前协议状态不能补签变更");
        }
        JsonObject pending = signing.pendingComplement(str(k, "id"));
        if ("2".equals(c.param("type")) && pending == null) {
            throw new Refusal("补签变更记录不存在");
        }
        JsonObject p = c.body();
        String partA = nz(str(p, "partyA")).trim();
        if (State.partyAText(partA) == null) {
            throw new Refusal("请选择甲方");
        }
        JsonObject sent = p.has("family") && p.get("family").isJsonObject() ? p.getAsJsonObject("family") : null;
        if (sent == null) {
            throw new Refusal("请填写家庭信息");
        }
        JsonObject old = state.familyOf(k);
        JsonObject family = pending != null ? pending.getAsJsonObject("family") : old == null ? new JsonObject() : old.deepCopy();
        JsonObject merged = family.deepCopy();
        ContractController.copyFamily(sent, merged);
        person(merged, "mother", "母亲");
        if (!"0".equals(partA) || !empty(str(merged, "fatherName")) || !empty(str(merged, "fatherCardNum"))) {
            person(merged, "father", "父亲");
        }
        String due = nz(str(p, "childBirthDate")).trim();
        if (!due.isEmpty() && !due.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Refusal("预产期格式不正确");
        }
        String hospital = nz(str(p, "preHospitalCode")).trim();
        JsonObject h = hospital.isEmpty() ? null : state.hospital(hospital);
        if (!hospital.isEmpty() && h == null) {
            throw new Refusal("请输入预产医院");
        }
        JsonObject rec = pending;
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("id", state.nextId());
            rec.addProperty("contractId", str(k, "id"));
            rec.addProperty("status", "0");
            rec.addProperty("createBy", me.id);
            rec.addProperty("createTime", state.now());
            signing.complements.put(str(k, "id"), rec);
        }
        rec.addProperty("partA", partA);
        rec.addProperty("childBirthDate", due.isEmpty() ? str(k, "expectedDateOfChildbirth") : due);
        rec.addProperty("preHospitalCode", h == null ? str(k, "preBirthHospitalCode") : str(h, "hospitalCode"));
        rec.addProperty("preHospitalName", h == null ? str(k, "preBirthHospitalName") : str(h, "hospitalName"));
        rec.add("family", merged);
        rec.addProperty("updateTime", state.now());
        return Reply.ok("保存成功", null);
    }

    /**
     * ComplementSignIndexParam{contractId, userId}：签字页要显示的：ComplementSignIndexVO{contractFamilyId 待签的补签变更,
     * partAWithName, agreementCode, payType, hasConsentForm, contractRemark}；没有待签的补签变更时拒绝。
     */
    Reply complementSignIndex(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.refresh(state.contractFor(me, c.required("缺少协议id", "contractId")));
        JsonObject pending = signing.pendingComplement(str(k, "id"));
        if (pending == null) {
            throw new Refusal("请先保存补签变更信息");
        }
        JsonObject fam = pending.getAsJsonObject("family");
        String partA = str(pending, "partA");
        String names = "1".equals(partA) ? str(fam, "fatherName")
                : "2".equals(partA) ? nz(str(fam, "motherName")) + "、" + nz(str(fam, "fatherName")) : str(fam, "motherName");
        List<JsonObject> list = state.agreementsOf(str(k, "id"));
        JsonObject vo = new JsonObject();
        vo.addProperty("contractFamilyId", str(pending, "id"));
        vo.addProperty("partAWithName", State.partyAText(partA) + " " + nz(names));
        vo.addProperty("agreementCode", str(k, "agreementCode"));
        vo.addProperty("payType", list.isEmpty() ? null : str(list.get(0), "paymentType"));
        vo.addProperty("hasConsentForm", state.hasConsentForm(k));
        vo.addProperty("contractRemark", str(k, "notes"));
        return Reply.ok("查询成功", vo);
    }

    /**
     * ComplementSignParam{contractFamilyId, contractId, picUrl, userId}：甲方在App上手写签名（picUrl 是上传的签名图片，
     * 逗号隔开）后，补签变更生效：协议的家庭信息、甲方、预产期、产检医院改为变更后的，签名登记为协议上的文件（fileType 4）。
     */
    Reply complementSign(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        JsonObject pending = signing.pendingComplement(str(k, "id"));
        if (pending == null || !str(pending, "id").equals(c.param("contractFamilyId"))) {
            throw new Refusal("补签变更记录不存在");
        }
        String pic = c.required("请先签名", "picUrl");
        for (String url : pic.split(",")) {
            if (state.fileOfUrl(url.trim()) == null) {
                throw new Refusal("签名文件不存在，请重新签名");
            }
        }
        JsonObject family = state.familyOf(k);
        ContractController.copyFamily(pending.getAsJsonObject("family"), family);
        family.addProperty("updateTime", state.now());
        family.addProperty("updateBy", me.id);
        k.addProperty("partyA", State.partyAText(str(pending, "partA")));
        k.addProperty("expectedDateOfChildbirth", str(pending, "childBirthDate"));
        state.setHospital(k, "preBirthHospital", str(pending, "preHospitalCode"));
        JsonObject f = new JsonObject();
        f.addProperty("id", state.nextId());
        f.addProperty("contractId", str(k, "id"));
        f.addProperty("fileType", "4");
        f.addProperty("filePath", pic);
        f.addProperty("downUrl", pic);
        f.addProperty("createBy", me.id);
        f.addProperty("deleted", "0");
        state.uploadFiles.put(str(f, "id"), f);
        pending.addProperty("status", "1");
        pending.addProperty("picUrl", pic);
        pending.addProperty("signTime", state.now());
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me.id);
        state.refresh(k);
        return Reply.ok("签署成功", null);
    }

    private static String partyACode(String text) {
        return State.FATHER.equals(text) ? "1" : State.BOTH.equals(text) ? "2" : "0";
    }

    private static void person(JsonObject fam, String who, String label) {
        if (empty(str(fam, who + "Name"))) {
            throw new Refusal("请输入" + label + "的姓名");
        }
        if (empty(str(fam, who + "CardNum"))) {
            throw new Refusal("请输入" + label + "的证件号码");
        }
        if (nz(str(fam, who + "Mobile")).trim().length() != 11) {
            throw new Refusal(label + "的手机号长度不正确");
        }
    }

    // ---------------------------------------------------------------- 补签多份

    /** (contractId)：补签多份页的协议详情，答 AgreementInfoVO（同 getAgreementInfo）。 */
    Reply getBuQianDuoFen(Call c) {
        JsonObject k = state.contractFor(c.user(), c.required("缺少协议id", "contractId"));
        return Reply.ok("查询成功", AgreementController.info(state, k));
    }

    /**
     * BuQianDuoFenParam{contractId, userId, agreementList[{agreementCode, intendedMultiRoomStorageType "3"/"5"}], discountId,
     * discountCode}：已付款、已采集的自体脐带血协议补签多份储存：各脐带血产品记下储存方式，协议待签多份储存补充协议
     * （multiRoomStatus "1"）。优惠可不选；选了须是这份协议能享受的。
     */
    Reply setBuQianDuoFen(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.refresh(state.contractFor(me, c.required("缺少协议id", "contractId")));
        if (!"12".equals(str(k, "type")) || "2".equals(str(k, "productType")) || !Arrays.asList("6", "7").contains(str(k, "status"))) {
            throw new Refusal("当前协议不能补签多份");
        }
        if (!"0".equals(nz(str(k, "multiRoomStatus")))) {
            throw new Refusal("该协议已补签多份");
        }
        List<JsonObject> list = ContractController.items(c.body(), "agreementList");
        if (list.isEmpty()) {
            throw new Refusal("请选择补签的存储方式");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dto : list) {
            JsonObject a = state.agreementByCode(str(dto, "agreementCode"));
            if (a == null || !str(k, "id").equals(str(a, "contractId")) || !"1".equals(str(a, "name"))) {
                throw new Refusal("协议产品不存在");
            }
            if (!Arrays.asList("3", "5").contains(str(dto, "intendedMultiRoomStorageType"))) {
                throw new Refusal("请选择补签的存储方式");
            }
            rows.add(a);
        }
        String discountId = c.param("discountId");
        JsonObject d = null;
        if (!empty(discountId)) {
            d = new ContractController(state).applicable(k);
            if (d == null || !str(d, "id").equals(discountId.trim()) || !str(d, "code").equals(c.param("discountCode"))) {
                throw new Refusal("该优惠不适用于此协议");
            }
        }
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("intendedMultiRoomStorageType", str(list.get(i), "intendedMultiRoomStorageType"));
            rows.get(i).addProperty("multiRoomSourceType", "2");
            rows.get(i).addProperty("updateTime", state.now());
        }
        if (d != null) {
            k.addProperty("discountId", str(d, "id"));
            k.addProperty("discountCode", str(d, "code"));
            state.applyDiscount(k);
        }
        k.addProperty("multiRoomStatus", "1");
        k.addProperty("includeMultiRoom", true);
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me.id);
        state.refresh(k);
        return Reply.ok("保存成功", null);
    }

    // ---------------------------------------------------------------- 赠品

    /** GiftListParam{contractId, userId}：协议每个产品一行 GiftListVO{agreementId, agreementCode, agreementType 产品, babySort, giftCode}。 */
    Reply giftList(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        JsonArray rows = new JsonArray();
        for (JsonObject a : state.agreementsOf(str(k, "id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("agreementId", str(a, "id"));
            row.addProperty("agreementCode", str(a, "agreementCode"));
            row.addProperty("agreementType", str(a, "name"));
            row.addProperty("babySort", str(a, "babySort"));
            row.addProperty("giftCode", str(a, "giftCode"));
            rows.add(row);
        }
        return Reply.ok("查询成功", rows);
    }

    /**
     * SaveGiftParam{giftList[{agreementId, giftCode}], userId}：销售给已签约协议的产品登记赠品编号（扫赠品上的码）：
     * 编号须是种子文件 giftCodes 里的、没被别的产品用过；没填编号的行不变。整批先核对，全对才保存。
     */
    Reply saveGift(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        List<JsonObject> list = ContractController.items(c.body(), "giftList");
        if (list.isEmpty()) {
            throw new Refusal("没有要保存的赠品");
        }
        Set<String> seen = new HashSet<>();
        for (JsonObject dto : list) {
            JsonObject a = state.agreements.get(nz(str(dto, "agreementId")));
            if (a == null) {
                throw new Refusal("协议产品不存在");
            }
            JsonObject k = state.contractFor(me, str(a, "contractId"));
            if (!SIGNED.contains(str(k, "status"))) {
                throw new Refusal("当前协议状态不能登记赠品");
            }
            String code = nz(str(dto, "giftCode")).trim();
            if (code.isEmpty()) {
                continue;
            }
            if (!giftCodeExists(code)) {
                throw new Refusal("赠品编号" + code + "不存在");
            }
            for (JsonObject other : state.agreements.values()) {
                if (other != a && code.equalsIgnoreCase(nz(str(other, "giftCode")))) {
                    throw new Refusal("赠品编号" + code + "已被使用");
                }
            }
            if (!seen.add(code.toUpperCase())) {
                throw new Refusal("赠品编号" + code + "重复");
            }
        }
        Set<String> touched = new HashSet<>();
        for (JsonObject dto : list) {
            JsonObject a = state.agreements.get(str(dto, "agreementId"));
            String code = nz(str(dto, "giftCode")).trim();
            if (!code.isEmpty()) {
                a.addProperty("giftCode", code.toUpperCase());
                a.addProperty("updateTime", state.now());
                touched.add(str(a, "contractId"));
            }
        }
        for (String id : touched) {
            JsonObject k = state.contract(id);
            boolean all = true;
            for (JsonObject a : state.agreementsOf(id)) {
                all &= !empty(str(a, "giftCode"));
            }
            k.addProperty("giftStatus", all ? "1" : "0");
            k.addProperty("updateTime", state.now());
        }
        return Reply.ok("保存成功", null);
    }

    private boolean giftCodeExists(String code) {
        for (JsonElement e : state.seedList("giftCodes")) {
            if (code.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- 解约

    /**
     * RemoveAgrementParam{contractId, userId, babyNum, agreementList[{originalId, originalCode, cancelProtocolType,
     * refundStatus "2" 全退 / "1" 无需退款, removeReason, …}]} / ImmunityRemoveAgrementParam（免疫细胞协议）：销售为已签约
     * 以后（5~9、15）的协议发起解约：各产品记下解约类型（自体、公库 2/3/11/13，续签 14/15，免疫细胞 26~30）、退款类型、
     * 原因和原协议号，协议变更中（status 3），待签解除协议。没付清的协议不能选全退。
     */
    Reply removeAgrement(Call c, boolean immunity) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.refresh(state.contractFor(me, c.required("缺少协议id", "contractId")));
        String type = str(k, "type");
        if (immunity && !State.isImmunity(type)) {
            throw new Refusal("不是免疫细胞协议");
        }
        if (!RELIEVABLE.contains(str(k, "status"))) {
            throw new Refusal("当前协议状态不能解约");
        }
        List<String> cancelTypes = State.isImmunity(type) ? Arrays.asList("26", "27", "28", "29", "30")
                : State.isRenewal(type) ? Arrays.asList("14", "15") : Arrays.asList("2", "3", "11", "13");
        List<JsonObject> list = ContractController.items(c.body(), "agreementList");
        if (list.isEmpty()) {
            throw new Refusal("请选择协议");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dto : list) {
            JsonObject a = state.agreements.get(nz(str(dto, "originalId")));
            if (a == null || !str(k, "id").equals(str(a, "contractId"))) {
                throw new Refusal("协议产品不存在");
            }
            if (!cancelTypes.contains(str(dto, "cancelProtocolType"))) {
                throw new Refusal("请选择解约类型");
            }
            if (!Arrays.asList("1", "2").contains(str(dto, "refundStatus"))) {
                throw new Refusal("请选择退款类型");
            }
            if (empty(str(dto, "removeReason"))) {
                throw new Refusal("请输入解约原因");
            }
            if ("2".equals(str(dto, "refundStatus")) && !"1".equals(str(k, "paymentStatus"))) {
                throw new Refusal("您暂时没有完成支付，退款类型中不可以选择“全退”");
            }
            rows.add(a);
        }
        for (int i = 0; i < rows.size(); i++) {
            JsonObject a = rows.get(i);
            JsonObject dto = list.get(i);
            a.addProperty("originalAgrementCode", str(a, "agreementCode"));
            a.addProperty("agreementType", str(dto, "cancelProtocolType"));
            a.addProperty("refundStatus", str(dto, "refundStatus"));
            a.addProperty("removeReason", str(dto, "removeReason").trim());
            a.addProperty("updateTime", state.now());
        }
        k.addProperty("status", "3");
        k.addProperty("signStatus", "0");
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me.id);
        state.refresh(k);
        return Reply.ok("提交成功", null);
    }
}
