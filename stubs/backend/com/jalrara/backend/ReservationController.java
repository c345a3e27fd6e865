/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;

import static com.jalrara.backend.ContractController.empty;
import static com.jalrara.backend.Router.Access.TOKEN;
import static com.jalrara.backend.State.str;

/**
 * HospitalControllerApi 里免疫细胞采血预约的路径：医院排班（按月每天的余量、按天每个时段的余量）、预约、预约详情、
 * 取消预约。排班和预约在 ReservationState。已付款（status 6）的免疫细胞协议可以预约，预约后协议为已预约（15），
 * 取消后回到已付款；改约（带 appointmentId）先还原来时段的名额再约新的。
 */
public class ReservationController {

    static final String CHANGING = "您的协议处于变更状态，不能进行预约操作";
    static final String FULL = "该时段已约满，请选择其他时段";

    private final State state;

    public ReservationController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/hospital/getHospitalScheduling", TOKEN, this::getHospitalScheduling);
        r.add("/hospital/reservationBloodCollection", TOKEN, this::reservationBloodCollection);
        r.add("/hospital/reservationDetail", TOKEN, this::reservationDetail);
        r.add("/hospital/cancelReservation", TOKEN, this::cancelReservation);
    }

    private ReservationState rs() {
        return ReservationState.of(state);
    }

    /** 登录账号能看的免疫细胞协议 */
    private JsonObject immunityContract(Call c, String id) {
        JsonObject k = state.contractFor(c.user(), id);
        if (!State.isImmunity(str(k, "type"))) {
            throw new Refusal("该协议不能预约采血");
        }
        return k;
    }

    /**
     * (contractId, hospitalCode, month yyyy-MM | date yyyy-MM-dd)：给 month 时答这个月有排班的每一天
     * {id, scheduleDate, maxCapacity, remainingCapacity}（当天各时段之和），给 date 时答那天的各个时段
     * {id, scheduleDate, timePeriod, startTime, endTime, maxCapacity, remainingCapacity}。
     */
    Reply getHospitalScheduling(Call c) {
        immunityContract(c, c.required("缺少协议id", "contractId"));
        JsonObject h = state.hospital(c.required("请选择医院", "hospitalCode"));
        if (h == null || !(h.has("immunity") && h.get("immunity").getAsBoolean())) {
            throw new Refusal("医院不存在");
        }
        String code = str(h, "hospitalCode");
        String month = c.param("month");
        String date = c.param("date");
        JsonArray list = new JsonArray();
        try {
            if (!empty(date)) {
                for (ReservationState.Slot s : rs().slots(code, LocalDate.parse(date.trim()))) {
                    JsonObject o = day(s.id, s.date, s.maxCapacity, rs().remaining(s));
                    o.addProperty("timePeriod", s.timePeriod);
                    o.addProperty("startTime", s.startTime);
                    o.addProperty("endTime", s.endTime);
                    list.add(o);
                }
            } else if (!empty(month)) {
                YearMonth ym = YearMonth.parse(month.trim());
                for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()); d = d.plusDays(1)) {
                    List<ReservationState.Slot> slots = rs().slots(code, d);
                    int max = 0, left = 0;
                    for (ReservationState.Slot s : slots) {
                        max += s.maxCapacity;
                        left += rs().remaining(s);
                    }
                    if (!slots.isEmpty()) {
                        list.add(day(code + "_" + d.format(DateTimeFormatter.BASIC_ISO_DATE), d, max, left));
                    }
                }
            } else {
                throw new Refusal("请选择日期");
            }
        } catch (DateTimeParseException e) {
            throw new Refusal("日期格式错误");
        }
        return Reply.ok("查询成功", list);
    }

    private static JsonObject day(String id, LocalDate date, int max, int left) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("scheduleDate", date.toString());
        o.addProperty("maxCapacity", max);
        o.addProperty("remainingCapacity", left);
        return o;
    }

    /**
     * ReservationBloodCollectionParam{contractId, scheduleId, userId, appointmentId}：约这个时段。新约须是已付款的协议；
     * 有产品在变更中时拒绝；带 appointmentId 时是改约（协议须是已预约、这条预约须是它的）。时段已过或约满时拒绝。
     */
    Reply reservationBloodCollection(Call c) {
        User me = c.user();
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = state.refresh(immunityContract(c, c.required("缺少协议id", "contractId")));
        String id = str(k, "id");
        for (JsonObject a : state.agreementsOf(id)) {
            if ("3".equals(str(a, "contentType"))) {
                throw new Refusal(CHANGING);
            }
        }
        String appointmentId = c.param("appointmentId");
        JsonObject old = rs().active(id);
        if (empty(appointmentId)) {
            if (!"6".equals(str(k, "status")) || old != null) {
                throw new Refusal("当前状态不可预约");
            }
        } else if (old == null || !appointmentId.trim().equals(str(old, "id"))) {
            throw new Refusal("预约不存在");
        }
        ReservationState.Slot slot = rs().slot(c.required("请选择预约时段", "scheduleId"));
        if (slot == null) {
            throw new Refusal("预约时段不存在或已过期");
        }
        boolean same = old != null && slot.id.equals(str(old, "scheduleId"));
        if (!same && rs().remaining(slot) <= 0) {
            throw new Refusal(FULL);
        }
        if (old != null) {
            rs().cancel(old);
        }
        JsonObject r = rs().book(id, slot.id, me.id);
        k.addProperty("status", "15");
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me.id);
        state.refresh(k);
        return Reply.ok("预约成功", str(r, "id"));
    }

    /**
     * (contractId)：协议当前的预约 {id, contractId, scheduleId, partyAName, partyAMobile, partyACardNum, hospitalName,
     * appointmentDate, startTime, endTime}；没有时拒绝。
     */
    Reply reservationDetail(Call c) {
        JsonObject k = state.refresh(immunityContract(c, c.required("缺少协议id", "contractId")));
        JsonObject r = rs().active(str(k, "id"));
        ReservationState.Slot slot = r == null ? null : rs().slotOf(r);
        if (slot == null) {
            throw new Refusal("暂无预约信息");
        }
        JsonObject h = state.hospital(slot.hospitalCode);
        JsonObject d = new JsonObject();
        d.addProperty("id", str(r, "id"));
        d.addProperty("contractId", str(k, "id"));
        d.addProperty("scheduleId", slot.id);
        d.addProperty("partyAName", str(k, "partyAName"));
        d.addProperty("partyAMobile", str(k, "partyAMobile"));
        d.addProperty("partyACardNum", str(k, "partyACardNum"));
        d.addProperty("hospitalName", h == null ? null : str(h, "hospitalName"));
        d.addProperty("appointmentDate", slot.date.toString());
        d.addProperty("startTime", slot.startTime);
        d.addProperty("endTime", slot.endTime);
        return Reply.ok("查询成功", d);
    }

    /**
     * ReservationCancelParam{contractId, appointmentId, scheduleId, userId}：销售取消协议当前的预约，名额还给时段，
     * 协议回到已付款。
     */
    Reply cancelReservation(Call c) {
        User me = ContractController.sales(c);
        AuthorizationController.mine(me, c.param("userId"));
        JsonObject k = immunityContract(c, c.required("缺少协议id", "contractId"));
        JsonObject r = rs().active(str(k, "id"));
        if (r == null || !str(r, "id").equals(c.param("appointmentId"))) {
            throw new Refusal("预约不存在");
        }
        rs().cancel(r);
        k.addProperty("status", "6");
        k.addProperty("updateTime", state.now());
        k.addProperty("updateBy", me.id);
        state.refresh(k);
        return Reply.ok("取消成功", null);
    }
}
