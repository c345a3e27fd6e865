/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.jalrara.backend.ContractController.empty;
import static com.jalrara.backend.Router.Access.OPEN;
import static com.jalrara.backend.State.str;

/**
 * ConsentformControllerApi 的路径：知情同意书（新协议时是默认勾选，某份协议的按它保存的选项）、提示文字、
 * 免疫细胞的健康征询题目。新建协议不必登录，所以都是开放的；问某份协议的知情同意书时要登录且有权看它。
 */
public class ConsentformController {

    private final State state;

    public ConsentformController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/consentform/getConsentInfo", OPEN, this::getConsentInfo);
        r.add("/consentform/getTips", OPEN, this::getTips);
        r.add("/consentform/getImmunityInformedConsent", OPEN, this::getImmunityInformedConsent);
    }

    /**
     * ConsentFormShowParam{contractId}：种子文件里的知情同意书（List&lt;Consentform&gt;）。没给协议时选项都勾选
     * （isChoose "true"）；给了时按这份协议保存的选项，"true" 同意、"false" 不同意。
     */
    Reply getConsentInfo(Call c) {
        String contractId = c.param("contractId");
        List<String> chosen = null;
        if (!empty(contractId)) {
            JsonObject k = state.contractFor(c.user(), contractId);
            if (State.isPartyASelf(str(k, "type"))) {
                throw new Refusal("该协议没有知情同意书");
            }
            chosen = state.consentChoices.get(str(k, "id"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : state.seedList("consentForms")) {
            JsonObject form = e.getAsJsonObject().deepCopy();
            if (chosen != null) {
                for (JsonElement o : form.getAsJsonArray("consentformInfoList")) {
                    JsonObject option = o.getAsJsonObject();
                    option.addProperty("isChoose", String.valueOf(chosen.contains(str(option, "id"))));
                }
            }
            list.add(form);
        }
        return Reply.ok("查询成功", list);
    }

    /** 答 TipsVO（法律声明、隐私政策、问候语、预约提示…），来自种子文件。 */
    Reply getTips(Call c) {
        JsonElement tips = state.seed.get("tips");
        return Reply.ok("查询成功", tips == null ? new JsonObject() : tips.deepCopy());
    }

    /** 健康征询的题目（List&lt;ImmunityInformedConsentform&gt;），按类别、题号排，都还没答（isChooseTrue -1）。 */
    Reply getImmunityInformedConsent(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.seedList("immunityConsentForms")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.addProperty("isChooseTrue", -1);
            list.add(q);
        }
        return Reply.ok("查询成功", list);
    }
}
