/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

import static com.jalrara.backend.ContractController.empty;
import static com.jalrara.backend.Router.Access.OPEN;
import static com.jalrara.backend.Router.Access.TOKEN;
import static com.jalrara.backend.State.str;

/**
 * HospitalControllerApi 的路径：医院列表（按名称搜）、免疫细胞采集医院、更换分娩医院。
 * 医院来自种子文件；新建协议不必登录，所以列表是开放的。
 */
public class HospitalController {

    private final State state;

    public HospitalController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/hospital/listHospital", OPEN, c -> list(c, false));
        r.add("/hospital/listImmunityHospital", OPEN, c -> list(c, true));
        r.add("/hospital/changeHospital", TOKEN, this::changeHospital);
    }

    /** (hospitalName)：名称含这段文字的医院（空时全部），答 List&lt;Map{id, hospitalCode, hospitalName}&gt;。 */
    Reply list(Call c, boolean immunity) {
        String name = c.param("hospitalName");
        JsonArray list = new JsonArray();
        for (JsonElement e : state.seedList("hospitals")) {
            JsonObject h = e.getAsJsonObject();
            if (immunity && !(h.has("immunity") && h.get("immunity").getAsBoolean())) {
                continue;
            }
            if (!empty(name) && !State.nz(str(h, "hospitalName")).contains(name.trim())) {
                continue;
            }
            list.add(hospital(h));
        }
        return Reply.ok("查询成功", list);
    }

    static JsonObject hospital(JsonObject h) {
        JsonObject m = new JsonObject();
        m.addProperty("id", str(h, "id"));
        m.addProperty("hospitalCode", str(h, "hospitalCode"));
        m.addProperty("hospitalName", str(h, "hospitalName"));
        return m;
    }

    /**
     * ChangeHospitalParam{contractId, hospitalCode, hospitalName, userId}：销售给协议换分娩医院（待完善到已付款，
     * 续签、免疫类不换）。享受集团医院优惠的协议换了医院就不再享受（见 FamilyController.changeBirthHospital）。
     */
    Reply changeHospital(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        if (State.isPartyASelf(str(k, "type"))
                || !Arrays.asList("1", "2", "3", "4", "5", "6").contains(str(k, "status"))) {
            throw new Refusal("当前状态不可修改");
        }
        JsonObject h = state.hospital(c.required("请选择医院", "hospitalCode"));
        if (h == null) {
            throw new Refusal("医院不存在");
        }
        if (str(h, "hospitalCode").equals(str(k, "birthHospitalCode"))) {
            throw new Refusal("分娩医院没有变化");
        }
        FamilyController.changeBirthHospital(state, k, str(h, "hospitalCode"), false);
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me.id);
        state.refresh(k);
        return Reply.ok("转院成功", null);
    }
}
