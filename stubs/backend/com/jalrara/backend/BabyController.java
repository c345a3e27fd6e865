/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.regex.Pattern;

import static com.jalrara.backend.Router.Access.TOKEN;

/**
 * BabyControllerApi 的路径：客户名下协议的宝宝（HomeState.babiesOf）的列表、资料、证件类型、修改资料。
 * 证件类型来自 seed.json 的 "childPaperTypes"，改过的资料存在 HomeState.babies。
 */
public class BabyController {

    /** 证件类型里的身份证（号码按身份证核对，性别、生日从号码里读） */
    static final String ID_CARD_TYPE = "1";
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dX]");
    private static final Pattern OTHER_NUMBER = Pattern.compile("[A-Za-z0-9()（）-]{5,30}");

    private final State state;
    private final HomeState home;

    public BabyController(State state) {
        this.state = state;
        this.home = HomeState.of(state);
    }

    public void register(Router r) {
        r.add("/baby/getBabyList", TOKEN, this::getBabyList);
        r.add("/baby/getBaby", TOKEN, this::getBaby);
        r.add("/baby/getChildPaperType", TOKEN, this::getChildPaperType);
        r.add("/baby/editBabyInfo", TOKEN, this::editBabyInfo);
    }

    /**
     * BabyListParam{userId, agreementCode}：登录客户的宝宝；agreementCode 是搜索框的文字，为空时全部，
     * 否则是协议编号、储存编号、宝宝或产妇姓名里含有它的。答 List&lt;BabyInfoBean&gt;。
     */
    Reply getBabyList(Call c) {
        User u = customer(c);
        String k = c.param("agreementCode");
        k = k == null ? "" : k.trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (HomeState.Baby b : home.babiesOf(u)) {
            JsonObject vo = new JsonObject();
            vo.addProperty("refBloodProtocolId", b.id);
            vo.addProperty("motherName", State.str(b.contract, "motherName"));
            vo.addProperty("bloodProtocolId", State.str(b.blood, "agreementCode"));
            vo.addProperty("bloodStorageId", State.str(b.blood, "storageId"));
            vo.addProperty("umbilicalProtocolId", State.str(b.umbilical, "agreementCode"));
            vo.addProperty("umbilicalStorageId", State.str(b.umbilical, "storageId"));
            if (k.isEmpty() || matches(k, vo, "bloodProtocolId", "bloodStorageId", "umbilicalProtocolId",
                    "umbilicalStorageId", "motherName") || matches(k, home.infoOf(b), "childName")) {
                list.add(vo);
            }
        }
        return Reply.ok("查询成功", list);
    }

    /** BabyEditParam{userId, refBloodProtocolId}：这个宝宝的资料（BabyDetailInfoBean.DataDTO）。 */
    Reply getBaby(Call c) {
        User u = customer(c);
        HomeState.Baby b = baby(u, c.param("refBloodProtocolId"));
        return Reply.ok("查询成功", detail(b));
    }

    /** 宝宝的证件类型：List&lt;ChildPaperTypeDTO&gt;{key, value}。App按 "array" 直接解析，所以应答就是这个数组。 */
    Reply getChildPaperType(Call c) {
        c.user();
        JsonArray list = new JsonArray();
        for (JsonElement e : state.seedList("childPaperTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject vo = new JsonObject();
            vo.addProperty("key", State.str(t, "key"));
            vo.addProperty("value", State.str(t, "value"));
            list.add(vo);
        }
        return Reply.raw(200, "application/json; charset=utf-8",
                Reply.GSON.toJson(list).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * BabyEditParam{userId, refBloodProtocolId, protocolId, childName, childPaperType, childPersonNumber,
     * childGender, babyBirth}：改宝宝的姓名和证件。证件类型须是列表里的；身份证号按18位核对，
     * 性别和出生日期按号码改（没给出生日期时也从号码读）。
     */
    Reply editBabyInfo(Call c) {
        User u = customer(c);
        HomeState.Baby b = baby(u, c.param("refBloodProtocolId"));
        String protocolId = c.param("protocolId");
        if (!HomeState.empty(protocolId) && !protocolId.trim().equals(State.str(b.contract, "id"))) {
            throw new Refusal("宝宝与协议不符");
        }
        String name = c.required("请填写宝宝姓名", "childName");
        String type = c.required("请选择证件类型", "childPaperType");
        if (paperTypeName(type) == null) {
            throw new Refusal("证件类型不存在");
        }
        String number = c.required("请填写宝宝证件号", "childPersonNumber").toUpperCase(Locale.ROOT);
        String gender = c.param("childGender");
        String birth = c.param("babyBirth");
        if (ID_CARD_TYPE.equals(type)) {
            if (!ID_CARD.matcher(number).matches()) {
                throw new Refusal("身份证号格式不正确");
            }
            String fromNumber = number.substring(6, 10) + "-" + number.substring(10, 12) + "-" + number.substring(12, 14);
            try {
                LocalDate.parse(fromNumber);
            } catch (DateTimeParseException e) {
                throw new Refusal("身份证号格式不正确");
            }
            gender = (number.charAt(16) - '0') % 2 == 1 ? "1" : "2";
            birth = fromNumber;
        } else if (!OTHER_NUMBER.matcher(number).matches()) {
            throw new Refusal("证件号格式不正确");
        }
        if (!HomeState.empty(gender) && !"1".equals(gender) && !"2".equals(gender)) {
            throw new Refusal("性别错误");
        }
        JsonObject info = home.infoOf(b).deepCopy();
        info.addProperty("childName", name.trim());
        info.addProperty("childPaperType", type);
        info.addProperty("childPersonNumber", number);
        if (!HomeState.empty(gender)) {
            info.addProperty("childGender", gender);
        }
        if (!HomeState.empty(birth)) {
            info.addProperty("babyBirth", birth.trim());
        }
        info.addProperty("updateBy", u.id);
        info.addProperty("updateTime", state.now());
        home.babies.put(b.id, info);
        return Reply.ok("保存成功", null);
    }

    // ----------------------------------------------------------------

    private JsonObject detail(HomeState.Baby b) {
        JsonObject info = home.infoOf(b);
        JsonObject vo = new JsonObject();
        vo.addProperty("refBloodProtocolId", b.id);
        vo.addProperty("protocolId", State.str(b.contract, "id"));
        vo.addProperty("childName", State.str(info, "childName"));
        vo.addProperty("childGender", State.str(info, "childGender"));
        vo.addProperty("childPaperType", State.str(info, "childPaperType"));
        vo.addProperty("childPaperTypeValue", paperTypeName(State.str(info, "childPaperType")));
        vo.addProperty("childPersonNumber", State.str(info, "childPersonNumber"));
        vo.addProperty("babyBirth", State.str(info, "babyBirth"));
        return vo;
    }

    /** 只有客户有宝宝资料；userId 须是自己 */
    private static User customer(Call c) {
        User u = c.user();
        AuthorizationController.mine(u, c.param("userId"));
        if (u.isSales()) {
            throw new Refusal("无权操作");
        }
        return u;
    }

    private HomeState.Baby baby(User u, String id) {
        if (HomeState.empty(id)) {
            throw new Refusal("缺少宝宝信息");
        }
        HomeState.Baby b = home.babyOf(u, id);
        if (b == null) {
            throw new Refusal("宝宝信息不存在");
        }
        return b;
    }

    /** 证件类型的名称；不是列表里的时 null */
    private String paperTypeName(String key) {
        if (key == null) {
            return null;
        }
        for (JsonElement e : state.seedList("childPaperTypes")) {
            if (key.trim().equals(State.str(e.getAsJsonObject(), "key"))) {
                return State.str(e.getAsJsonObject(), "value");
            }
        }
        return null;
    }

    private static boolean matches(String k, JsonObject o, String... keys) {
        for (String key : keys) {
            String v = State.str(o, key);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }
}
