/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.jalrara.backend.Router.Access.TOKEN;
import static com.jalrara.backend.State.str;

/**
 * 采血登记：AgreementCollectControllerApi 的采血记录路径（销售的采血列表、按协议编号匹配、查重、保存脐血和免疫细胞采血记录）
 * 和 DriverControllerApi 的两条路径（把记录匹配到协议上、记录的采血照片）。
 * 记录（AgreementCollect 的字段，另有后台自用的 salesUserId、contractId）在 state.collects 里；
 * 种子：seed.json 的 "collects"：司机报上来、销售还没确认的记录（collectStatus 10）和已取血的记录。
 * 采血状态：10 未确认，1 已确认（销售登记过），2 已取血，3 已接收，4 已到库；免疫细胞另有 5/6 未查血（有预约、还没有记录的协议）。
 * 销售看得到的记录：采血医院是他负责的医院、他登记的、或协议是他的。
 */
public class BloodController {

    /** App 的 check_blood_repeat_hint：App 拿应答的 data 同它逐字比较，相同时先问一句再保存 */
    static final String REPEAT_HINT = "该协议已有采血记录，是否继续保存？";
    static final String IMMUNITY = "25";
    private static final int PAGE_SIZE = 10;
    private static final List<String> INTERNAL = Arrays.asList("salesUserId", "contractId");
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final State state;

    public BloodController(State state) {
        this.state = state;
        seed();
    }

    public void register(Router r) {
        r.add("/agreementCollect/collectListBySalesman", TOKEN, this::collectListBySalesman);
        r.add("/agreementCollect/matchAgreementBySalesman", TOKEN, this::matchAgreementBySalesman);
        r.add("/agreementCollect/checkAlreadySaveCollectRecord", TOKEN, this::checkAlreadySaveCollectRecord);
        r.add("/agreementCollect/saveCollectRecordBySalesman", TOKEN, c -> save(c, false));
        r.add("/agreementCollect/saveImmunityCollectRecordBySalesman", TOKEN, c -> save(c, true));
        r.add("/driver/matchButton", TOKEN, this::matchButton);
        r.add("/driver/getSearchBloodFile", TOKEN, this::getSearchBloodFile);
    }

    /** 种子记录放进 state.collects（只放一次）；匹配上的从协议补齐产妇、医院、销售、库型、产品。 */
    private void seed() {
        synchronized (state) {
            for (JsonElement e : state.seedList("collects")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.remove("_about");
                if (state.collects.containsKey(str(r, "id"))) {
                    continue;
                }
                JsonObject h = state.hospital(str(r, "collectHospitalCode"));
                r.addProperty("collectHospitalName", h == null ? null : str(h, "hospitalName"));
                if (str(r, "motherNameBySalesman") == null) {
                    r.addProperty("motherNameBySalesman", str(r, "motherNameByDriver"));
                }
                JsonObject a = product(str(r, "agreementCode"));
                if ("1".equals(str(r, "matchStatus")) && a != null) {
                    fill(r, a);
                }
                for (String[] kv : new String[][]{{"deleted", "0"}, {"vernesStatus", "0"}, {"updateTime", str(r, "createTime")}}) {
                    if (str(r, kv[0]) == null) {
                        r.addProperty(kv[0], kv[1]);
                    }
                }
                r.addProperty("collectStatusName", statusName(str(r, "collectStatus")));
                state.collects.put(str(r, "id"), r);
            }
        }
    }

    // ---------------------------------------------------------------- 列表

