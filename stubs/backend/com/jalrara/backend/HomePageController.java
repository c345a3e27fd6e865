/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.jalrara.backend.Router.Access.OPEN;

/**
 * HomePageControllerApi 的路径：首页信息。横幅来自 seed.json 的 "banners"（每条的 roles 说给谁看：
 * guest 未登录、customer 客户、sales 销售）；调查问卷只给有已付款协议的客户，地址是 SitePages 出的问卷页。
 */
public class HomePageController {

    private final State state;
    private final HomeState home;

    public HomePageController(State state) {
        this.state = state;
        this.home = HomeState.of(state);
    }

    public void register(Router r) {
        r.add("/homePage/getHomePageInfo", OPEN, this::getHomePageInfo);
    }

    /**
     * GET ?userId=（未登录时App发空token和空userId）：答 HomePageVO{bannerList（这个身份能看的横幅，按 sort）,
     * hasPayOrder（客户有已付款的协议）, questionnaireUrl（hasPayOrder 时是问卷页的地址，否则 null）}。
     */
    Reply getHomePageInfo(Call c) {
        User u = c.userOrNull();
        home.greetNewCustomers();
        if (u != null) {
            AuthorizationController.mine(u, c.param("userId"));
        }
        String role = u == null ? "guest" : u.isSales() ? "sales" : "customer";
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement e : state.seedList("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!"1".equals(State.str(b, "deleted")) && forRole(b, role)) {
                shown.add(b);
            }
        }
        shown.sort(Comparator.comparingLong(b -> sort(State.str(b, "sort"))));
        JsonArray banners = new JsonArray();
        for (JsonObject b : shown) {
            JsonObject vo = new JsonObject();
            vo.addProperty("id", State.str(b, "id"));
            vo.addProperty("sort", State.str(b, "sort"));
            vo.addProperty("image", State.str(b, "image"));
            vo.addProperty("url", State.str(b, "url"));
            vo.addProperty("deleted", "0");
            banners.add(vo);
        }
        boolean paid = home.hasPaidContract(u);
        JsonObject vo = new JsonObject();
        vo.add("bannerList", banners);
        vo.addProperty("hasPayOrder", paid);
        vo.addProperty("questionnaireUrl", paid ? SitePages.questionnaireUrl(c, u) : null);
        return Reply.ok("查询成功", vo);
    }

    /** 横幅的 roles 里有这个身份（没写 roles 的给所有人看） */
    private static boolean forRole(JsonObject b, String role) {
        JsonElement roles = b.get("roles");
        if (roles == null || !roles.isJsonArray()) {
            return true;
        }
        for (JsonElement r : roles.getAsJsonArray()) {
            if (role.equals(r.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static long sort(String s) {
        try {
            return s == null ? Long.MAX_VALUE : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
