/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import static com.jalrara.backend.ContractController.empty;
import static com.jalrara.backend.Router.Access.TOKEN;
import static com.jalrara.backend.State.nz;
import static com.jalrara.backend.State.str;

/**
 * FamilyControllerApi 的路径：协议的家庭信息和证件、银行卡资料（同一个 BaseInfoIndexVO），修改基本信息
 * （脐带血协议、续签协议、免疫细胞协议的销售），补签代扣的银行卡。
 */
public class FamilyController {

    private static final java.util.regex.Pattern BANK_NO = java.util.regex.Pattern.compile("\\d{1,19}");

    private final State state;

    public FamilyController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/family/familyInfo", TOKEN, this::baseInfo);
        r.add("/family/cardInfo", TOKEN, this::baseInfo);
        r.add("/family/modifyUserInfo", TOKEN, this::modifyUserInfo);
        r.add("/family/immunityModifyUserInfo", TOKEN, this::immunityModifyUserInfo);
        r.add("/family/saveSuppBank", TOKEN, this::saveSuppBank);
    }

    /**
     * FamilyInfoParam{contractId, multiRoom, userId}：答 BaseInfoIndexVO{contract, family, agreementList,
     * uploadFileList（登记在协议上的文件：1/7 母亲/父亲身份证，2 退款卡，6 代扣卡，5 补签代扣卡，8 缴费凭证…），
     * contractBankPayList（代扣卡 type "2"、退款卡 type "1"）, contractSuppSign, hasConsentForm}。
     */
    Reply baseInfo(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        String id = str(k, "id");
        JsonObject vo = new JsonObject();
        vo.add("contract", state.contractView(k));
        JsonObject family = state.familyOf(k);
        vo.add("family", family == null ? null : family.deepCopy());
        vo.add("agreementList", AgreementController.agreementList(state, k));
        JsonArray files = new JsonArray();
        for (JsonObject f : state.uploadsOf(id)) {
            files.add(f.deepCopy());
        }
        vo.add("uploadFileList", files);
        JsonArray banks = new JsonArray();
        for (String[] t : new String[][]{{"6", "2"}, {"2", "1"}}) {
            JsonObject f = state.upload(id, t[0], null);
            if (f != null) {
                JsonObject b = new JsonObject();
                b.addProperty("type", t[1]);
                for (String key : new String[]{"bankName", "bankNum", "bankAddress", "bankPersonName", "reservePhone"}) {
                    b.addProperty(key, str(f, key));
                }
                banks.add(b);
            }
        }
        vo.add("contractBankPayList", banks);
        JsonObject supp = state.suppSigns.get(id);
        vo.add("contractSuppSign", supp == null ? null : supp.deepCopy());
        vo.addProperty("hasConsentForm", state.hasConsentForm(k));
        return Reply.ok("查询成功", vo);
    }

    /**
     * ModifyUserInfoParam{contractId, family, familyId, partyA 代码, childBirth, preBirthHospital(Code), birthHospital(Code)}：
     * 改协议的家庭信息（给了值的字段）、甲方、预产期、产检和分娩医院。待完善、已审核时可改（续存公库不可改）。
     * 享受集团医院优惠的协议换了分娩医院时，优惠清掉、要重新审核。
     */
    Reply modifyUserInfo(Call c) {
        User me = c.user();
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        String type = str(k, "type");
        if ("22".equals(type)) {
            throw new Refusal("当前状态不可修改");
        }
        ContractController.editable(k, "当前状态不可修改");
        String familyId = c.param("familyId");
        if (!empty(familyId) && !familyId.equals(str(k, "familyId"))) {
            throw new Refusal("家庭信息与协议不符");
        }
        JsonObject p = c.body();
        JsonObject sent = p.has("family") && p.get("family").isJsonObject() ? p.getAsJsonObject("family") : null;
        if (sent == null) {
            throw new Refusal("请填写家庭信息");
        }
        JsonObject family = state.familyOf(k);
        if (family == null) {
            family = new JsonObject();
            family.addProperty("id", state.nextId());
            family.addProperty("deleted", "0");
            family.addProperty("createTime", state.now());
        }
        JsonObject merged = family.deepCopy();
        ContractController.copyFamily(sent, merged);

        String partyA = str(k, "partyA");
        String code = str(p, "partyA");
        if (!empty(code)) {
            partyA = State.partyAText(code.trim());
            if (partyA == null) {
                throw new Refusal("请选择甲方");
            }
        }
        if (State.isPartyASelf(type)) {
            if (empty(str(merged, "partyAName"))) {
                throw new Refusal("请输入甲方的姓名");
            }
            if (empty(str(merged, "partyACardNum"))) {
                throw new Refusal("请输入甲方的证件号码");
            }
            if (nz(str(merged, "partyAMobile")).trim().length() != 11) {
                throw new Refusal("甲方的手机号长度不正确");
            }
            if (empty(str(merged, "email"))) {
                throw new Refusal("请输入邮箱");
            }
        } else {
            if ("1".equals(type) && State.FATHER.equals(partyA)) {
                throw new Refusal("捐献意向书甲方仅支持新生儿母亲");
            }
            checkParent(merged, "mother", "母亲");
            boolean father = !empty(str(merged, "fatherName")) || !empty(str(merged, "fatherCardNum"))
                    || !empty(str(merged, "fatherMobile"));
            if (!State.MOTHER.equals(partyA) || father) {
                checkParent(merged, "father", "父亲");
                if (str(merged, "motherCardNum").trim().equalsIgnoreCase(str(merged, "fatherCardNum").trim())) {
                    throw new Refusal("父亲、母亲证件号不能相同！");
                }
            }
        }
        String due = str(p, "childBirth");
        if (!empty(due) && !due.trim().matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Refusal("预产期格式不正确");
        }
        String pre = str(p, "preBirthHospitalCode");
        if (!empty(pre) && state.hospital(pre) == null) {
            throw new Refusal("请输入预产医院");
        }
        String birth = str(p, "birthHospitalCode");
        if (!empty(birth) && state.hospital(birth) == null) {
            throw new Refusal("医院不存在");
        }

        ContractController.copyFamily(sent, family);
        family.addProperty("updateTime", state.now());
        family.addProperty("updateBy", me.id);
        state.families.put(str(family, "id"), family);
        k.addProperty("familyId", str(family, "id"));
        if (!State.isPartyASelf(type)) {
            k.addProperty("partyA", partyA);
        }
        if (!empty(due)) {
            k.addProperty("expectedDateOfChildbirth", due.trim());
        }
        if (!empty(pre)) {
            state.setHospital(k, "preBirthHospital", pre.trim());
        }
        if (!empty(birth) && !birth.trim().equals(str(k, "birthHospitalCode"))) {
            changeBirthHospital(state, k, birth.trim(), true);
        }
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me.id);
        state.refresh(k);
        return Reply.ok("修改成功", null);
    }

    /**
     * 换分娩医院：享受集团医院优惠（birthHospitalType 1/2）的协议换了医院就不再享受，保存的集团医院优惠清掉；
     * reReview 时（修改基本信息）已审核的回到待完善重新审核。
     */
    static void changeBirthHospital(State state, JsonObject k, String code, boolean reReview) {
        boolean group = Arrays.asList("1", "2").contains(str(k, "birthHospitalType"));
        state.setHospital(k, "birthHospital", code);
        k.addProperty("birthHospitalType", "0");
        if (group) {
            JsonObject d = state.discount(str(k, "discountId"));
            if (d != null && "groupHospital".equals(str(d, "rule"))) {
                k.remove("discountId");
                k.remove("discountCode");
                k.remove("discountInfoId");
                state.applyDiscount(k);
            }
            if (reReview && "2".equals(str(k, "status"))) {
                k.addProperty("status", "1");
            }
        }
    }

    private static void checkParent(JsonObject fam, String who, String label) {
        if (empty(str(fam, who + "Name"))) {
            throw new Refusal("请输入" + label + "的姓名");
        }
        String card = str(fam, who + "CardNum");
        if (empty(card)) {
            throw new Refusal("请输入" + label + "的证件号码");
        }
        if ("4".equals(str(fam, who + "CardType")) && !ContractController.validIdCard(card)) {
            throw new Refusal(label + "的身份证号格式不正确");
        }
        if (nz(str(fam, who + "Mobile")).trim().length() != 11) {
            throw new Refusal(label + "的手机号长度不正确");
        }
    }

    /** UpdateContractParam{id, salesmanCode, salesmanName, salesmanPhone}：改免疫细胞协议的销售（按销售编码）。 */
    Reply immunityModifyUserInfo(Call c) {
        User me = c.user();
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "id"));
        if (!State.isImmunity(str(k, "type"))) {
            throw new Refusal("协议类型不符");
        }
        ContractController.editable(k, "当前状态不可修改");
        User sales = state.sales(c.required("请扫描销售二维码", "salesmanCode"));
        if (sales == null) {
            throw new Refusal("销售人员不存在");
        }
        state.assignSales(k, sales);
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me.id);
        state.refresh(k);
        return Reply.ok("修改成功", null);
    }

    /**
     * ContractSuppSign{id, contractId, bankName, bankNum, bankAddress, bankPersonName, reservePhone, photoUrl}：
     * 补签代扣的银行卡（已签约到已到库之间；签字后不能再改）。卡的照片同时登记为协议上的文件（fileType 5）。
     */
    Reply saveSuppBank(Call c) {
        User me = c.user();
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        String id = str(k, "id");
        if (State.isImmunity(str(k, "type")) || !Arrays.asList("5", "6", "7", "8", "9").contains(str(k, "status"))) {
            throw new Refusal("当前状态不可修改");
        }
        JsonObject old = state.suppSigns.get(id);
        if (old != null && !"0".equals(str(old, "signStatus"))) {
            throw new Refusal("补签代扣已签字，不能修改");
        }
        String sentId = c.param("id");
        if (!empty(sentId) && (old == null || !sentId.equals(str(old, "id")))) {
            throw new Refusal("补签代扣记录不存在");
        }
        if (empty(c.param("bankName"))) {
            throw new Refusal("请选择银行");
        }
        String bankNum = nz(c.param("bankNum")).replace(" ", "");
        if (bankNum.isEmpty()) {
            throw new Refusal("请输入银行卡号");
        }
        if (!BANK_NO.matcher(bankNum).matches()) {
            throw new Refusal("银行卡号不正确");
        }
        if (empty(c.param("bankAddress"))) {
            throw new Refusal("请输入开户行");
        }
        if (empty(c.param("bankPersonName"))) {
            throw new Refusal("请选择持卡人");
        }
        if (!State.isMobile(c.param("reservePhone"))) {
            throw new Refusal("请输入手机号");
        }
        String photo = c.param("photoUrl");
        if (!empty(photo) && state.fileOfUrl(photo) == null) {
            throw new Refusal("文件不存在，请重新上传");
        }
        JsonObject rec = old == null ? new JsonObject() : old;
        if (old == null) {
            rec.addProperty("id", state.nextId());
            rec.addProperty("contractId", id);
            rec.addProperty("createBy", me.id);
            rec.addProperty("createTime", state.now());
            rec.addProperty("deleted", "0");
            rec.addProperty("signStatus", "0");
        }
        rec.addProperty("bankName", c.param("bankName").trim());
        rec.addProperty("bankNum", bankNum);
        rec.addProperty("bankAddress", c.param("bankAddress").trim());
        rec.addProperty("bankPersonName", c.param("bankPersonName").trim());
        rec.addProperty("reservePhone", c.param("reservePhone").trim());
        rec.addProperty("photoUrl", empty(photo) ? null : photo.trim());
        rec.addProperty("updateBy", me.id);
        rec.addProperty("updateTime", state.now());
        state.suppSigns.put(id, rec);
        if (!empty(photo)) {
            JsonObject f = state.upload(id, "5", null);
            if (f == null) {
                f = new JsonObject();
                f.addProperty("id", state.nextId());
                f.addProperty("contractId", id);
                f.addProperty("fileType", "5");
                f.addProperty("createBy", me.id);
                f.addProperty("deleted", "0");
                state.uploadFiles.put(str(f, "id"), f);
            }
            f.addProperty("filePath", photo.trim());
            f.addProperty("downUrl", photo.trim());
            f.addProperty("updateBy", me.id);
        }
        return Reply.ok("保存成功", null);
    }
}
