/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.jalrara.backend.Router.Access.TOKEN;

/**
 * HospitalSalesmanControllerApi 的路径：客户的顾问，即客户名下协议的负责销售，按医院分组。
 */
public class HospitalSalesmanController {

    private final State state;
    private final HomeState home;

    public HospitalSalesmanController(State state) {
        this.state = state;
        this.home = HomeState.of(state);
    }

    public void register(Router r) {
        r.add("/hospitalSalesman/myConsultant", TOKEN, this::myConsultant);
    }

    /**
     * (userId)：登录客户名下（创建或绑定）协议的负责销售，按协议的医院（分娩医院，其次预产医院、签约医院）分组，
     * 同一医院里同一销售只出现一次。答 List&lt;MyConsultantVO&gt;{consultantHospital, salesManList[{name, phone}]}；
     * 没有协议或协议都还没有销售时是空表。
     */
    Reply myConsultant(Call c) {
        User u = c.user();
        AuthorizationController.mine(u, c.param("userId"));
        if (u.isSales()) {
            throw new Refusal("无权操作");
        }
        Map<String, List<User>> byHospital = new LinkedHashMap<>();
        for (JsonObject k : home.contractsOf(u)) {
            User sales = state.user(State.str(k, "salesUserId"));
            if (sales == null || !sales.isSales()) {
                continue;
            }
            List<User> list = byHospital.computeIfAbsent(hospitalOf(k), h -> new ArrayList<>());
            if (!list.contains(sales)) {
                list.add(sales);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<User>> e : byHospital.entrySet()) {
            JsonObject vo = new JsonObject();
            vo.addProperty("consultantHospital", e.getKey());
            JsonArray men = new JsonArray();
            for (User s : e.getValue()) {
                JsonObject m = new JsonObject();
                m.addProperty("name", s.name);
                m.addProperty("phone", s.mobile);
                men.add(m);
            }
            vo.add("salesManList", men);
            out.add(vo);
        }
        return Reply.ok("查询成功", out);
    }

    private static String hospitalOf(JsonObject k) {
        for (String key : new String[]{"birthHospitalName", "preBirthHospitalName", "signHospitalName"}) {
            String v = State.str(k, key);
            if (v != null && !v.trim().isEmpty()) {
                return v;
            }
        }
        return "未指定医院";
    }
}
