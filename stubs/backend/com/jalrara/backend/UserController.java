/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.regex.Pattern;

import static com.jalrara.backend.Router.Access.TOKEN;

/**
 * UserControllerApi 的路径：修改个人信息、采血跟踪记录。
 */
public class UserController {

    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]|\\d{15}");

    private final State state;

    public UserController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/user/editUserInfo", TOKEN, this::editUserInfo);
        r.add("/user/collectFollowRecord", TOKEN, this::collectFollowRecord);
    }

    /**
     * EditUserInfoParam{userId, userName, userSex "1"/"2", birthDate yyyy-MM-dd, personNumber, phoneMobile, passWD}：
     * 改登录账号自己的姓名、性别、生日、身份证号。手机号只能走换绑（editMobile），密码只能走验证码（forgetPassword）。
     */
    Reply editUserInfo(Call c) {
        User u = c.user();
        AuthorizationController.mine(u, c.param("userId"));
        String name = c.required("请输入姓名", "userName");
        String sex = c.required("请选择性别", "userSex");
        if (!"1".equals(sex) && !"2".equals(sex)) {
            throw new Refusal("请选择性别");
        }
        String birthday = c.required("请选择出生日期", "birthDate");
        try {
            if (LocalDate.parse(birthday).isAfter(LocalDate.now())) {
                throw new Refusal("出生日期不能晚于今天");
            }
        } catch (DateTimeParseException e) {
            throw new Refusal("出生日期格式不正确");
        }
        String idCard = c.required("请输入身份证号", "personNumber").toUpperCase();
        if (!ID_CARD.matcher(idCard).matches()) {
            throw new Refusal("身份证号格式不正确");
        }
        for (User other : state.users.values()) {
            if (other != u && other.loginType == u.loginType && idCard.equalsIgnoreCase(other.idCard)) {
                throw new Refusal("该身份证号已被其他账号使用");
            }
        }
        String phone = c.param("phoneMobile");
        if (phone != null && !phone.trim().isEmpty() && !phone.trim().equals(u.mobile)) {
            throw new Refusal("修改手机号请使用更换手机号");
        }
        u.name = name;
        u.gender = sex;
        u.birthday = birthday;
        u.idCard = idCard;
        return Reply.ok("保存成功", null);
    }

    /** CollectFollowParam{agreementCode, userId}：这份协议的采血跟踪记录（CollectFollowVO），按时间先后。 */
    Reply collectFollowRecord(Call c) {
        AuthorizationController.mine(c.user(), c.param("userId"));
        String code = c.required("缺少协议编号", "agreementCode");
        JsonArray list = new JsonArray();
        List<JsonObject> records = state.followRecords.containsKey(code) ? state.followRecords.get(code)
                : DocumentController.follow(state, c.user(), code);
        if (records != null) {
            for (JsonObject r : records) {
                list.add(r.deepCopy());
            }
        }
        return Reply.ok("查询成功", list);
    }
}
