/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;

import static com.jalrara.backend.Router.Access.OPEN;
import static com.jalrara.backend.Router.Access.TOKEN;
import static com.jalrara.backend.State.nz;
import static com.jalrara.backend.State.str;

/**
 * ContractControllerApi 的路径：新建协议（脐带血、免疫细胞）、协议列表（筛选、排序、分页）、复制、删除、审核、
 * 合同状态、脐带血协议列表、产品设置、优惠、代扣按钮的判断、销售信息、实名认证、是否成年。
 * 实名认证是e签宝的替身：authentication 开一个认证流程，认证页 /pages/realname 由本服务出，
 * 在页上填手机号确认（/pages/realname/confirm）后，getAuthorizatonResult 答已认证。
 */
public class ContractController {

    /** 协议列表每页条数 */
    static final int PAGE_SIZE = 10;
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
    /** 已签约之后的状态（脐带血协议可被脐带协议绑定） */
    private static final List<String> SIGNED = Arrays.asList("5", "6", "7", "8", "9", "11", "15");
    /** 列表的排序字段 */
    private static final List<String> SORTS = Arrays.asList("EXPECTED_DATE_OF_CHILDBIRTH", "SIGN_TIME",
            "AGREEMENT_COLLECT_TIME", "BIRTH_HOSPITAL_NAME");
    /** 复制协议时不带过去的产品字段（条码、单据、检测、退款） */
    private static final String[] NOT_COPIED = {"agreementCode", "cordBloodCode", "umbilicalBloodCode", "veinesCode",
            "veinesCodeSecond", "giftCode", "jdOrderNo", "pdfUrl", "multiRoomPdfUrl", "suppBankPdfUrl",
            "pdfUrlToPublicCertificate", "testResult", "testResultPartA", "testResultPartB", "refundStatus",
            "refundStorageCost", "refundDetectCost", "removeReason", "oakey", "refBloodProtocolId",
            "refBloodProtocolCode", "updateTime"};

    private final State state;

