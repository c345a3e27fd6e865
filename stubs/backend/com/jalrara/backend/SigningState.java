/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.jalrara.backend.State.nz;
import static com.jalrara.backend.State.str;

/**
 * 签署和变更这几项业务自己的状态，挂在一个 State 上（SigningState.of(state)），和 State 一样只在路由的
 * synchronized(state) 里改：电子签署流程（e签宝的替身）和补签变更。
 */
public class SigningState {

    private static final Map<State, SigningState> ALL = new WeakHashMap<>();

    /** 签的是什么：协议本身、解除协议（变更中）、多份储存补充协议、银行代扣补充协议 */
    public static final String CONTRACT = "contract";
    public static final String RELIEVE = "relieve";
    public static final String MULTI_ROOM = "multiroom";
    public static final String SUPP_BANK = "bank";

    private final State state;
    /**
     * 电子签署流程：flowId → {flowId, contractId, kind, title, signerName, signerIdNo, signerMobile, guardianName,
     * guardianCardNum, guardianMobile, status "0" 待签 / "1" 已签 / "2" 作废, createTime, signTime}
     */
    public final Map<String, JsonObject> flows = new LinkedHashMap<>();
    /**
     * 补签变更（ContractFamily 的字段 id、partA 代码、childBirthDate、preHospitalCode、preHospitalName，外加 contractId、
     * family、status "0" 待签 / "1" 已签、picUrl、createTime、signTime）：协议id → 最近的一次
     */
    public final Map<String, JsonObject> complements = new LinkedHashMap<>();

    private SigningState(State state) {
        this.state = state;
    }

    /** 这个 State 的签署状态（第一次用到时建） */
    public static SigningState of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, SigningState::new);
        }
    }

    /** 为协议开一个签署流程；同一协议同一种待签的旧流程作废 */
    public JsonObject openFlow(JsonObject k, String kind, String title, String[] signer, String[] guardian) {
        for (JsonObject f : flows.values()) {
            if (str(k, "id").equals(str(f, "contractId")) && kind.equals(str(f, "kind")) && "0".equals(str(f, "status"))) {
                f.addProperty("status", "2");
            }
        }
        JsonObject f = new JsonObject();
        String id = "SF" + state.randomHex(8);
        f.addProperty("flowId", id);
        f.addProperty("contractId", str(k, "id"));
        f.addProperty("kind", kind);
        f.addProperty("title", title);
        f.addProperty("signerName", signer[0]);
        f.addProperty("signerIdNo", signer[1]);
        f.addProperty("signerMobile", signer[2]);
        if (guardian != null) {
            f.addProperty("guardianName", guardian[0]);
            f.addProperty("guardianCardNum", guardian[1]);
            f.addProperty("guardianMobile", guardian[2]);
        }
        f.addProperty("status", "0");
        f.addProperty("createTime", state.now());
        flows.put(id, f);
        return f;
    }

    /** 协议待签的补签变更；没有时 null */
    public JsonObject pendingComplement(String contractId) {
        JsonObject p = complements.get(contractId);
        return p != null && "0".equals(str(p, "status")) ? p : null;
    }

    /** 一份文件（PDF）的内容：标题以外的各行，取自协议、产品和要签的内容 */
    public List<String> documentLines(JsonObject k, String kind) {
        state.refresh(k);
        List<String> lines = new ArrayList<>();
        lines.add("协议编号：" + nz(str(k, "agreementCode")));
        lines.add("甲方：" + nz(str(k, "partyAName")) + "（" + Pages.mask(nz(str(k, "partyACardNum"))) + "）");
        for (JsonObject a : state.agreementsOf(str(k, "id"))) {
            JsonObject p = state.product(str(a, "name"));
            String line = "宝" + nz(str(a, "babySort")) + " " + (p == null ? "" : str(p, "title"));
            if (RELIEVE.equals(kind)) {
                line += "：解除（" + nz(str(a, "removeReason")) + "），" + ("2".equals(str(a, "refundStatus")) ? "全退" : "无需退款");
            } else if (MULTI_ROOM.equals(kind)) {
                line += "：" + ("5".equals(str(a, "intendedMultiRoomStorageType")) ? "五份" : "三份") + "储存";
            } else {
                line += "，储存期" + nz(str(a, "agreementPeriod")) + "年，金额" + nz(str(a, "totalAmount")) + "元";
            }
            if (!MULTI_ROOM.equals(kind) || "2".equals(str(a, "multiRoomSourceType"))) {
                lines.add(line);
            }
        }
        if (SUPP_BANK.equals(kind)) {
            JsonObject supp = state.suppSigns.get(str(k, "id"));
            String num = nz(str(supp, "bankNum"));
            lines.add("代扣银行：" + nz(str(supp, "bankName")) + " 尾号" + (num.length() > 4 ? num.substring(num.length() - 4) : num));
            lines.add("持卡人：" + nz(str(supp, "bankPersonName")));
        }
        return lines;
    }

    /** 要签的文件的标题 */
    public static String title(JsonObject k, String kind) {
        if (RELIEVE.equals(kind)) {
            return "解除协议";
        }
        if (MULTI_ROOM.equals(kind)) {
            return "多份储存补充协议";
        }
        if (SUPP_BANK.equals(kind)) {
            return "银行代扣补充协议";
        }
        String type = str(k, "type");
        if (State.isImmunity(type)) {
            return "免疫细胞储存协议";
        }
        if (State.isRenewal(type)) {
            return "续签协议";
        }
        return "1".equals(type) ? "脐带血捐献意向书" : "脐带血储存协议";
    }
}