    /**
     * CollectListParam：clientType "2" 是免疫细胞的记录（库型 25），其余是脐血、脐带的。按采血状态、采血医院（编码或名称的一段）、
     * 产妇姓名或协议编号（likeStr）、登记日期（searchBloodStartDate..EndDate）、库型（agreementType）、产品（name 1 脐血 2 脐带
     * 6 免疫细胞）、匹配状态、母血状态（vernesStatus）、两种母血管数的范围筛，新的在前，每页10条；答 CollectListVO{agreementCollectList,
     * sourceNum 总条数}。免疫细胞的未查血（5/6）是有预约、还没有采血记录的协议。
     */
    Reply collectListBySalesman(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        boolean immunity = "2".equals(c.param("clientType"));
        String status = c.param("collectStatus");
        List<JsonObject> rows = immunity && ("5".equals(status) || "6".equals(status))
                ? untested(me, c.param("collectHospitalCode"), c.param("likeStr"))
                : records(c, me, immunity, status);
        long page = Math.max(1, State.parseLong(c.param("currentPage"), 1));
        JsonArray list = new JsonArray();
        for (int i = (int) ((page - 1) * PAGE_SIZE); i < rows.size() && i < page * PAGE_SIZE; i++) {
            list.add(view(rows.get(i)));
        }
        JsonObject vo = new JsonObject();
        vo.add("agreementCollectList", list);
        vo.addProperty("sourceNum", rows.size());
        return Reply.ok("查询成功", vo);
    }