    public ContractController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/contract/createContract", OPEN, this::createContract);
        r.add("/contract/listContract", TOKEN, this::listContract);
        r.add("/contract/copyContract", TOKEN, this::copyContract);
        r.add("/contract/deleteContract", TOKEN, this::deleteContract);
        r.add("/contract/passContract", TOKEN, c -> pass(c, false));
        r.add("/contract/passImmunityContract", TOKEN, c -> pass(c, true));
        r.add("/contract/checkContractStatus", TOKEN, this::checkContractStatus);
        r.add("/contract/listUmbilicalCordBloods", TOKEN, this::listUmbilicalCordBloods);
        r.add("/contract/setUpProduct", TOKEN, this::setUpProduct);
        r.add("/contract/setImmunityUpProduct", TOKEN, this::setImmunityUpProduct);
        r.add("/contract/listDiscount", TOKEN, c -> listDiscount(c, false));
        r.add("/contract/listImmunityDiscount", TOKEN, c -> listDiscount(c, true));
        r.add("/contract/saveDiscount", TOKEN, c -> saveDiscount(c, false));
        r.add("/contract/saveImmunityDiscount", TOKEN, c -> saveDiscount(c, true));
        r.add("/contract/ifHaveSuppButton", TOKEN, this::ifHaveSuppButton);
        r.add("/contract/ifSureSuppBankButton", TOKEN, this::ifSureSuppBankButton);
        r.add("/contract/getSalesInformation", OPEN, this::getSalesInformation);
        r.add("/contract/immunityContract", OPEN, this::immunityContract);
        r.add("/contract/authentication", OPEN, this::authentication);
        r.add("/contract/getAuthorizatonResult", OPEN, this::getAuthorizatonResult);
        r.add("/contract/findAdultOrNot", TOKEN, this::findAdultOrNot);
        r.add("/pages/realname", OPEN, this::realNamePage);
        r.add("/pages/realname/confirm", OPEN, this::realNameConfirm);
    }

    // ---------------------------------------------------------------- 新建脐带血协议

    /**
     * CreateContractParam（正文）+ consentInfoList（勾选的知情同意书选项id）+ userId：建家庭、协议（待完善）和产品
     * （每胎按 productType 一份，库别 storeHouse，集中付款）。不登录也能建（loginType "2"），之后按身份证号绑定。
     * 销售：saleUserId（扫码得来的销售id），没给时是登录的销售，否则是负责产检医院的销售。答新协议的id。
     */
    Reply createContract(Call c) {
        User me = c.userOrNull();
        if (me != null) {
            AuthorizationController.mine(me, c.param("userId"));
        }
        JsonObject p = c.body();
        JsonObject fam = p.has("family") && p.get("family").isJsonObject() ? p.getAsJsonObject("family") : null;
        if (fam == null) {
            throw new Refusal("请填写家庭信息");
        }
        String partyA = str(p, "partyA");
        if (State.partyAText(partyA) == null) {
            throw new Refusal("请选择甲方");
        }
        String storeHouse = or(str(p, "storeHouse"), "12");
        if (!"12".equals(storeHouse) && !"1".equals(storeHouse)) {
            throw new Refusal("请选择存储方式");
        }
        if ("1".equals(storeHouse) && "1".equals(partyA)) {
            throw new Refusal("捐献意向书甲方仅支持新生儿母亲");
        }
        checkParent(fam, "mother", "母亲");
        boolean father = !empty(str(fam, "fatherName")) || !empty(str(fam, "fatherCardNum")) || !empty(str(fam, "fatherMobile"));
        if (!"0".equals(partyA) || father) {
            checkParent(fam, "father", "父亲");
            if (str(fam, "motherCardNum").trim().equalsIgnoreCase(str(fam, "fatherCardNum").trim())) {
                throw new Refusal("父亲、母亲证件号不能相同！");
            }
        }
        if (empty(str(fam, "email"))) {
            throw new Refusal("请输入母亲邮箱");
        }
        String due = str(p, "expectedDateOfChildbirth");
        if (empty(due)) {
            throw new Refusal("请输入预产期");
        }
        date(due.trim(), "预产期格式不正确");
        JsonObject hospital = state.hospital(str(p, "preBirthHospitalCode"));
        if (hospital == null) {
            throw new Refusal("请输入预产医院");
        }
        List<String> options = state.consentOptionIds();
        List<String> consent = c.params("consentInfoList");
        for (String o : consent) {
            if (!options.contains(o)) {
                throw new Refusal("知情同意书选项不存在");
            }
        }
        int babies = (int) State.parseLong(or(str(p, "babyNumber"), "1"), 0);
        if (babies < 1 || babies > 4) {
            throw new Refusal("胎数不正确");
        }
        List<String> names = productNames(or(str(p, "productType"), "1"));
        User sales;
        String saleUserId = str(p, "saleUserId");
        if (!empty(saleUserId)) {
            sales = state.sales(saleUserId);
            if (sales == null) {
                throw new Refusal("销售人员不存在");
            }
        } else if (me != null && me.isSales()) {
            sales = me;
        } else {
            sales = state.salesOfHospital(str(hospital, "hospitalCode"));
        }

        String now = state.now();
        JsonObject family = new JsonObject();
        family.addProperty("id", state.nextId());
        copyFamily(fam, family);
        family.addProperty("createBy", me == null ? null : me.id);
        family.addProperty("createTime", now);
        family.addProperty("deleted", "0");
        state.families.put(str(family, "id"), family);

        JsonObject k = new JsonObject();
        String id = state.nextId();
        k.addProperty("id", id);
        k.addProperty("type", storeHouse);
        k.addProperty("status", "1");
        k.addProperty("partyA", State.partyAText(partyA));
        k.addProperty("productType", String.join("", names).equals("2") ? "2" : "1");
        k.addProperty("babyNumber", String.valueOf(babies));
        k.addProperty("familyId", str(family, "id"));
        k.addProperty("expectedDateOfChildbirth", due.trim());
        k.addProperty("contractDate", state.today());
        k.addProperty("createTime", now);
        k.addProperty("createBy", me == null ? null : me.id);
        k.addProperty("signFrom", me == null ? "2" : String.valueOf(me.loginType));
        state.assignSales(k, sales);
        state.setHospital(k, "preBirthHospital", str(hospital, "hospitalCode"));
        state.setHospital(k, "birthHospital", str(hospital, "hospitalCode"));
        k.addProperty("birthHospitalType", or(str(hospital, "groupType"), "0"));
        state.contractDefaults(k);
        state.contracts.put(id, k);
        for (int b = 1; b <= babies; b++) {
            for (String name : names) {
                state.newAgreement(k, name, storeHouse, b);
            }
        }
        if (c.query.containsKey("consentInfoList")) {
            state.consentChoices.put(id, new ArrayList<>(consent));
        }
        state.refresh(k);
        return Reply.ok("提交成功", id);
    }

    /** 父亲或母亲：姓名、证件号（身份证须是18位有效号码）、11位手机号 */
    private static void checkParent(JsonObject fam, String who, String label) {
        if (empty(str(fam, who + "Name"))) {
            throw new Refusal("请输入" + label + "的姓名");
        }
        String card = str(fam, who + "CardNum");
        if (empty(card)) {
            throw new Refusal("请输入" + label + "的证件号码");
        }
        if ("4".equals(str(fam, who + "CardType")) && !validIdCard(card)) {
            throw new Refusal(label + "的身份证号格式不正确");
        }
        String mobile = str(fam, who + "Mobile");
        if (empty(mobile)) {
            throw new Refusal("请输入" + label + "的手机号");
        }
        if (mobile.trim().length() != 11) {
            throw new Refusal(label + "的手机号长度不正确");
        }
    }

    /** productType：1 脐带血，2 脐带，3 两样都存 */
    private static List<String> productNames(String productType) {
        switch (productType) {
            case "1":
                return Arrays.asList("1");
            case "2":
                return Arrays.asList("2");
            case "3":
                return Arrays.asList("1", "2");
            default:
                throw new Refusal("产品类型不正确");
        }
    }

    static void copyFamily(JsonObject from, JsonObject to) {
        for (String k : State.FAMILY_FIELDS) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.addProperty(k, str(from, k));
            }
        }
    }

    // ---------------------------------------------------------------- 列表

    /**
     * 协议列表（查询参数）：客户只看自己建的和绑定的，销售只看自己负责的；按状态、协议类型、介质（mediaMsg 即
     * protocolSource）、产品（type，即 productType）、关键字（姓名、手机号、证件号、协议编号、医院）和五个日期区间
     * （预产期 startTime/endTime，签约、合同、创建、采血）筛选；按 sortMsg/isDesc（"0" 升序、"1" 降序；没给时按创建时间倒序）
     * 排序；page 从 1 起，每页 10 条。答 ResponseListContract，sum 是筛选后的总数。
     */
    Reply listContract(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        String[][] ranges = {
                {"signStartTime", "signEndTime", "签约开始日期不能大于结束日期"},
                {"startTime", "endTime", "生产开始日期不能大于结束日期"},
                {"contractStartTime", "contractEndTime", "合同开始日期不能大于结束日期"},
                {"createStartTime", "createEndTime", "创建开始日期不能大于结束日期"},
                {"agreementCollectTimeStart", "agreementCollectTimeEnd", "查血开始日期不能大于结束日期"}};
        Map<String, String> bound = new HashMap<>();
        for (String[] r : ranges) {
            String from = dateParam(c, r[0]);
            String to = dateParam(c, r[1]);
            if (from != null && to != null && from.compareTo(to) > 0) {
                throw new Refusal(r[2]);
            }
            bound.put(r[0], from);
            bound.put(r[1], to);
        }
        List<String> statuses = c.params("status");
        List<String> types = c.params("agreementType");
        String media = trimToNull(c.param("mediaMsg"));
        String productType = trimToNull(c.param("type"));
        String keyword = trimToNull(c.param("searchMsg"));
        String sort = trimToNull(c.param("sortMsg"));
        if (sort != null && !SORTS.contains(sort)) {
            throw new Refusal("排序方式不正确");
        }
        boolean desc = "1".equals(c.param("isDesc"));
        long page = Math.max(1, State.parseLong(c.param("page"), 1));

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : state.contracts.values()) {
            if (!state.canAccess(me, k)) {
                continue;
            }
            state.refresh(k);
            if (!statuses.isEmpty() && !statuses.contains(str(k, "status"))
                    || !types.isEmpty() && !types.contains(str(k, "type"))
                    || media != null && !media.equals(str(k, "protocolSource"))
                    || productType != null && !productType.equals(str(k, "productType"))
                    || !in(str(k, "signTime"), bound.get("signStartTime"), bound.get("signEndTime"))
                    || !in(str(k, "expectedDateOfChildbirth"), bound.get("startTime"), bound.get("endTime"))
                    || !in(str(k, "contractDate"), bound.get("contractStartTime"), bound.get("contractEndTime"))
                    || !in(str(k, "createTime"), bound.get("createStartTime"), bound.get("createEndTime"))
                    || !in(state.collectTime(k), bound.get("agreementCollectTimeStart"), bound.get("agreementCollectTimeEnd"))
                    || keyword != null && !matches(k, keyword)) {
                continue;
            }
            rows.add(k);
        }
        Function<JsonObject, String> key;
        if (sort == null) {
            key = k -> str(k, "createTime");
            desc = true;
        } else if ("EXPECTED_DATE_OF_CHILDBIRTH".equals(sort)) {
            key = k -> str(k, "expectedDateOfChildbirth");
        } else if ("SIGN_TIME".equals(sort)) {
            key = k -> str(k, "signTime");
        } else if ("AGREEMENT_COLLECT_TIME".equals(sort)) {
            key = state::collectTime;
        } else {
            key = k -> str(k, "birthHospitalName");
        }
        Comparator<String> order = desc ? Comparator.<String>reverseOrder() : Comparator.<String>naturalOrder();
        Comparator<JsonObject> byKey = Comparator.comparing(key, Comparator.nullsLast(order));
        rows.sort(byKey.thenComparing((JsonObject k) -> str(k, "id")));

        JsonArray data = new JsonArray();
        long from = (page - 1) * PAGE_SIZE;
        for (long i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            data.add(state.contractView(rows.get((int) i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", Reply.OK);
        o.addProperty("msg", "查询成功");
        o.add("data", data);
        o.addProperty("sum", rows.size());
        return Reply.raw(200, "application/json; charset=utf-8", Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** 一个日期参数的 yyyy-MM-dd；空时 null，格式不对时拒绝 */
    private static String dateParam(Call c, String name) {
        String v = trimToNull(c.param(name));
        if (v == null) {
            return null;
        }
        return date(v, "日期格式不正确");
    }

    private static String date(String v, String msg) {
        String d = v.length() >= 10 ? v.substring(0, 10) : v;
        if (!DATE.matcher(d).matches()) {
            throw new Refusal(msg);
        }
        try {
            LocalDate.parse(d);
        } catch (DateTimeParseException e) {
            throw new Refusal(msg);
        }
        return d;
    }

    /** 时间（取日期部分）在 [from, to] 里；两头都没给时不筛，值为空时不在 */
    private static boolean in(String value, String from, String to) {
        if (from == null && to == null) {
            return true;
        }
        if (value == null || value.length() < 10) {
            return false;
        }
        String d = value.substring(0, 10);
        return (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0);
    }

    private boolean matches(JsonObject k, String keyword) {
        String w = keyword.toLowerCase();
        List<String> texts = new ArrayList<>();
        for (String f : new String[]{"motherName", "motherMobile", "motherIdCard", "partyAName", "partyAMobile",
                "partyACardNum", "preBirthHospitalName", "birthHospitalName", "salesmanName"}) {
            texts.add(str(k, f));
        }
        JsonObject fam = state.familyOf(k);
        if (fam != null) {
            texts.add(str(fam, "fatherName"));
            texts.add(str(fam, "fatherMobile"));
        }
        for (JsonObject a : state.agreementsOf(str(k, "id"))) {
            texts.add(str(a, "agreementCode"));
        }
        for (String t : texts) {
            if (t != null && t.toLowerCase().contains(w)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- 复制、删除、审核、状态

    /** (contractId)：销售复制协议：同一家庭信息、同样的产品（不带条码），待完善、未签字，不带优惠。答新协议的id。 */
    Reply copyContract(Call c) {
        User me = sales(c);
        JsonObject src = state.contractFor(me, c.required("缺少协议id", "contractId"));
        String now = state.now();
        JsonObject fam = state.familyOf(src);
        JsonObject family = fam == null ? new JsonObject() : fam.deepCopy();
        family.addProperty("id", state.nextId());
        family.addProperty("createTime", now);
        family.addProperty("updateTime", now);
        state.families.put(str(family, "id"), family);

        String id = state.nextId();
        JsonObject k = src.deepCopy();
        for (String f : new String[]{"discountId", "discountCode", "discountInfoId", "agreementCollectTime", "signTime",
                "applyBy", "applyTime"}) {
            k.remove(f);
        }
        k.addProperty("id", id);
        k.addProperty("familyId", str(family, "id"));
        k.addProperty("status", "1");
        k.addProperty("signStatus", "0");
        k.addProperty("paymentStatus", "0");
        k.addProperty("giftStatus", "0");
        k.addProperty("multiRoomStatus", "0");
        k.addProperty("ifFinishSuppSign", "0");
        k.addProperty("includeMultiRoom", false);
        k.addProperty("isRemoved", "0");
        k.addProperty("notes", "");
        k.addProperty("contractDate", state.today());
        k.addProperty("createTime", now);
        k.addProperty("updateTime", now);
        k.addProperty("updateBy", me.id);
        state.contracts.put(id, k);
        for (JsonObject a : state.agreementsOf(str(src, "id"))) {
            JsonObject copy = a.deepCopy();
            for (String f : NOT_COPIED) {
                copy.remove(f);
            }
            copy.addProperty("id", state.nextId());
            copy.addProperty("contractId", id);
            copy.addProperty("createTime", now);
            state.agreements.put(str(copy, "id"), copy);
        }
        List<String> chosen = state.consentChoices.get(str(src, "id"));
        if (chosen != null) {
            state.consentChoices.put(id, new ArrayList<>(chosen));
        }
        state.applyDiscount(k);
        state.refresh(k);
        return Reply.ok("复制成功", id);
    }

    /** (contractId)：销售删除协议：续签类任何状态可删，其余只在待完善、已审核、变更中时可删。连同产品、文件登记一起删。 */
    Reply deleteContract(Call c) {
        User me = sales(c);
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        String id = str(k, "id");
        if (!State.isRenewal(str(k, "type")) && !Arrays.asList("1", "2", "3").contains(str(k, "status"))) {
            throw new Refusal("当前协议状态不能删除");
        }
        state.contracts.remove(id);
        state.agreements.values().removeIf(a -> id.equals(str(a, "contractId")));
        state.uploadFiles.values().removeIf(f -> id.equals(str(f, "contractId")));
        state.consentChoices.remove(id);
        state.suppSigns.remove(id);
        String familyId = str(k, "familyId");
        if (familyId != null && state.contractsOfFamily(familyId).isEmpty()) {
            state.families.remove(familyId);
        }
        return Reply.ok("删除成功", null);
    }

    /**
     * PassContractParam / ImmunityPassContractParam{contractId, notes, userId}：销售审核（待完善 → 已审核）或保存批注
     * （已审核时）。知情同意书有不同意的选项时批注必填；捐献协议（公库）的甲方只能是母亲。
     */
    Reply pass(Call c, boolean immunity) {
        User me = sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        String type = str(k, "type");
        if (immunity != State.isImmunity(type)) {
            throw new Refusal("协议类型不符");
        }
        state.refresh(k);
        String status = str(k, "status");
        if (signing(k)) {
            throw new Refusal("协议签署中，暂不可操作");
        }
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new Refusal("当前协议状态不能审核");
        }
        if ("1".equals(type) && State.FATHER.equals(str(k, "partyA"))) {
            throw new Refusal("捐献意向书甲方仅限新生儿母亲，请核对甲方信息后重新提交审核");
        }
        String notes = nz(c.param("notes")).trim();
        if (notes.length() > 80) {
            throw new Refusal("请输入80字以内备注");
        }
        if ("2".equals(state.hasConsentForm(k)) && notes.isEmpty()) {
            throw new Refusal("请填写批注");
        }
        if ("0".equals(str(k, "productStatus"))) {
            throw new Refusal("请先完善产品信息");
        }
        k.addProperty("notes", notes);
        k.addProperty("status", "2");
        touch(k, me);
        state.refresh(k);
        return Reply.ok("1".equals(status) ? "审核成功" : "保存成功", null);
    }

    /** CheckContractStatusParam{contractId, userId}：答 CheckContractStatusVO{contractStaus, signStatus}。 */
    Reply checkContractStatus(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        JsonObject vo = new JsonObject();
        vo.addProperty("contractStaus", str(k, "status"));
        vo.addProperty("signStatus", str(k, "signStatus"));
        return Reply.ok("查询成功", vo);
    }

    // ---------------------------------------------------------------- 产品

    /**
     * UmbilicalCordBloodsParam{contractId}：同一母亲已签约的别的协议里的脐带血产品（脐带可以绑到它上面），
     * 答 List&lt;DataDTO{agreementCode, agreementType, button, babayIndex, check}&gt;；
     * 这份协议的产品已绑定的那个 button 为 "1"，babayIndex 是绑定它的胎。
     */
    Reply listUmbilicalCordBloods(Call c) {
        User me = c.user();
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        Map<String, Integer> bound = new HashMap<>();
        for (JsonObject a : state.agreementsOf(str(k, "id"))) {
            if (!empty(str(a, "refBloodProtocolId"))) {
                bound.put(str(a, "refBloodProtocolId"), (int) State.parseLong(str(a, "babySort"), 0));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : cordBloods(k)) {
            String code = str(a, "agreementCode");
            JsonObject dto = new JsonObject();
            dto.addProperty("agreementCode", code);
            dto.addProperty("agreementType", str(a, "agreementType"));
            dto.addProperty("button", bound.containsKey(code) ? "1" : "0");
            dto.addProperty("babayIndex", bound.getOrDefault(code, 0));
            dto.addProperty("check", false);
            list.add(dto);
        }
        return Reply.ok("查询成功", list);
    }

    /** 同一母亲已签约的别的协议里有协议编号的脐带血产品 */
    private List<JsonObject> cordBloods(JsonObject k) {
        List<JsonObject> out = new ArrayList<>();
        String mother = nz(str(k, "motherIdCard")).trim();
        if (mother.isEmpty()) {
            return out;
        }
        for (JsonObject other : state.contracts.values()) {
            if (other == k || State.isImmunity(str(other, "type")) || !SIGNED.contains(str(other, "status"))
                    || !mother.equalsIgnoreCase(nz(str(other, "motherIdCard")))) {
                continue;
            }
            for (JsonObject a : state.agreementsOf(str(other, "id"))) {
                if ("1".equals(str(a, "name")) && !empty(str(a, "agreementCode"))) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    /**
     * SetUpProductParam{agreementList, babyNum, contractId, payBankStatus, storeHouse, userId, multiRoom}：销售设置产品。
     * 每条产品是 name（1 脐带血、2 脐带）、babySort、paymentType（1 分期、2 标准、3 集中）、bankWithhold 等；
     * 带本协议产品id的改那条（条码留着），其余新建，没提到的删掉。每胎至少一样；选银行代扣须不全是集中付款、
     * 且已上传代扣银行卡；脐带绑定的脐带血协议须是同一母亲已签约的。库别 storeHouse 同时是协议类型（12 自体、1 公库）。
     */
    Reply setUpProduct(Call c) {
        User me = sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        String id = str(k, "id");
        if (State.isImmunity(str(k, "type"))) {
            throw new Refusal("协议类型不符");
        }
        editable(k, "当前状态不可修改");
        JsonObject p = c.body();
        List<JsonObject> list = items(p, "agreementList");
        if (list.isEmpty()) {
            throw new Refusal("请选择产品");
        }
        String storeHouse = or(str(p, "storeHouse"), str(k, "type"));
        if (!"12".equals(storeHouse) && !"1".equals(storeHouse) && !State.isRenewal(storeHouse)) {
            throw new Refusal("请选择存储方式");
        }
        int babies = (int) State.parseLong(str(p, "babyNum"), 0);
        if (babies < 1 || babies > 4) {
            throw new Refusal("请完善信息");
        }
        Set<String> sorts = new HashSet<>();
        Set<String> slots = new HashSet<>();
        boolean allFocus = true;
        boolean withhold = false;
        Set<String> cordCodes = new HashSet<>();
        for (JsonObject a : cordBloods(k)) {
            cordCodes.add(str(a, "agreementCode"));
        }
        for (JsonObject a : list) {
            String name = str(a, "name");
            if (!"1".equals(name) && !"2".equals(name)) {
                throw new Refusal("请选择产品");
            }
            long sort = State.parseLong(str(a, "babySort"), 0);
            if (sort < 1 || sort > babies) {
                throw new Refusal("请完善信息");
            }
            if (!slots.add(sort + "/" + name)) {
                throw new Refusal("产品重复");
            }
            sorts.add(String.valueOf(sort));
            String pay = str(a, "paymentType");
            if (!Arrays.asList("1", "2", "3").contains(pay)) {
                throw new Refusal("请选择付款方式");
            }
            allFocus &= "3".equals(pay);
            withhold |= "1".equals(str(a, "bankWithhold"));
            String ref = str(a, "refBloodProtocolId");
            if (!empty(ref) && !cordCodes.contains(ref)) {
                throw new Refusal("绑定的脐带血协议不存在");
            }
        }
        if (sorts.size() < babies) {
            throw new Refusal("请完善信息");
        }
        if (withhold && allFocus) {
            throw new Refusal("协议付款方式全是集中，不能选择银行代扣");
        }
        if (withhold && state.upload(id, "6", null) == null) {
            throw new Refusal("请上传代扣银行卡");
        }

        Map<String, JsonObject> existing = new LinkedHashMap<>();
        for (JsonObject a : state.agreementsOf(id)) {
            existing.put(str(a, "id"), a);
        }
        Set<String> kept = new HashSet<>();
        boolean cordBlood = false;
        for (JsonObject a : list) {
            JsonObject row = existing.get(nz(str(a, "id")));
            String name = str(a, "name");
            String sort = String.valueOf(State.parseLong(str(a, "babySort"), 0));
            if (row == null || kept.contains(str(row, "id"))) {
                row = state.newAgreement(k, name, storeHouse, Integer.parseInt(sort));
            }
            kept.add(str(row, "id"));
            cordBlood |= "1".equals(name);
            row.addProperty("name", name);
            row.addProperty("babySort", sort);
            row.addProperty("agreementType", storeHouse);
            row.addProperty("paymentType", str(a, "paymentType"));
            row.addProperty("bankWithhold", "3".equals(str(a, "paymentType")) ? "0" : or(str(a, "bankWithhold"), "0"));
            row.addProperty("storageType", or(str(a, "storageType"), "1"));
            row.addProperty("intendedMultiRoomStorageType", or(str(a, "intendedMultiRoomStorageType"), "1"));
            String ref = str(a, "refBloodProtocolId");
            row.addProperty("refBloodProtocolId", empty(ref) ? null : ref);
            row.addProperty("refBloodProtocolCode", empty(ref) ? null : ref);
            row.addProperty("updateTime", state.now());
        }
        state.agreements.values().removeIf(a -> id.equals(str(a, "contractId")) && !kept.contains(str(a, "id")));
        k.addProperty("babyNumber", String.valueOf(babies));
        if (!State.isRenewal(str(k, "type"))) {
            k.addProperty("type", storeHouse);
        }
        k.addProperty("productType", cordBlood ? "1" : "2");
        touch(k, me);
        state.applyDiscount(k);
        state.refresh(k);
        return Reply.ok("保存成功", null);
    }

    /**
     * ImmunitySetUpProductParam{agreementList, contractId, userId}：销售改免疫细胞协议的产品：付款方式、
     * 储存期（renew，其中的年数即 agreementPeriod，按它重算价格）、套餐（intendedMultiRoomStorageType 6/7/8）。
     * 产品须是这份协议的。
     */
    Reply setImmunityUpProduct(Call c) {
        User me = sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        if (!State.isImmunity(str(k, "type"))) {
            throw new Refusal("协议类型不符");
        }
        editable(k, "当前状态不可修改");
        List<JsonObject> list = items(c.body(), "agreementList");
        if (list.isEmpty()) {
            throw new Refusal("请选择产品");
        }
        for (JsonObject a : list) {
            JsonObject row = state.agreements.get(nz(str(a, "id")));
            if (row == null || !str(k, "id").equals(str(row, "contractId"))) {
                throw new Refusal("协议产品不存在");
            }
            if (!Arrays.asList("1", "2", "3").contains(str(a, "paymentType"))) {
                throw new Refusal("请选择付款方式");
            }
            if (empty(str(a, "renew"))) {
                throw new Refusal("请选择储存期");
            }
            if (!Arrays.asList("6", "7", "8").contains(str(a, "intendedMultiRoomStorageType"))) {
                throw new Refusal("请选择套餐");
            }
        }
        for (JsonObject a : list) {
            JsonObject row = state.agreements.get(str(a, "id"));
            row.addProperty("paymentType", str(a, "paymentType"));
            row.addProperty("renew", str(a, "renew"));
            java.util.regex.Matcher years = java.util.regex.Pattern.compile("(\\d+)").matcher(str(a, "renew"));
            if (years.find()) {
                row.addProperty("agreementPeriod", years.group(1));
            }
            row.addProperty("intendedMultiRoomStorageType", str(a, "intendedMultiRoomStorageType"));
            row.addProperty("bankWithhold", or(str(a, "bankWithhold"), "0"));
            row.addProperty("updateTime", state.now());
        }
        touch(k, me);
        state.applyDiscount(k);
        state.refresh(k);
        return Reply.ok("保存成功", null);
    }

    // ---------------------------------------------------------------- 优惠

    /**
     * BuQianDuoFenDiscountParam{contractId, motherIdCard, …} / ImmunityDiscountParam{contractId, partyACardNum}：
     * 这份协议能享受的优惠（种子文件里按顺序第一个规则满足的），答 ListDiscountVO{agreementDiscount{id, code},
     * agreementDiscountInfoList}；没有时 code 为空、明细为空表。规则：secondChild 母亲另有协议，groupHospital 分娩医院是
     * 集团医院，focusPayment 全部集中付款，firstImmunity 甲方第一份免疫细胞协议。
     */
    Reply listDiscount(Call c, boolean immunity) {
        User me = sales(c);
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        if (immunity != State.isImmunity(str(k, "type"))) {
            throw new Refusal("协议类型不符");
        }
        state.refresh(k);
        String card = immunity ? c.param("partyACardNum") : c.param("motherIdCard");
        String own = immunity ? str(k, "partyACardNum") : str(k, "motherIdCard");
        if (!empty(card) && !card.trim().equalsIgnoreCase(nz(own))) {
            throw new Refusal(immunity ? "甲方证件号与协议不符" : "母亲证件号与协议不符");
        }
        JsonObject d = applicable(k);
        JsonObject vo = new JsonObject();
        JsonObject head = new JsonObject();
        head.addProperty("id", d == null ? "" : str(d, "id"));
        head.addProperty("code", d == null ? "" : str(d, "code"));
        vo.add("agreementDiscount", head);
        vo.add("agreementDiscountInfoList", d == null ? new JsonArray() : d.getAsJsonArray("agreementDiscountInfoList").deepCopy());
        return Reply.ok("查询成功", vo);
    }

    /**
     * SavaDiscountNewParam{contractId, discountCode, discountId, multiRoom} / SavaDiscountImmunityParam{…, discountInfoId}：
     * 保存优惠：须是这份协议现在能享受的那个；待完善、已审核时（补签多份时已付款、已采集）可存。按优惠重算产品价格。
     */
    Reply saveDiscount(Call c, boolean immunity) {
        User me = sales(c);
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        if (immunity != State.isImmunity(str(k, "type"))) {
            throw new Refusal("协议类型不符");
        }
        boolean multiRoom = "true".equals(c.param("multiRoom"));
        List<String> statuses = multiRoom ? Arrays.asList("6", "7") : Arrays.asList("1", "2");
        if (!statuses.contains(str(k, "status")) || signing(k)) {
            throw new Refusal("当前状态不可修改");
        }
        JsonObject d = applicable(k);
        if (d == null) {
            throw new Refusal("暂无可用优惠");
        }
        if (!str(d, "id").equals(c.param("discountId")) || !str(d, "code").equals(c.param("discountCode"))) {
            throw new Refusal("该优惠不适用于此协议");
        }
        String infoId = null;
        if (immunity) {
            infoId = c.param("discountInfoId");
            boolean found = false;
            for (JsonElement e : d.getAsJsonArray("agreementDiscountInfoList")) {
                found |= str(e.getAsJsonObject(), "id").equals(infoId);
            }
            if (!found) {
                throw new Refusal("优惠明细不存在");
            }
        }
        k.addProperty("discountId", str(d, "id"));
        k.addProperty("discountCode", str(d, "code"));
        k.addProperty("discountInfoId", infoId);
        touch(k, me);
        state.applyDiscount(k);
        state.refresh(k);
        return Reply.ok("保存成功", null);
    }

    /** 这份协议能享受的优惠；没有时 null */
    JsonObject applicable(JsonObject k) {
        boolean immunity = State.isImmunity(str(k, "type"));
        for (JsonElement e : state.seedList("discounts")) {
            JsonObject d = e.getAsJsonObject();
            boolean forImmunity = d.has("immunity") && d.get("immunity").getAsBoolean();
            if (forImmunity == immunity && rule(str(d, "rule"), k)) {
                return d;
            }
        }
        return null;
    }

    private boolean rule(String rule, JsonObject k) {
        String id = str(k, "id");
        if ("secondChild".equals(rule)) {
            String mother = nz(str(k, "motherIdCard"));
            for (JsonObject o : state.contracts.values()) {
                if (!id.equals(str(o, "id")) && !mother.isEmpty() && !State.isImmunity(str(o, "type"))
                        && mother.equalsIgnoreCase(nz(str(o, "motherIdCard")))) {
                    return true;
                }
            }
            return false;
        }
        if ("groupHospital".equals(rule)) {
            return Arrays.asList("1", "2").contains(str(k, "birthHospitalType"));
        }
        if ("focusPayment".equals(rule)) {
            List<JsonObject> list = state.agreementsOf(id);
            for (JsonObject a : list) {
                if (!"3".equals(str(a, "paymentType"))) {
                    return false;
                }
            }
            return !list.isEmpty();
        }
        if ("firstImmunity".equals(rule)) {
            String card = nz(str(k, "partyACardNum"));
            for (JsonObject o : state.contracts.values()) {
                if (!id.equals(str(o, "id")) && State.isImmunity(str(o, "type"))
                        && card.equalsIgnoreCase(nz(str(o, "partyACardNum")))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- 代扣按钮

    /** ContractParam{contractId}：能不能设置代扣账户：有不是集中付款的产品或已有代扣卡时 data "1"，否则 "0" 和原因。 */
    Reply ifHaveSuppButton(Call c) {
        JsonObject k = state.contractFor(c.user(), c.required("缺少协议id", "contractId"));
        state.refresh(k);
        if (nonFocus(k) || "1".equals(str(k, "payBankCardStatus"))) {
            return Reply.ok("可以设置代扣账户", "1");
        }
        return Reply.ok("协议付款方式全是集中，无需设置代扣账户", "0");
    }

    /**
     * ContractParam{contractId}：能不能补签代扣：已签约到已到库之间、不是免疫细胞协议、有不是集中付款的产品、
     * 还没开通银行代扣、补签代扣还没签字时 data "1"，否则 "0" 和原因。
     */
    Reply ifSureSuppBankButton(Call c) {
        JsonObject k = state.contractFor(c.user(), c.required("缺少协议id", "contractId"));
        String id = str(k, "id");
        if (State.isImmunity(str(k, "type")) || !Arrays.asList("5", "6", "7", "8", "9").contains(str(k, "status"))) {
            return Reply.ok("当前协议状态不能补签代扣", "0");
        }
        if (!nonFocus(k)) {
            return Reply.ok("协议付款方式全是集中，无需补签代扣", "0");
        }
        for (JsonObject a : state.agreementsOf(id)) {
            if ("1".equals(str(a, "bankWithhold"))) {
                return Reply.ok("协议已开通银行代扣", "0");
            }
        }
        JsonObject supp = state.suppSigns.get(id);
        if (supp != null && !"0".equals(str(supp, "signStatus"))) {
            return Reply.ok("补签代扣已签字", "0");
        }
        return Reply.ok("可以补签代扣", "1");
    }

    private boolean nonFocus(JsonObject k) {
        for (JsonObject a : state.agreementsOf(str(k, "id"))) {
            if (!"3".equals(str(a, "paymentType"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- 销售信息、免疫细胞协议

    /** (saleId)：扫到的销售二维码（销售的编码，也认id、工号），答 SalesInformationVo{id, code, name, phone}。 */
    Reply getSalesInformation(Call c) {
        User s = state.sales(c.required("请扫描销售二维码", "saleId"));
        if (s == null) {
            throw new Refusal("销售人员不存在");
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("id", s.id);
        vo.addProperty("code", s.code);
        vo.addProperty("name", s.name);
        vo.addProperty("phone", s.mobile);
        return Reply.ok("查询成功", vo);
    }

    /**
     * ImmunityInfoParam（正文）：建成人免疫细胞协议（类型 25，待完善）：甲方信息、地址、销售（salesmanCode）、
     * 健康征询的答案（题目id → 1 是 / 0 否，每题都要答，特殊题答"是"不能储存）。产品是一份免疫细胞储存。
     */
    Reply immunityContract(Call c) {
        User me = c.userOrNull();
        JsonObject p = c.body();
        if (empty(str(p, "partyAName"))) {
            throw new Refusal("请输入甲方的姓名");
        }
        String card = str(p, "partyACardNum");
        if (empty(card)) {
            throw new Refusal("请输入甲方的证件号码");
        }
        if ("4".equals(str(p, "partyACardType")) && !validIdCard(card)) {
            throw new Refusal("甲方的身份证不正确，请重新输入");
        }
        String birthday = str(p, "partyABirthday");
        if (empty(birthday)) {
            throw new Refusal("请输入甲方的出生日期");
        }
        if (!adult(date(birthday.trim(), "出生日期格式不正确"))) {
            throw new Refusal("未成年用户无法储存");
        }
        String mobile = str(p, "partyAMobile");
        if (empty(mobile) || mobile.trim().length() != 11) {
            throw new Refusal("甲方的手机号长度不正确");
        }
        if (empty(str(p, "email"))) {
            throw new Refusal("请输入邮箱");
        }
        User sales = state.sales(str(p, "salesmanCode"));
        if (sales == null) {
            throw new Refusal("请扫描销售二维码");
        }
        JsonObject answers = p.has("healthAnswer") && p.get("healthAnswer").isJsonObject()
                ? p.getAsJsonObject("healthAnswer") : new JsonObject();
        for (JsonElement e : state.seedList("immunityConsentForms")) {
            JsonObject q = e.getAsJsonObject();
            String a = str(answers, str(q, "id"));
            if (!"0".equals(a) && !"1".equals(a)) {
                throw new Refusal("请选择问题“" + str(q, "question") + "”的答案");
            }
            if ("1".equals(str(q, "special")) && "1".equals(a)) {
                throw new Refusal("健康征询结果不满足细胞存储的必要条件");
            }
        }
        String now = state.now();
        JsonObject family = new JsonObject();
        family.addProperty("id", state.nextId());
        copyFamily(p, family);
        family.addProperty("createBy", me == null ? null : me.id);
        family.addProperty("createTime", now);
        family.addProperty("deleted", "0");
        state.families.put(str(family, "id"), family);

        JsonObject k = new JsonObject();
        String id = state.nextId();
        k.addProperty("id", id);
        k.addProperty("type", "25");
        k.addProperty("status", "1");
        k.addProperty("productType", "6");
        k.addProperty("familyId", str(family, "id"));
        k.addProperty("contractDate", state.today());
        k.addProperty("createTime", now);
        k.addProperty("createBy", me == null ? null : me.id);
        k.addProperty("signFrom", me == null ? "2" : String.valueOf(me.loginType));
        k.addProperty("healthAnswer", Reply.GSON.toJson(answers));
        k.addProperty("healthAnswerVersion", str(p, "healthQuestionVersion"));
        state.assignSales(k, sales);
        state.contractDefaults(k);
        state.contracts.put(id, k);
        state.newAgreement(k, "6", "25", 1);
        state.refresh(k);
        return Reply.ok("提交成功", id);
    }

    /** (contractId)：甲方是否成年（按甲方生日，没有时按身份证号），答 FindAdultOrNotVo{result}。 */
    Reply findAdultOrNot(Call c) {
        JsonObject k = state.contractFor(c.user(), c.required("缺少协议id", "contractId"));
        state.refresh(k);
        String birthday = str(k, "partyABirthday");
        String card = nz(str(k, "partyACardNum")).trim();
        if (empty(birthday) && card.length() == 18) {
            birthday = card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14);
        }
        boolean result = true;
        if (!empty(birthday)) {
            try {
                result = adult(date(birthday.trim(), "出生日期格式不正确"));
            } catch (Refusal r) {
                result = true;
            }
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("result", result);
        return Reply.ok("查询成功", vo);
    }

    private boolean adult(String birthday) {
        return !LocalDate.parse(birthday).plusYears(18).isAfter(LocalDate.parse(state.today()));
    }

    // ---------------------------------------------------------------- 实名认证（e签宝的替身）

    /** (name, gmsfzh, docType)：开一个实名认证流程，答 AuthorizatonVo{authFlowId, authUrl, authShortUrl}，地址是本服务的认证页。 */
    Reply authentication(Call c) {
        String name = c.required("请输入姓名", "name");
        String idNo = c.required("请输入证件号码", "gmsfzh").toUpperCase();
        String docType = or(c.param("docType"), "4");
        JsonObject flow = new JsonObject();
        String flowId = "AF" + state.randomHex(8);
        flow.addProperty("authFlowId", flowId);
        flow.addProperty("name", name);
        flow.addProperty("idNo", idNo);
        flow.addProperty("docType", docType);
        flow.addProperty("status", "0");
        flow.addProperty("createTime", state.clock.getAsLong());
        flow.addProperty("updateTime", state.clock.getAsLong());
        state.authFlows.put(flowId, flow);
        JsonObject vo = new JsonObject();
        String url = c.baseUri() + "/pages/realname?authFlowId=" + enc(flowId);
        vo.addProperty("authFlowId", flowId);
        vo.addProperty("authUrl", url);
        vo.addProperty("authShortUrl", url);
        return Reply.ok("发起成功", vo);
    }

    /**
     * 实名认证结果，两种形式（同一路径）：(authFlowId) 答这个流程的 AuthorizatonResultVo2（realNameStatus 1 已认证）；
     * (name, idNo, type) 答这个人的 AuthorizatonResultVo（做过实名认证的 realnameStatus 1、带认证时的手机号；
     * 没做过的 realnameStatus 0、没有账号信息；姓名和证件号对不上时拒绝）。
     */
    Reply getAuthorizatonResult(Call c) {
        String flowId = c.param("authFlowId");
        if (!empty(flowId)) {
            JsonObject flow = state.authFlows.get(flowId.trim());
            if (flow == null) {
                throw new Refusal("认证流程不存在");
            }
            boolean done = "1".equals(str(flow, "status"));
            JsonObject person = new JsonObject();
            person.addProperty("psnId", "PSN" + str(flow, "idNo"));
            person.add("psnAccount", account(str(flow, "mobile")));
            person.add("psnInfo", psnInfo(flow));
            JsonObject info = new JsonObject();
            info.addProperty("authFlowCreateTime", flow.get("createTime").getAsLong());
            info.addProperty("authFlowUpdateTime", flow.get("updateTime").getAsLong());
            info.addProperty("psnAuthMode", "PSN_MOBILE3");
            info.addProperty("willingnessAuthModes", "CODE_SMS");
            info.add("person", person);
            JsonObject vo = new JsonObject();
            vo.addProperty("authFlowId", str(flow, "authFlowId"));
            vo.addProperty("authUrl", c.baseUri() + "/pages/realname?authFlowId=" + enc(str(flow, "authFlowId")));
            vo.add("authInfo", info);
            vo.addProperty("authorizedStatus", done ? 1 : 0);
            vo.addProperty("realNameStatus", done ? 1 : 0);
            vo.addProperty("realNameOrWillingness", "REALNAME");
            return Reply.ok("查询成功", vo);
        }
        String name = c.required("请输入姓名", "name");
        String idNo = c.required("请输入证件号码", "idNo").toUpperCase();
        JsonObject known = state.realNames.get(idNo);
        JsonObject vo = new JsonObject();
        if (known == null) {
            vo.addProperty("realnameStatus", 0);
            vo.addProperty("authorizeUserInfo", false);
            return Reply.ok("未实名认证", vo);
        }
        if (!name.equals(str(known, "name"))) {
            throw new Refusal("姓名与证件号的实名信息不一致");
        }
        vo.add("psnAccount", account(str(known, "mobile")));
        vo.add("psnInfo", psnInfo(known));
        vo.addProperty("realnameStatus", 1);
        vo.addProperty("authorizeUserInfo", true);
        vo.addProperty("psnId", "PSN" + idNo);
        return Reply.ok("已实名认证", vo);
    }

    private static JsonObject account(String mobile) {
        JsonObject a = new JsonObject();
        a.addProperty("accountMobile", mobile);
        return a;
    }

    private static JsonObject psnInfo(JsonObject person) {
        JsonObject i = new JsonObject();
        i.addProperty("psnName", str(person, "name"));
        i.addProperty("psnIDCardNum", str(person, "idNo"));
        i.addProperty("psnIDCardType", credType(str(person, "docType")));
        i.addProperty("psnMobile", str(person, "mobile"));
        i.addProperty("psnIdentityVerify", true);
        return i;
    }

    /** 证件类型代码（App的 1 护照 … 4 身份证 … 7 港澳 8 澳门）在e签宝里的名字 */
    private static String credType(String docType) {
        switch (nz(docType)) {
            case "1":
                return "CRED_PSN_PASSPORT";
            case "3":
            case "5":
                return "CRED_PSN_CH_TWCARD";
            case "7":
                return "CRED_PSN_CH_HONGKONG";
            case "8":
                return "CRED_PSN_CH_MACAO";
            default:
                return "CRED_PSN_CH_IDCARD";
        }
    }

    /** GET /pages/realname?authFlowId=：认证页（App在 EsignH5Activity 里打开），填认证手机号后确认 */
    Reply realNamePage(Call c) {
        JsonObject flow = state.authFlows.get(nz(c.param("authFlowId")).trim());
        if (flow == null) {
            return Pages.page(404, "实名认证", "<p>认证流程不存在</p>");
        }
        if ("1".equals(str(flow, "status"))) {
            return Pages.page(200, "实名认证", "<p>" + Pages.esc(str(flow, "name")) + "，您已完成实名认证，请返回App。</p>");
        }
        String body = "<p>姓名：" + Pages.esc(str(flow, "name")) + "</p>"
                + "<p>证件号：" + Pages.esc(Pages.mask(str(flow, "idNo"))) + "</p>"
                + "<form method=\"get\" action=\"/pages/realname/confirm\">"
                + "<input type=\"hidden\" name=\"authFlowId\" value=\"" + Pages.esc(str(flow, "authFlowId")) + "\">"
                + "<p>手机号：<input type=\"tel\" name=\"mobile\" maxlength=\"11\"></p>"
                + "<p><button type=\"submit\">确认认证</button></p></form>";
        return Pages.page(200, "实名认证", body);
    }

    /** GET /pages/realname/confirm?authFlowId=&amp;mobile=：完成认证，记下这个人（之后按证件号也能查到） */
    Reply realNameConfirm(Call c) {
        JsonObject flow = state.authFlows.get(nz(c.param("authFlowId")).trim());
        if (flow == null) {
            return Pages.page(404, "实名认证", "<p>认证流程不存在</p>");
        }
        String mobile = nz(c.param("mobile")).trim();
        if (!State.isMobile(mobile)) {
            return Pages.page(400, "实名认证", "<p>手机号格式不正确</p>");
        }
        flow.addProperty("mobile", mobile);
        flow.addProperty("status", "1");
        flow.addProperty("updateTime", state.clock.getAsLong());
        JsonObject person = new JsonObject();
        person.addProperty("name", str(flow, "name"));
        person.addProperty("idNo", str(flow, "idNo"));
        person.addProperty("docType", str(flow, "docType"));
        person.addProperty("mobile", mobile);
        state.realNames.put(str(flow, "idNo"), person);
        return Pages.page(200, "实名认证", "<p>认证成功，请返回App。</p>");
    }

    // ---------------------------------------------------------------- 小工具

    /** 登录的销售；客户拒绝 */
    static User sales(Call c) {
        User me = c.user();
        if (!me.isSales()) {
            throw new Refusal("无权操作");
        }
        return me;
    }

    /** 签字中（已审核或变更中、signStatus "1"） */
    static boolean signing(JsonObject k) {
        return Arrays.asList("2", "3").contains(str(k, "status")) && "1".equals(str(k, "signStatus"));
    }

    /** 只有待完善、已审核且不在签字中的协议可改；否则以 msg 拒绝 */
    static void editable(JsonObject k, String msg) {
        if (signing(k)) {
            throw new Refusal("协议签署中，暂不可操作");
        }
        if (!Arrays.asList("1", "2").contains(str(k, "status"))) {
            throw new Refusal(msg);
        }
    }

    void touch(JsonObject k, User me) {
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me == null ? null : me.id);
    }

    /** 正文里一个对象数组字段 */
    static List<JsonObject> items(JsonObject p, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = p.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x != null && x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** 18位身份证号的校验位 */
    static boolean validIdCard(String s) {
        String id = s == null ? "" : s.trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String or(String s, String dflt) {
        return empty(s) ? dflt : s.trim();
    }

    private static String trimToNull(String s) {
        return empty(s) ? null : s.trim();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
