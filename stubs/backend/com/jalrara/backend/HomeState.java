/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 首页、消息、宝宝资料、调查问卷这几项业务自己的状态，挂在一个 State 上（HomeState.of(state)），
 * 和 State 一样只在路由的 synchronized(state) 里改。
 * 种子：seed.json 的 "messages"（给某个账号的消息）、"welcomeMessage"（新注册客户的欢迎消息）、
 * "babies"（按协议编号预填的宝宝资料）。
 */
public class HomeState {

    private static final Map<State, HomeState> ALL = new WeakHashMap<>();

    /** 一条消息 */
    public static final class Message {
        public final String id;
        public final String userId;
        public final String title;
        public final String content;
        /** yyyy-MM-dd HH:mm:ss */
        public final String sendTime;

        Message(String id, String userId, String title, String content, String sendTime) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.content = content;
            this.sendTime = sendTime;
        }
    }

    private final State state;
    /** 全部消息，按发送先后 */
    public final List<Message> messages = new ArrayList<>();
    /** 有了这个状态时就在的账号（种子账号）和已发过欢迎消息的账号 */
    private final Set<String> greeted = new HashSet<>();
    private long messageSeq;
    /** 宝宝资料（BabyDetailInfoBean.DataDTO 里能改的字段）：宝宝的id（refBloodProtocolId）→ 资料 */
    public final Map<String, JsonObject> babies = new LinkedHashMap<>();
    /** 调查问卷的答卷：用户id → {题目id → 选项} */
    public final Map<String, Map<String, String>> answers = new LinkedHashMap<>();

    private HomeState(State state) {
        this.state = state;
        greeted.addAll(state.users.keySet());
        for (JsonElement e : state.seedList("messages")) {
            JsonObject m = e.getAsJsonObject();
            messages.add(new Message(State.str(m, "id"), State.str(m, "userId"), State.str(m, "title"),
                    State.str(m, "content"), State.str(m, "sendTime")));
        }
    }

    /** 这个 State 的首页状态（第一次用到时建） */
    public static HomeState of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, HomeState::new);
        }
    }

    // ---------------------------------------------------------------- 消息

    /** 新注册的客户（这个状态建立后才有的客户账号）发一条欢迎消息 */
    public void greetNewCustomers() {
        for (User u : state.users.values()) {
            if (!u.isSales() && greeted.add(u.id)) {
                JsonObject w = state.seed.has("welcomeMessage") ? state.seed.getAsJsonObject("welcomeMessage") : new JsonObject();
                String who = u.name != null && !u.name.isEmpty() ? u.name : u.mobile;
                messages.add(new Message(nextMessageId(), u.id,
                        fill(State.str(w, "title"), "欢迎注册", who),
                        fill(State.str(w, "content"), "欢迎您，{name}！", who),
                        state.now()));
            }
        }
    }

    /** 发给这个账号的消息，新的在前 */
    public List<Message> messagesOf(User u) {
        greetNewCustomers();
        List<Message> out = new ArrayList<>();
        for (Message m : messages) {
            if (u.id.equals(m.userId)) {
                out.add(m);
            }
        }
        Collections.reverse(out);
        out.sort(Comparator.comparing((Message m) -> m.sendTime == null ? "" : m.sendTime).reversed());
        return out;
    }

    /** 给一个账号发一条消息（现在的时间） */
    public Message send(String userId, String title, String content) {
        Message m = new Message(nextMessageId(), userId, title, content, state.now());
        messages.add(m);
        return m;
    }

    private String nextMessageId() {
        return "MSG" + (++messageSeq);
    }

    private static String fill(String template, String fallback, String name) {
        return (template == null ? fallback : template).replace("{name}", name == null ? "" : name);
    }

    // ---------------------------------------------------------------- 客户的协议

    /** 客户名下（创建或绑定）未删除的协议 */
    public List<JsonObject> contractsOf(User u) {
        List<JsonObject> out = new ArrayList<>();
        if (u == null || u.isSales()) {
            return out;
        }
        for (JsonObject c : state.contracts.values()) {
            if (!"1".equals(State.str(c, "deleted")) && state.canAccess(u, c)) {
                out.add(c);
            }
        }
        return out;
    }

    /** 客户有没有已付款的协议 */
    public boolean hasPaidContract(User u) {
        for (JsonObject c : contractsOf(u)) {
            if ("1".equals(State.str(c, "paymentStatus"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- 宝宝

    /**
     * 一个宝宝：一份协议里同一胎（babySort）的脐带血产品（name "1"）和脐带产品（name "2"），
     * 至少一个已有协议编号。id 是脐带血产品的id（没有时是脐带产品的），即App的 refBloodProtocolId。
     */
    public static final class Baby {
        public String id;
        public JsonObject contract;
        public JsonObject blood;
        public JsonObject umbilical;
    }

    /** 客户名下的宝宝，按协议、胎次排 */
    public List<Baby> babiesOf(User u) {
        List<Baby> out = new ArrayList<>();
        for (JsonObject c : contractsOf(u)) {
            Map<String, Baby> bySort = new LinkedHashMap<>();
            for (JsonObject a : state.agreementsOf(State.str(c, "id"))) {
                String name = State.str(a, "name");
                if (!"1".equals(name) && !"2".equals(name) || "1".equals(State.str(a, "deleted"))
                        || empty(State.str(a, "agreementCode"))) {
                    continue;
                }
                Baby b = bySort.computeIfAbsent(nz(State.str(a, "babySort")), k -> new Baby());
                b.contract = c;
                if ("1".equals(name) && b.blood == null) {
                    b.blood = a;
                } else if ("2".equals(name) && b.umbilical == null) {
                    b.umbilical = a;
                }
            }
            for (Baby b : bySort.values()) {
                b.id = State.str(b.blood != null ? b.blood : b.umbilical, "id");
                out.add(b);
            }
        }
        return out;
    }

    /** 客户名下这个id的宝宝；没有时 null */
    public Baby babyOf(User u, String id) {
        if (id == null) {
            return null;
        }
        for (Baby b : babiesOf(u)) {
            if (b.id.equals(id.trim())) {
                return b;
            }
        }
        return null;
    }

    /** 宝宝的资料：改过的，否则种子按协议编号预填的，否则只有出生日期（协议的预产期） */
    public JsonObject infoOf(Baby b) {
        JsonObject saved = babies.get(b.id);
        if (saved != null) {
            return saved;
        }
        JsonObject info = new JsonObject();
        for (JsonElement e : state.seedList("babies")) {
            JsonObject s = e.getAsJsonObject();
            String code = State.str(s, "agreementCode");
            if (code != null && (code.equalsIgnoreCase(nz(State.str(b.blood, "agreementCode")))
                    || code.equalsIgnoreCase(nz(State.str(b.umbilical, "agreementCode"))))) {
                for (String k : new String[]{"childName", "childGender", "childPaperType", "childPersonNumber", "babyBirth"}) {
                    info.addProperty(k, State.str(s, k));
                }
            }
        }
        if (empty(State.str(info, "babyBirth"))) {
            info.addProperty("babyBirth", State.str(b.contract, "expectedDateOfChildbirth"));
        }
        return info;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
