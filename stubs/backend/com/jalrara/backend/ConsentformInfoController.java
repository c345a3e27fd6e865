/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.jalrara.backend.Router.Access.TOKEN;
import static com.jalrara.backend.State.str;

/**
 * ConsentformInfoControllerApi 的路径：保存一份协议的知情同意书选项。
 */
public class ConsentformInfoController {

    private final State state;

    public ConsentformInfoController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/consentformInfo/modifyConsentInfo", TOKEN, this::modifyConsentInfo);
    }

    /**
     * ConsentModifyParam{contractId, optionList}：这份协议同意的选项（全部表单的，没列出的即不同意）。
     * 续签、免疫类协议没有知情同意书；待完善、已审核时可改。
     */
    Reply modifyConsentInfo(Call c) {
        User me = c.user();
        JsonObject k = state.contractFor(me, c.required("缺少协议id", "contractId"));
        if (State.isPartyASelf(str(k, "type"))) {
            throw new Refusal("该协议没有知情同意书");
        }
        ContractController.editable(k, "当前状态不可修改");
        JsonObject p = c.body();
        List<String> options = state.consentOptionIds();
        List<String> chosen = new ArrayList<>();
        JsonElement list = p.get("optionList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String id = e.isJsonNull() ? null : e.getAsString();
                if (!options.contains(id)) {
                    throw new Refusal("知情同意书选项不存在");
                }
                if (!chosen.contains(id)) {
                    chosen.add(id);
                }
            }
        }
        state.consentChoices.put(str(k, "id"), chosen);
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me.id);
        state.refresh(k);
        return Reply.ok("修改成功", null);
    }
}
