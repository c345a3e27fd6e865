/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.jalrara.backend.Router.Access.TOKEN;

/**
 * AgreementCollectControllerApi 的路径：销售负责的医院（采血工作台和医院选择页用）。
 */
public class AgreementCollectController {

    private final State state;

    public AgreementCollectController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/agreementCollect/getHospitalListByUserId", TOKEN, this::getHospitalListByUserId);
    }

    /** (userId)：登录的销售负责的医院，答 SalesmanAndDriverHospitalListVO{hospitalList: List&lt;Hospital&gt;}。 */
    Reply getHospitalListByUserId(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonArray list = new JsonArray();
        for (String code : me.hospitalCodes) {
            JsonObject h = state.hospital(code);
            if (h != null) {
                JsonObject row = HospitalController.hospital(h);
                row.addProperty("deleted", "0");
                list.add(row);
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("hospitalList", list);
        return Reply.ok("查询成功", vo);
    }
}