    private List<JsonObject> records(Call c, User me, boolean immunity, String status) {
        String hospitalCode = c.param("collectHospitalCode");
        String hospitalName = c.param("collectHospitalName");
        String like = c.param("likeStr");
        LocalDate from = day(c.param("searchBloodStartDate"));
        LocalDate to = day(c.param("searchBloodEndDate"));
        String keepType = c.param("agreementType");
        String product = c.param("name");
        String match = c.param("matchStatus");
        String vernes = c.param("vernesStatus");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.collects.values()) {
            if ("1".equals(str(r, "deleted")) || !visible(me, r) || immunity != IMMUNITY.equals(str(r, "keepType"))) {
                continue;
            }
            LocalDate on = day(State.firstNonEmpty(str(r, "recordTime"), str(r, "createTime")));
            if (!empty(status) && !status.equals(str(r, "collectStatus"))
                    || !empty(hospitalCode) && !hospitalCode.equals(str(r, "collectHospitalCode"))
                    || !empty(hospitalName) && !State.nz(str(r, "collectHospitalName")).contains(hospitalName.trim())
                    || !empty(like) && !contains(r, like.trim(), "motherNameBySalesman", "motherNameByDriver", "agreementCode")
                    || from != null && (on == null || on.isBefore(from))
                    || to != null && (on == null || on.isAfter(to))
                    || !empty(keepType) && !keepType.equals(str(r, "keepType"))
                    || "1".equals(product) && !"1".equals(str(r, "hasCordBlood"))
                    || "2".equals(product) && !"1".equals(str(r, "hasUmbilicalBlood"))
                    || "6".equals(product) && !IMMUNITY.equals(str(r, "keepType"))
                    || !empty(match) && !match.equals(str(r, "matchStatus"))
                    || !empty(vernes) && !vernes.equals(State.nz(str(r, "vernesStatus")).isEmpty() ? "0" : str(r, "vernesStatus"))
                    || !inRange(tubes(r, "vernesNum"), c.param("vernesFristNumStart"), c.param("vernesFristNumEnd"))
                    || !inRange(tubes(r, "vernesSecondNum"), c.param("vernesSecondNumStart"), c.param("vernesSecondNumEnd"))) {
                continue;
            }
            out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject r) -> State.nz(str(r, "createTime")))
                .thenComparing(r -> State.parseLong(str(r, "id").replaceAll("\\D", ""), 0)).reversed());
        return out;
    }

    /** 免疫细胞的未查血：这个销售的免疫细胞协议里，有没取消的预约（医院是给出的这家）、还没有采血记录的 */
    private List<JsonObject> untested(User me, String hospitalCode, String like) {
        ReservationState rs = ReservationState.of(state);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : state.contracts.values()) {
            JsonObject booked = rs.active(str(k, "id"));
            ReservationState.Slot slot = booked == null ? null : rs.slotOf(booked);
            if (slot == null || "1".equals(str(k, "deleted")) || !me.id.equals(str(k, "salesUserId"))
                    || !State.isImmunity(str(k, "type")) || !empty(hospitalCode) && !hospitalCode.equals(slot.hospitalCode)) {
                continue;
            }
            for (JsonObject a : state.agreementsOf(str(k, "id"))) {
                String code = str(a, "agreementCode");
                if (empty(code) || "1".equals(str(a, "deleted")) || !saved(code, null, true).isEmpty()) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("agreementCode", code);
                fill(r, a);
                JsonObject h = state.hospital(slot.hospitalCode);
                r.addProperty("collectHospitalCode", slot.hospitalCode);
                r.addProperty("collectHospitalName", h == null ? null : str(h, "hospitalName"));
                r.addProperty("plannedCollectionDate", slot.date.toString());
                r.addProperty("plannedCollectionTime", slot.date + " " + hm(slot.startTime) + "-" + hm(slot.endTime));
                r.addProperty("matchStatus", "1");
                r.addProperty("collectStatus", "6");
                r.addProperty("collectStatusName", statusName("6"));
                r.addProperty("createTime", str(booked, "createTime"));
                if (empty(like) || contains(r, like.trim(), "motherNameBySalesman", "agreementCode")) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- 匹配、查重、保存

    /**
     * MatchAgreementParam{agreementCode, userId}：这个编号上销售还没确认的记录（isMatch 是它的匹配状态）；没有时按编号找协议，
     * 答一条从协议填好的新记录（没有id，isMatch "1"）；协议也没有时 agreementCollect 为 null、isMatch "0"。
     */
    Reply matchAgreementBySalesman(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        String code = c.required("请输入协议编号", "agreementCode");
        JsonObject pending = null;
        for (JsonObject r : state.collects.values()) {
            if (code.equalsIgnoreCase(State.nz(str(r, "agreementCode"))) && "10".equals(str(r, "collectStatus"))
                    && !"1".equals(str(r, "deleted")) && visible(me, r)) {
                pending = r;
            }
        }
        JsonObject vo = new JsonObject();
        if (pending != null) {
            vo.add("agreementCollect", view(pending));
            vo.addProperty("isMatch", str(pending, "matchStatus"));
            return Reply.ok("查询成功", vo);
        }
        JsonObject a = product(code);
        if (a != null) {
            mineContract(me, a);
            JsonObject r = new JsonObject();
            fill(r, a);
            r.addProperty("matchStatus", "1");
            vo.add("agreementCollect", view(r));
        }
        vo.addProperty("isMatch", a == null ? "0" : "1");
        return Reply.ok("查询成功", vo);
    }

    /** SaveCollectRecordParam：这个协议编号已有销售登记过的（别的）记录时，data 是 App 的重复提示，否则 null。 */
    Reply checkAlreadySaveCollectRecord(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject ac = collect(c);
        String code = required(ac, "agreementCode", "请输入协议编号");
        boolean immunity = IMMUNITY.equals(str(ac, "keepType"));
        JsonObject a = product(code);
        if (a != null) {
            immunity = State.isImmunity(str(state.contract(str(a, "contractId")), "type"));
        }
        return Reply.ok("查询成功", saved(code, str(ac, "id"), immunity).isEmpty() ? null : REPEAT_HINT);
    }

    /**
     * SaveCollectRecordParam{agreementCollect, type, userId}：销售登记一次采血。带 id 的是确认那条记录，否则新建一条（同一编号已有
     * 登记过的记录时，新的这条是补母亲采血，vernesStatus "1"）。编号能找到协议时匹配上，从协议补齐产妇、销售、库型。
     * 脐血：采集时间（不晚于现在）、三条查血确认（有“否”时须写情况说明）、产品（脐血、脐带或母血管）、采血医院（销售负责的）必填。
     * 免疫细胞：采集时间、医院存放点、产品（至少一种、管数至少1）必填。保存后是已确认（1）。
     */
    Reply save(Call c, boolean immunity) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject ac = collect(c);
        String code = required(ac, "agreementCode", "请输入协议编号");
        String time = required(ac, "childBirthTimeBySalesman", "请选择采集时间");
        try {
            if (LocalDateTime.parse(time.length() > 16 ? time.substring(0, 16) : time, MINUTES)
                    .isAfter(LocalDateTime.parse(state.now().substring(0, 16), MINUTES))) {
                throw new Refusal("采集时间不能大于当前时间");
            }
        } catch (DateTimeParseException e) {
            throw new Refusal("采集时间格式错误");
        }
        boolean cord = "1".equals(str(ac, "hasCordBlood"));
        boolean umbilical = "1".equals(str(ac, "hasUmbilicalBlood"));
        String hospitalCode = required(ac, "collectHospitalCode", "请选择医院");
        JsonObject h = state.hospital(hospitalCode);
        if (h == null) {
            throw new Refusal("医院不存在");
        }
        if (immunity) {
            required(ac, "hospitalSamplingPoint", "请输入医院存放点");
            if (!cord && !umbilical) {
                throw new Refusal("请选择产品");
            }
            if (State.parseLong(str(ac, "bloodCollectionTubesNum"), 0) < 1) {
                throw new Refusal("管数不能少于1");
            }
        } else {
            boolean no = false;
            for (int i = 1; i <= 3; i++) {
                String line = str(ac, "searchBloodSureContextLine" + i);
                if (!"1".equals(line) && !"2".equals(line)) {
                    throw new Refusal("请选择查血确认内容");
                }
                no |= "2".equals(line);
            }
            if (no && empty(str(ac, "remarks"))) {
                throw new Refusal("请填写异常情况说明");
            }
            long first = tubes(ac, "vernesNum");
            long second = tubes(ac, "vernesSecondNum");
            if (first < 0 || first > 2 || second < 0 || second > 2) {
                throw new Refusal("母血管数不正确");
            }
            if (!cord && !umbilical && first == 0 && second == 0) {
                throw new Refusal("请选择产品");
            }
            if (!me.hospitalCodes.contains(hospitalCode)) {
                throw new Refusal("您不负责该医院的采血");
            }
        }
        JsonObject a = product(code);
        if (a != null) {
            mineContract(me, a);
            if (immunity != State.isImmunity(str(state.contract(str(a, "contractId")), "type"))) {
                throw new Refusal(immunity ? "该协议不是免疫细胞协议" : "免疫细胞协议请在免疫细胞采血中登记");
            }
        } else if (empty(str(ac, "motherNameBySalesman"))) {
            throw new Refusal("请输入产妇姓名");
        }
        String id = str(ac, "id");
        JsonObject r;
        if (!empty(id)) {
            r = state.collects.get(id.trim());
            if (r == null || "1".equals(str(r, "deleted")) || !visible(me, r)) {
                throw new Refusal("采血记录不存在");
            }
            if (!code.equalsIgnoreCase(State.nz(str(r, "agreementCode")))) {
                throw new Refusal("协议编号与采血记录不符");
            }
        } else {
            r = new JsonObject();
            r.addProperty("id", state.nextId());
            r.addProperty("createBy", me.id);
            r.addProperty("createTime", state.now());
            r.addProperty("deleted", "0");
            r.addProperty("vernesStatus", saved(code, null, immunity).isEmpty() ? "0" : "1");
        }
        r.addProperty("agreementCode", code);
        if (a != null) {
            fill(r, a);
            r.addProperty("matchStatus", "1");
        } else {
            r.addProperty("matchStatus", "0");
            r.addProperty("motherNameBySalesman", str(ac, "motherNameBySalesman").trim());
            r.addProperty("salesmanCode", me.code);
            r.addProperty("salesmanName", me.name);
            if (immunity) {
                r.addProperty("keepType", IMMUNITY);
            }
        }
        String[] fields = immunity
                ? new String[]{"childBirthTimeBySalesman", "hasCordBlood", "hasUmbilicalBlood", "hospitalSamplingPoint", "bloodCollectionTubesNum"}
                : new String[]{"childBirthTimeBySalesman", "hasCordBlood", "hasUmbilicalBlood", "remarks", "fridgeTypeBySalesman",
                "vernesNumBySalesman", "vernesSecondNumBySalesman", "searchBloodSureContextLine1", "searchBloodSureContextLine2",
                "searchBloodSureContextLine3"};
        for (String k : fields) {
            r.addProperty(k, str(ac, k));
        }
        r.addProperty("collectHospitalCode", hospitalCode);
        r.addProperty("collectHospitalName", str(h, "hospitalName"));
        r.addProperty("collectStatus", "1");
        r.addProperty("collectStatusName", statusName("1"));
        r.addProperty("personnelCodeConfirm", me.code);
        r.addProperty("salesUserId", me.id);
        r.addProperty("recordTime", state.now());
        r.addProperty("updateTime", state.now());
        r.addProperty("updateBy", me.id);
        state.collects.put(str(r, "id"), r);
        return Reply.ok("保存成功", null);
    }

    /**
     * MatchAgreementParam{agreementCode, userId}：把这个编号上还没匹配的记录匹配到协议上（从协议补齐产妇、销售、库型、产品）。
     * 没有要匹配的记录、编号找不到协议时拒绝。
     */
    Reply matchButton(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        String code = c.required("请输入协议编号", "agreementCode");
        List<JsonObject> unmatched = new ArrayList<>();
        for (JsonObject r : state.collects.values()) {
            if (code.equalsIgnoreCase(State.nz(str(r, "agreementCode"))) && "0".equals(str(r, "matchStatus"))
                    && !"1".equals(str(r, "deleted")) && visible(me, r)) {
                unmatched.add(r);
            }
        }
        if (unmatched.isEmpty()) {
            throw new Refusal("没有需要匹配的采血记录");
        }
        JsonObject a = product(code);
        if (a == null) {
            throw new Refusal("未找到该编号的协议，请核对协议编号");
        }
        mineContract(me, a);
        for (JsonObject r : unmatched) {
            fill(r, a);
            r.addProperty("matchStatus", "1");
            r.addProperty("updateTime", state.now());
            r.addProperty("updateBy", me.id);
        }
        return Reply.ok("匹配成功", null);
    }

    /** (id)：采血记录上登记的照片，答 SearchBloodFileVO{uploadFileList: List&lt;UploadFile&gt;}。 */
    Reply getSearchBloodFile(Call c) {
        User me = ContractController.sales(c);
        String id = c.required("缺少采血记录id", "id");
        JsonObject r = state.collects.get(id);
        if (r == null || "1".equals(str(r, "deleted")) || !visible(me, r)) {
            throw new Refusal("采血记录不存在");
        }
        JsonArray files = new JsonArray();
        for (JsonObject f : state.uploadFiles.values()) {
            if (id.equals(str(f, "searchBloodId"))) {
                files.add(f.deepCopy());
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("uploadFileList", files);
        return Reply.ok("查询成功", vo);
    }

    // ---------------------------------------------------------------- 小工具

    /** 销售看得到的记录：采血医院是他负责的、他登记的、或协议是他的 */
    private boolean visible(User me, JsonObject r) {
        if (me.hospitalCodes.contains(State.nz(str(r, "collectHospitalCode"))) || me.id.equals(str(r, "salesUserId"))) {
            return true;
        }
        JsonObject k = state.contractOrNull(str(r, "contractId"));
        return k != null && me.id.equals(str(k, "salesUserId"));
    }

    /** 编号上销售登记过的（已确认及以后的）记录，除了 exceptId；immunity 分开免疫细胞和脐血的 */
    private List<JsonObject> saved(String code, String exceptId, boolean immunity) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.collects.values()) {
            if (code.equalsIgnoreCase(State.nz(str(r, "agreementCode"))) && !"10".equals(str(r, "collectStatus"))
                    && !"1".equals(str(r, "deleted")) && immunity == IMMUNITY.equals(str(r, "keepType"))
                    && (exceptId == null || !exceptId.trim().equals(str(r, "id")))) {
                out.add(r);
            }
        }
        return out;
    }

    /** 有这个协议编号（不分大小写）的产品，协议和产品都没删；没有时 null */
    private JsonObject product(String code) {
        if (empty(code)) {
            return null;
        }
        for (JsonObject a : state.agreements.values()) {
            JsonObject k = state.contractOrNull(str(a, "contractId"));
            if (code.trim().equalsIgnoreCase(State.nz(str(a, "agreementCode"))) && !"1".equals(str(a, "deleted"))
                    && k != null && !"1".equals(str(k, "deleted"))) {
                return a;
            }
        }
        return null;
    }

    /** 协议须是这个销售的 */
    private void mineContract(User me, JsonObject a) {
        if (!me.id.equals(str(state.contract(str(a, "contractId")), "salesUserId"))) {
            throw new Refusal("该协议不是您的客户的协议");
        }
    }

    /** 从产品和它的协议补齐记录：编号、产妇（免疫细胞是甲方）、产前医院、销售、库型（协议类型），还没有产品时按这个产品（免疫细胞两样都是"2"） */
    private void fill(JsonObject r, JsonObject a) {
        JsonObject k = state.refresh(state.contract(str(a, "contractId")));
        r.addProperty("agreementCode", str(a, "agreementCode"));
        r.addProperty("contractId", str(k, "id"));
        r.addProperty("motherNameBySalesman", State.isPartyASelf(str(k, "type")) ? str(k, "partyAName") : str(k, "motherName"));
        r.addProperty("preBirthHospitalName", str(k, "preBirthHospitalName"));
        r.addProperty("salesmanCode", str(k, "salesmanCode"));
        r.addProperty("salesmanName", str(k, "salesmanName"));
        r.addProperty("keepType", str(k, "type"));
        if (str(r, "hasCordBlood") == null && str(r, "hasUmbilicalBlood") == null) {
            r.addProperty("hasCordBlood", "1".equals(str(a, "name")) ? "1" : "2");
            r.addProperty("hasUmbilicalBlood", "2".equals(str(a, "name")) ? "1" : "2");
        }
    }

    /** 请求正文里的 agreementCollect */
    private static JsonObject collect(Call c) {
        JsonElement e = c.body().get("agreementCollect");
        if (e == null || !e.isJsonObject()) {
            throw new Refusal("缺少采血信息");
        }
        return e.getAsJsonObject();
    }

    private static String required(JsonObject o, String key, String msg) {
        String v = str(o, key);
        if (empty(v)) {
            throw new Refusal(msg);
        }
        return v.trim();
    }

    /** 发给App的样子：去掉后台自用的字段 */
    private static JsonObject view(JsonObject r) {
        JsonObject v = r.deepCopy();
        for (String k : INTERNAL) {
            v.remove(k);
        }
        return v;
    }

    /** 母血管数：销售登记的，没有时司机报的，都没有时 0；不是数时 -1 */
    private static long tubes(JsonObject r, String prefix) {
        String v = State.firstNonEmpty(str(r, prefix + "BySalesman"), str(r, prefix + "ByDriver"));
        return empty(v) ? 0 : State.parseLong(v, -1);
    }

    private static boolean inRange(long v, String from, String to) {
        return (empty(from) || v >= State.parseLong(from, Long.MIN_VALUE)) && (empty(to) || v <= State.parseLong(to, Long.MAX_VALUE));
    }

    /** yyyy-MM-dd（月、日可以只有一位，后面可以跟着时间）；空或读不出时 null */
    private static LocalDate day(String s) {
        if (empty(s)) {
            return null;
        }
        String[] p = s.trim().split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean contains(JsonObject r, String text, String... keys) {
        for (String k : keys) {
            if (State.nz(str(r, k)).toUpperCase().contains(text.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    private static String hm(String time) {
        return time != null && time.length() >= 5 ? time.substring(0, 5) : State.nz(time);
    }

    static String statusName(String status) {
        switch (State.nz(status)) {
            case "10":
                return "未确认";
            case "1":
                return "已确认";
            case "2":
                return "已取血";
            case "3":
                return "已接收";
            case "4":
                return "已到库";
            case "5":
            case "6":
                return "未查血";
            default:
                return null;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
