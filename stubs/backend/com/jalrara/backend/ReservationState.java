/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 免疫细胞采血预约自己的状态，挂在一个 State 上（ReservationState.of(state)），和 State 一样只在路由的
 * synchronized(state) 里改。
 * 种子：seed.json 的 "hospitalSchedules"：{days, hospitals[{hospitalCode, weekdays?, slots[{timePeriod, startTime,
 * endTime, maxCapacity}]}]}：每家医院从明天起 days 天（weekdays 给出时只排这几天，1 周一 … 7 周日），每天这些时段，
 * 每个时段最多约 maxCapacity 人。时段的余量 = maxCapacity − 这个时段上没取消的预约数。
 */
public class ReservationState {

    private static final Map<State, ReservationState> ALL = new WeakHashMap<>();
    private static final DateTimeFormatter ID_DATE = DateTimeFormatter.BASIC_ISO_DATE;

    /** 一个排班时段：某医院某天的一段时间 */
    public static final class Slot {
        /** hospitalCode_yyyyMMdd_序号 */
        public final String id;
        public final String hospitalCode;
        public final LocalDate date;
        public final String timePeriod;
        /** HH:mm:ss */
        public final String startTime;
        public final String endTime;
        public final int maxCapacity;

        Slot(String hospitalCode, LocalDate date, int index, JsonObject s) {
            this.id = hospitalCode + "_" + date.format(ID_DATE) + "_" + index;
            this.hospitalCode = hospitalCode;
            this.date = date;
            this.timePeriod = State.str(s, "timePeriod");
            this.startTime = State.str(s, "startTime");
            this.endTime = State.str(s, "endTime");
            this.maxCapacity = s.get("maxCapacity").getAsInt();
        }
    }

    private final State state;
    /** 预约：id → {id, contractId, scheduleId, userId, createTime, status "1" 已预约 / "0" 已取消, cancelTime} */
    public final Map<String, JsonObject> reservations = new LinkedHashMap<>();
    private long seq;

    private ReservationState(State state) {
        this.state = state;
    }

    /** 这个 State 的预约状态（第一次用到时建） */
    public static ReservationState of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, ReservationState::new);
        }
    }

    private JsonObject seed() {
        JsonElement e = state.seed.get("hospitalSchedules");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** 种子里这家医院的排班；没有时 null */
    private JsonObject hospitalSeed(String hospitalCode) {
        JsonObject s = seed();
        if (hospitalCode == null || !s.has("hospitals")) {
            return null;
        }
        for (JsonElement e : s.getAsJsonArray("hospitals")) {
            if (hospitalCode.equals(State.str(e.getAsJsonObject(), "hospitalCode"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 这家医院这一天可约的时段（排班范围外、不出诊的日子是空表） */
    public List<Slot> slots(String hospitalCode, LocalDate date) {
        LocalDate today = LocalDate.parse(state.today());
        int days = seed().has("days") ? seed().get("days").getAsInt() : 0;
        if (!date.isAfter(today) || date.isAfter(today.plusDays(days))) {
            return new ArrayList<>();
        }
        return daySlots(hospitalCode, date);
    }

    /** 这家医院这一天的时段，不看排班范围 */
    private List<Slot> daySlots(String hospitalCode, LocalDate date) {
        List<Slot> out = new ArrayList<>();
        JsonObject h = hospitalSeed(hospitalCode);
        if (h == null) {
            return out;
        }
        if (h.has("weekdays")) {
            boolean open = false;
            for (JsonElement w : h.getAsJsonArray("weekdays")) {
                open |= w.getAsInt() == date.getDayOfWeek().getValue();
            }
            if (!open) {
                return out;
            }
        }
        int i = 0;
        for (JsonElement e : h.getAsJsonArray("slots")) {
            out.add(new Slot(hospitalCode, date, ++i, e.getAsJsonObject()));
        }
        return out;
    }

    /** 按 id 找可约的时段（已过、不存在时 null） */
    public Slot slot(String id) {
        return find(id, true);
    }

    /** 预约记下的时段，已过的也算 */
    public Slot slotOf(JsonObject reservation) {
        return find(State.str(reservation, "scheduleId"), false);
    }

    private Slot find(String id, boolean bookable) {
        String[] p = id == null ? new String[0] : id.split("_");
        if (p.length != 3) {
            return null;
        }
        try {
            LocalDate date = LocalDate.parse(p[1], ID_DATE);
            for (Slot s : bookable ? slots(p[0], date) : daySlots(p[0], date)) {
                if (s.id.equals(id)) {
                    return s;
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** 时段的余量 */
    public int remaining(Slot s) {
        int taken = 0;
        for (JsonObject r : reservations.values()) {
            if ("1".equals(State.str(r, "status")) && s.id.equals(State.str(r, "scheduleId"))) {
                taken++;
            }
        }
        return s.maxCapacity - taken;
    }

    /** 协议没取消的预约（最近的）；没有时 null */
    public JsonObject active(String contractId) {
        JsonObject found = null;
        for (JsonObject r : reservations.values()) {
            if ("1".equals(State.str(r, "status")) && contractId.equals(State.str(r, "contractId"))) {
                found = r;
            }
        }
        return found;
    }

    /** 记一条预约（检查由调用方做） */
    public JsonObject book(String contractId, String scheduleId, String userId) {
        JsonObject r = new JsonObject();
        r.addProperty("id", "YY" + (++seq));
        r.addProperty("contractId", contractId);
        r.addProperty("scheduleId", scheduleId);
        r.addProperty("userId", userId);
        r.addProperty("createTime", state.now());
        r.addProperty("status", "1");
        reservations.put(State.str(r, "id"), r);
        return r;
    }

    /** 取消一条预约，时段的名额还回去 */
    public void cancel(JsonObject r) {
        r.addProperty("status", "0");
        r.addProperty("cancelTime", state.now());
    }
}
