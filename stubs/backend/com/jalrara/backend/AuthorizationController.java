/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static com.jalrara.backend.Router.Access.OPEN;
import static com.jalrara.backend.Router.Access.TOKEN;

/**
 * AuthorizationControllerApi 的路径：登录、注册、短信验证码、找回/修改密码、换绑手机、token检查、
 * 个人信息、保险建议书地址、重置客户账户。
 */
public class AuthorizationController {

    private final State state;

    public AuthorizationController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/authorization/login", OPEN, this::login);
        r.add("/authorization/regist", OPEN, this::regist);
        r.add("/authorization/sendSms", OPEN, this::sendSms);
        r.add("/authorization/getMobileAndSendSms", OPEN, this::getMobileAndSendSms);
        r.add("/authorization/forgetPassword", OPEN, this::forgetPassword);
        r.add("/authorization/getMobile", TOKEN, this::getMobile);
        r.add("/authorization/editMobile", TOKEN, this::editMobile);
        r.add("/authorization/checkToken", TOKEN, this::checkToken);
        r.add("/authorization/checkMobile", TOKEN, this::checkMobile);
        r.add("/authorization/getUserName", TOKEN, this::getUserName);
        r.add("/authorization/getViewInsurance", OPEN, this::getViewInsurance);
        r.add("/authorization/resetAccount", TOKEN, this::resetAccount);
    }

    /** LoginParam{username, password, loginType, appVersion} → RegistVO。客户发密码的MD5，销售发明文。 */
    Reply login(Call c) {
        int type = loginType(c.param("loginType"));
        String name = c.required("请输入手机号或账号", "username");
        String password = c.required("请输入密码", "password");
        User u = state.findUser(type, name);
        if (u == null) {
            throw new Refusal(type == User.SALES ? "销售账号不存在" : "账号不存在，请先注册");
        }
        if (!u.passwordMatches(password)) {
            throw new Refusal("密码错误");
        }
        JsonObject vo = registVO(u);
        vo.addProperty("token", state.issueToken(u));
        return Reply.ok("登录成功", vo);
    }

    /** RegistParam{mobile, code, password, loginType "0"}：核对短信验证码，建客户账号（密码存App发来的MD5）。 */
    Reply regist(Call c) {
        String lt = c.param("loginType");
        if (lt != null && !lt.isEmpty() && !"0".equals(lt)) {
            throw new Refusal("销售账号不能注册");
        }
        String mobile = mobile(c.required("请输入手机号", "mobile"));
        String code = c.required("请输入验证码", "code");
        String password = c.required("请输入密码", "password");
        if (state.findUser(User.CUSTOMER, mobile) != null) {
            throw new Refusal("该手机号已注册");
        }
        state.checkSms(mobile, code);
        state.addCustomer(mobile, password);
        return Reply.ok("注册成功", null);
    }

    /**
     * SendSmsParam{mobile, loginType, type} 或 SendSmsVO1{mobile}（同一路径）：发6位验证码，写进日志。
     * type "0" 注册（号码不能已注册），"1" 修改密码（号码须绑定了账号），"2" 绑定协议，"3" 换绑的新号码（不能已被使用）。
     */
    Reply sendSms(Call c) {
        String mobile = mobile(c.required("请输入手机号", "mobile"));
        String type = c.param("type");
        String lt = c.param("loginType");
        int loginType = lt == null || lt.isEmpty() ? User.CUSTOMER : loginType(lt);
        if ("0".equals(type) && state.findUser(User.CUSTOMER, mobile) != null) {
            throw new Refusal("该手机号已注册");
        }
        if ("1".equals(type) && userWithMobile(loginType, mobile) == null) {
            throw new Refusal("该手机号未绑定账号");
        }
        if ("3".equals(type) && userWithMobile(loginType, mobile) != null) {
            throw new Refusal("该手机号已被使用");
        }
        state.sendSmsCode(mobile);
        return Reply.ok("验证码已发送", null);
    }

    /** (loginType, account)：按账号找到绑定的手机号，发验证码，答 SendSmsVO{mobile, userId}。 */
    Reply getMobileAndSendSms(Call c) {
        int type = loginType(c.param("loginType"));
        String account = c.required("请输入账号", "account");
        User u = state.findUser(type, account);
        if (u == null) {
            throw new Refusal("账号不存在");
        }
        if (u.mobile == null || u.mobile.isEmpty()) {
            throw new Refusal("该账号未绑定手机号");
        }
        state.sendSmsCode(u.mobile);
        JsonObject vo = new JsonObject();
        vo.addProperty("mobile", u.mobile);
        vo.addProperty("userId", u.id);
        return Reply.ok("验证码已发送", vo);
    }

    /** RegistParam{userId, mobile, code, password, loginType}：核对发给绑定手机的验证码后换密码；旧token作废。 */
    Reply forgetPassword(Call c) {
        String userId = c.param("userId");
        String lt = c.param("loginType");
        String mobile = c.required("请输入手机号", "mobile");
        User u = userId != null && !userId.isEmpty() ? state.user(userId)
                : state.findUser(loginType(lt), mobile);
        if (u == null) {
            throw new Refusal("账号不存在");
        }
        if (lt != null && !lt.isEmpty() && loginType(lt) != u.loginType) {
            throw new Refusal("账号类型不符");
        }
        if (!mobile.trim().equals(u.mobile)) {
            throw new Refusal("手机号与账号不符");
        }
        String password = c.required("请输入新密码", "password");
        state.checkSms(u.mobile, c.param("code"));
        u.password = password;
        state.revokeTokens(u, Reply.ACCOUNT_CHANGED, "密码已修改，请重新登录");
        return Reply.ok("修改成功", null);
    }

    /** GetMobileParam{loginType, userId, userName}：按账号（没给时按userId）查绑定手机号，答这个号码。 */
    Reply getMobile(Call c) {
        User me = c.user();
        String lt = c.param("loginType");
        int type = lt == null || lt.isEmpty() ? me.loginType : loginType(lt);
        String name = c.param("userName");
        String userId = c.param("userId");
        User u = name != null && !name.trim().isEmpty() ? state.findUser(type, name)
                : userId != null && !userId.isEmpty() ? state.user(userId) : me;
        if (u == null) {
            throw new Refusal("账号不存在");
        }
        return Reply.ok("查询成功", u.mobile == null ? "" : u.mobile);
    }

    /** EditMobileParam{userId, userAccount, password, newMobile, code}：核对密码和新号码的验证码后换绑；旧token作废。 */
    Reply editMobile(Call c) {
        User u = c.user();
        mine(u, c.param("userId"));
        String account = c.param("userAccount");
        if (account != null && !account.trim().isEmpty()
                && !account.trim().equals(u.account) && !account.trim().equals(u.mobile)) {
            throw new Refusal("账号与登录账号不符");
        }
        String newMobile = mobile(c.required("请输入新手机号", "newMobile"));
        if (!u.passwordMatches(c.required("请输入密码", "password"))) {
            throw new Refusal("密码错误");
        }
        if (newMobile.equals(u.mobile)) {
            throw new Refusal("新手机号与原手机号相同");
        }
        if (userWithMobile(u.loginType, newMobile) != null) {
            throw new Refusal("该手机号已被使用");
        }
        state.checkSms(newMobile, c.param("code"));
        if (u.account == null || u.account.equals(u.mobile)) {
            u.account = newMobile;
        }
        u.mobile = newMobile;
        state.revokeTokens(u, Reply.ACCOUNT_CHANGED, "手机号已修改，请重新登录");
        return Reply.ok("修改成功", null);
    }

    /** 只核对token（路由已经核对过authorization头）。 */
    Reply checkToken(Call c) {
        c.user();
        return Reply.ok("token有效", null);
    }

    /** CheckMobileVO{mobile, code}：核对发给这个号码的验证码。 */
    Reply checkMobile(Call c) {
        String mobile = mobile(c.required("请输入手机号", "mobile"));
        state.checkSms(mobile, c.param("code"));
        return Reply.ok("验证成功", null);
    }

    /** (loginType, userId)：登录账号的 UserVo{userName, phone, idCardNum, birthday, gender, code}。 */
    Reply getUserName(Call c) {
        User u = c.user();
        mine(u, c.param("userId"));
        String lt = c.param("loginType");
        if (lt != null && !lt.isEmpty() && loginType(lt) != u.loginType) {
            throw new Refusal("账号类型不符");
        }
        return Reply.ok("查询成功", userVo(u));
    }

    /**
     * (type, contractId, idCard)：保险建议书的地址，答 List&lt;Qa&gt;，tourl 指向本服务的 /pages/insurance。
     * type "0" 是一份协议的（须已生效；甲方、母亲、父亲或负责的销售能看），"1" 是这个身份证号名下的；查无时是空表。
     */
    Reply getViewInsurance(Call c) {
        String type = c.param("type");
        String id = c.param("contractId");
        String idCard = c.param("idCard");
        if (idCard == null || idCard.trim().isEmpty()) {
            throw new Refusal("请先完善身份证信息");
        }
        idCard = idCard.trim();
        JsonArray list = new JsonArray();
        if ("0".equals(type)) {
            if (id == null || id.isEmpty()) {
                throw new Refusal("缺少协议id");
            }
            JsonObject contract = state.contracts.get(id);
            if (contract == null) {
                throw new Refusal("协议不存在");
            }
            if (!Pages.insured(contract)) {
                throw new Refusal("协议生效后才能查看保险");
            }
            if (Pages.mayView(state, idCard, contract)) {
                list.add(qa(id, "保险建议书 " + nz(State.str(contract, "agreementCode")),
                        c.baseUri() + "/pages/insurance?contractId=" + enc(id) + "&idCard=" + enc(idCard)));
            }
        } else {
            User holder = state.findUserByIdCard(idCard);
            if (holder != null || !Pages.contractsOf(state, idCard).isEmpty()) {
                list.add(qa(idCard, "保险建议书",
                        c.baseUri() + "/pages/insurance?idCard=" + enc(idCard)));
            }
        }
        return Reply.ok("查询成功", list);
    }

    /**
     * (familyId)：销售重置客户账户：这个家庭的协议绑定（或创建）它的客户，没有时是家庭留的手机号注册的客户账号；
     * 销售须负责这个家庭的协议。密码重置为随机6位数字并短信告知（写进日志），客户的旧token作废；
     * 答这个客户的 RegistVO（不含token）。
     */
    Reply resetAccount(Call c) {
        User me = c.user();
        if (!me.isSales()) {
            throw new Refusal("无权操作");
        }
        String familyId = c.required("缺少家庭信息", "familyId");
        JsonObject family = state.families.get(familyId);
        if (family == null) {
            throw new Refusal("家庭信息不存在");
        }
        boolean mine = false;
        for (JsonObject k : state.contractsOfFamily(familyId)) {
            mine |= state.canAccess(me, k);
        }
        if (!mine) {
            throw new Refusal("无权操作");
        }
        User customer = state.customerOfFamily(familyId);
        String mobile = customer != null ? customer.mobile : State.str(family, "partyAMobile");
        if (mobile == null || mobile.isEmpty()) {
            mobile = State.str(family, "motherMobile");
        }
        if (mobile == null || mobile.isEmpty()) {
            throw new Refusal("家庭未留手机号");
        }
        if (customer == null) {
            customer = userWithMobile(User.CUSTOMER, mobile);
        }
        if (customer == null) {
            throw new Refusal("该手机号未注册账号");
        }
        String password = state.randomDigits(6);
        customer.password = State.md5(password);
        state.revokeTokens(customer, Reply.ACCOUNT_CHANGED, "账户已重置，请重新登录");
        state.log(mobile, password, "您的账户已重置，新密码为" + password + "，请登录后修改");
        return Reply.ok("重置成功", registVO(customer));
    }

    // ----------------------------------------------------------------

    static JsonObject registVO(User u) {
        JsonObject vo = new JsonObject();
        vo.addProperty("userId", u.id);
        vo.addProperty("phoneMobile", u.mobile);
        vo.addProperty("personNumber", u.idCard);
        vo.addProperty("userName", u.name);
        return vo;
    }

    static JsonObject userVo(User u) {
        JsonObject vo = new JsonObject();
        vo.addProperty("userName", u.name == null ? "" : u.name);
        vo.addProperty("phone", u.mobile);
        vo.addProperty("idCardNum", u.idCard);
        vo.addProperty("birthday", u.birthday);
        vo.addProperty("gender", u.gender);
        vo.addProperty("code", u.code);
        return vo;
    }

    private static JsonObject qa(String id, String question, String url) {
        JsonObject qa = new JsonObject();
        qa.addProperty("id", id);
        qa.addProperty("question", question);
        qa.addProperty("tourl", url);
        return qa;
    }

    /** 登录类型 "0" 客户、"1" 销售；空时按客户 */
    static int loginType(String s) {
        if (s == null || s.trim().isEmpty() || "0".equals(s.trim())) {
            return User.CUSTOMER;
        }
        if ("1".equals(s.trim())) {
            return User.SALES;
        }
        throw new Refusal("登录类型错误");
    }

    static String mobile(String s) {
        if (!State.isMobile(s)) {
            throw new Refusal("手机号格式不正确");
        }
        return s.trim();
    }

    /** 参数里的 userId 必须是登录账号自己 */
    static void mine(User u, String userId) {
        if (userId != null && !userId.isEmpty() && !userId.equals(u.id)) {
            throw new Refusal("无权操作");
        }
    }

    /** 绑定这个手机号的某类账号 */
    private User userWithMobile(int loginType, String mobile) {
        for (User u : state.users.values()) {
            if (u.loginType == loginType && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
