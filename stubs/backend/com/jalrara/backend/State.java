/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongSupplier;
import java.util.regex.Pattern;

/**
 * 后台的全部内存状态：账号、token、短信验证码、上传的文件，以及后续各项业务存放数据的表。
 * 参考数据（医院、产品、优惠、销售、知情同意书、问答、横幅、最新版本）来自同目录的 seed.json。
 * 路由把每个请求放在 synchronized(state) 里处理，所以这里的表不需要再加锁。
 */
public class State {

    /** 验证码有效期 */
    public static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;
    /** 输错这么多次后验证码作废 */
    public static final int MAX_SMS_FAILURES = 5;

    private static final String SEED_RESOURCE = "/com/jalrara/backend/seed.json";
    private static final String SEED_FILE = "stubs/backend/com/jalrara/backend/seed.json";
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /** 参考数据，键见 seed.json */
    public final JsonObject seed;

    public final Map<String, User> users = new LinkedHashMap<>();
    /** token → 用户id */
    public final Map<String, String> tokens = new HashMap<>();
    /** 作废的token → {code, msg}，再用时按这个拒绝 */
    public final Map<String, String[]> revokedTokens = new HashMap<>();
    /** 手机号 → 最近一次发出且尚未用掉的验证码 */
    public final Map<String, Sms> smsCodes = new HashMap<>();
    /** 手机号 → 对当前验证码输错的次数 */
    private final Map<String, Integer> smsFailures = new HashMap<>();
    /** 发出的全部短信，按时间先后 */
    public final List<Sms> smsLog = new ArrayList<>();

    /** 上传的文件：id → 内容 */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** 登记到协议/采血记录上的文件（UploadFile 的字段）：id → 记录 */
    public final Map<String, JsonObject> uploadFiles = new LinkedHashMap<>();

    /** 协议（Contract 的字段，另有几个后台自用字段，见“协议”一节）：id → 协议。种子文件里的和协议相关的接口建的 */
    public final Map<String, JsonObject> contracts = new LinkedHashMap<>();
    /** 家庭信息（Family 的字段）：id → 家庭 */
    public final Map<String, JsonObject> families = new LinkedHashMap<>();
    /** 采血记录（AgreementCollect 的字段）：id → 记录 */
    public final Map<String, JsonObject> collects = new LinkedHashMap<>();
    /** 协议编号 → 采血跟踪记录（CollectFollowVO 的字段），按时间先后 */
    public final Map<String, List<JsonObject>> followRecords = new LinkedHashMap<>();
    /** 协议下的产品（Agreement 的字段）：id → 产品；contractId 指向所属协议 */
    public final Map<String, JsonObject> agreements = new LinkedHashMap<>();
    /** 协议id → 知情同意书上勾选的选项id；没有这一项就是还没填知情同意书 */
    public final Map<String, List<String>> consentChoices = new LinkedHashMap<>();
    /** 补签代扣（ContractSuppSign 的字段）：协议id → 记录 */
    public final Map<String, JsonObject> suppSigns = new LinkedHashMap<>();
    /** 实名认证流程（e签宝的替身）：authFlowId → {authFlowId, name, idNo, docType, mobile, status "0"/"1", createTime, updateTime} */
    public final Map<String, JsonObject> authFlows = new LinkedHashMap<>();
    /** 做过实名认证的人：证件号（大写）→ {name, idNo, docType, mobile} */
    public final Map<String, JsonObject> realNames = new LinkedHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private long seq = 10000;
    /** 当前时间（测试可换成自己的钟，例如让验证码过期） */
    public LongSupplier clock = System::currentTimeMillis;

    public State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seedList("salesmen")) {
            JsonObject s = e.getAsJsonObject();
            User u = new User();
            u.id = str(s, "id");
            u.loginType = User.SALES;
            u.account = str(s, "account");
            u.mobile = str(s, "mobile");
            u.password = str(s, "password");
            u.name = str(s, "name");
            u.gender = str(s, "gender");
            u.birthday = str(s, "birthday");
            u.idCard = str(s, "idCard");
            u.code = str(s, "code");
            if (s.has("hospitalCodes")) {
                for (JsonElement h : s.getAsJsonArray("hospitalCodes")) {
                    u.hospitalCodes.add(h.getAsString());
                }
            }
            users.put(u.id, u);
        }
        for (JsonElement e : seedList("customers")) {
            JsonObject s = e.getAsJsonObject();
            User u = new User();
            u.id = str(s, "id");
            u.loginType = User.CUSTOMER;
            u.account = str(s, "mobile");
            u.mobile = str(s, "mobile");
            u.password = md5(str(s, "password"));
            u.name = str(s, "name");
            u.gender = str(s, "gender");
            u.birthday = str(s, "birthday");
            u.idCard = str(s, "idCard");
            u.code = "KH" + u.id;
            users.put(u.id, u);
        }
        for (JsonElement e : seedList("realNames")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            realNames.put(str(r, "idNo").toUpperCase(), r);
        }
        for (JsonElement e : seedList("agreements")) {
            seedContract(e.getAsJsonObject());
        }
    }

    /** 从类路径上的 seed.json 读（Maven 把 stubs/backend 当测试资源时），否则从工作目录下的源文件读。 */
    public static State fromSeed() {
        String override = System.getProperty("backend.seed");
        try {
            if (override != null) {
                return fromSeed(Files.newBufferedReader(Paths.get(override), StandardCharsets.UTF_8));
            }
            InputStream in = State.class.getResourceAsStream(SEED_RESOURCE);
            if (in != null) {
                return fromSeed(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            Path file = Paths.get(SEED_FILE);
            if (Files.exists(file)) {
                return fromSeed(Files.newBufferedReader(file, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        throw new IllegalStateException("seed.json not found: neither " + SEED_RESOURCE
                + " on the class path nor " + file() + " (set -Dbackend.seed=<path>)");
    }

    private static String file() {
        return Paths.get(SEED_FILE).toAbsolutePath().toString();
    }

    public static State fromSeed(Reader reader) throws IOException {
        try (Reader r = reader) {
            return new State(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** 种子文件里的一张表；没有时是空表 */
    public JsonArray seedList(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** 新id，全局递增 */
    public String nextId() {
        return String.valueOf(++seq);
    }

    // ---------------------------------------------------------------- 账号

    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    /** 按登录名或绑定手机号找某类账号 */
    public User findUser(int loginType, String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        String n = name.trim();
        for (User u : users.values()) {
            if (u.loginType == loginType && n.equals(u.account)) {
                return u;
            }
        }
        for (User u : users.values()) {
            if (u.loginType == loginType && n.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** 按身份证号找账号（客户优先） */
    public User findUserByIdCard(String idCard) {
        if (idCard == null || idCard.isEmpty()) {
            return null;
        }
        User found = null;
        for (User u : users.values()) {
            if (idCard.equalsIgnoreCase(u.idCard) && (found == null || !u.isSales())) {
                found = u;
            }
        }
        return found;
    }

    public User addCustomer(String mobile, String password) {
        User u = new User();
        u.id = nextId();
        u.loginType = User.CUSTOMER;
        u.account = mobile;
        u.mobile = mobile;
        u.password = password;
        u.code = "KH" + u.id;
        users.put(u.id, u);
        return u;
    }

    // ---------------------------------------------------------------- token

    /** 登录：发新token，同一账号以前的token作废（再用时得到“账号已在其他地方登录”）。 */
    public String issueToken(User u) {
        revokeTokens(u, Reply.LOGGED_IN_ELSEWHERE, "账号已在其他地方登录");
        String token = randomHex(16);
        tokens.put(token, u.id);
        return token;
    }

    public void revokeTokens(User u, String code, String msg) {
        for (Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(u.id)) {
                revokedTokens.put(e.getKey(), new String[]{code, msg});
                it.remove();
            }
        }
    }

    /** token对应的账号；没带、不认识或已作废时拒绝，code 是 DismissUtils 当作掉线的 3001~3004。 */
    public User userOfToken(String token) {
        if (token == null || token.trim().isEmpty()) {
            throw new Refusal(Reply.NO_TOKEN, "请先登录");
        }
        String t = token.trim();
        String[] revoked = revokedTokens.get(t);
        if (revoked != null) {
            throw new Refusal(revoked[0], revoked[1]);
        }
        User u = user(tokens.get(t));
        if (u == null) {
            throw new Refusal(Reply.BAD_TOKEN, "登录已失效，请重新登录");
        }
        return u;
    }

    // ---------------------------------------------------------------- 短信

    /** 一条“发出”的短信：只写进日志（System.out 和 smsLog） */
    public static final class Sms {
        public final String mobile;
        public final String code;
        public final String text;
        public final long time;

        Sms(String mobile, String code, String text, long time) {
            this.mobile = mobile;
            this.code = code;
            this.text = text;
            this.time = time;
        }

        @Override
        public String toString() {
            return "SMS to " + mobile + ": " + text;
        }
    }

    /** 给手机号发一个6位验证码，记下它以便 checkSms 核对 */
    public String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        Sms sms = log(mobile, code, code);
        smsCodes.put(mobile, sms);
        smsFailures.remove(mobile);
        return code;
    }

    /** 发一条通知短信；code 是短信里要紧的那串数字（例如重置后的密码），lastSmsCode 能读到 */
    public Sms log(String mobile, String code, String text) {
        Sms sms = new Sms(mobile, code, text, clock.getAsLong());
        smsLog.add(sms);
        System.out.println("[backend] " + sms);
        return sms;
    }

    /** 核对App送回的验证码；对了就用掉，错了或过期了拒绝，输错5次作废。 */
    public void checkSms(String mobile, String code) {
        if (code == null || code.trim().isEmpty()) {
            throw new Refusal("请输入验证码");
        }
        Sms sms = mobile == null ? null : smsCodes.get(mobile.trim());
        if (sms == null || clock.getAsLong() - sms.time > SMS_VALID_MILLIS) {
            throw new Refusal("验证码已失效，请重新获取");
        }
        if (!sms.code.equals(code.trim())) {
            int failures = smsFailures.merge(mobile.trim(), 1, Integer::sum);
            if (failures >= MAX_SMS_FAILURES) {
                smsCodes.remove(mobile.trim());
                smsFailures.remove(mobile.trim());
                throw new Refusal("验证码错误次数过多，请重新获取");
            }
            throw new Refusal("验证码错误");
        }
        smsCodes.remove(mobile.trim());
        smsFailures.remove(mobile.trim());
    }

    /** 最近发给这个手机号的验证码（或通知里的数字）；没有时 null */
    public String lastSmsCode(String mobile) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            if (smsLog.get(i).mobile.equals(mobile)) {
                return smsLog.get(i).code;
            }
        }
        return null;
    }

    public List<Sms> smsLog() {
        return Collections.unmodifiableList(new ArrayList<>(smsLog));
    }

    // ---------------------------------------------------------------- 文件

    /** 一个上传的文件 */
    public static final class StoredFile {
        public final String id;
        public final String name;
        public final String contentType;
        public final byte[] bytes;
        /** 上传者 */
        public final String userId;

        StoredFile(String id, String name, String contentType, byte[] bytes, String userId) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
            this.userId = userId;
        }

        /** 在本服务下的路径，例如 /files/10003/sign.png */
        public String path() {
            return "/files/" + id + "/" + name;
        }
    }

    public StoredFile storeFile(String name, String contentType, byte[] bytes, String userId) {
        String id = nextId();
        StoredFile f = new StoredFile(id, safeName(name), contentType, bytes, userId);
        files.put(id, f);
        return f;
    }

    /** 本服务发出的文件地址（http://host/files/id/name 或 /files/id/name）对应的文件；不是时 null */
    public StoredFile fileOfUrl(String url) {
        if (url == null) {
            return null;
        }
        int i = url.indexOf("/files/");
        if (i < 0) {
            return null;
        }
        String rest = url.substring(i + "/files/".length());
        int slash = rest.indexOf('/');
        StoredFile f = files.get(slash < 0 ? rest : rest.substring(0, slash));
        return f != null && (slash < 0 || rest.substring(slash + 1).equals(f.name)) ? f : null;
    }

    static String safeName(String name) {
        String n = name == null ? "" : name.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        return n.isEmpty() || n.startsWith(".") ? "file" + n : n;
    }

    // ---------------------------------------------------------------- 协议（合同、产品、家庭）
    //
    // contracts 里存的是 Contract 的字段，外加几个只给后台自己用的字段（INTERNAL，不发给App）：
    // salesUserId 负责的销售，boundUserId 绑定了这份协议的客户，discountId/discountCode/discountInfoId 保存的优惠，
    // agreementCollectTime 没有采血记录时的采血时间，healthAnswerVersion 健康征询的版本。
    // 状态字段（idCardStatus、barCodeStatus、consentStatus…）、甲方/母亲信息、金额和协议编号由 refresh 从
    // 家庭、产品、上传的文件算出，写回协议，所以别处直接读 contracts 也是当前的值。

    /** 续签类协议：没有知情同意书，甲方是本人 */
    public static final List<String> RENEWAL_TYPES = Arrays.asList("9", "14", "15", "17", "22");
    /** 成人免疫类协议：以健康征询代替知情同意书，甲方是本人 */
    public static final List<String> IMMUNITY_TYPES = Arrays.asList("25", "26", "27", "28", "29", "30");
    /** 协议里不发给App的字段 */
    static final List<String> INTERNAL = Arrays.asList("salesUserId", "boundUserId", "discountId", "discountCode",
            "discountInfoId", "agreementCollectTime", "healthAnswerVersion");
    /** Family 里App能改的字段（id、时间、创建人由后台定） */
    static final String[] FAMILY_FIELDS = {"adress", "backupMobile", "city", "cordBloodNum", "district", "email",
            "emailSecond", "fatherBirthday", "fatherCardNum", "fatherCardType", "fatherMobile", "fatherName",
            "motherBirthday", "motherCardNum", "motherCardType", "motherMobile", "motherName", "partyABirthday",
            "partyAGender", "partyACardNum", "partyACardType", "partyAMobile", "partyAName", "partyAFixedPhone",
            "primaryContactName", "province", "relationIdCardNum", "relationIdType", "relationName", "zipCode",
            "foreverAdress", "foreverCity", "foreverDistrict", "foreverProvince", "foreverZipCode",
            "motherFixedPhone", "fatherFixedPhone"};
    /** 甲方代码（App发 "0" 母亲、"1" 父亲、"2" 父母双方）在 Contract.partyA 里的文字（App同 R.string.mother/father 比较） */
    public static final String MOTHER = "母亲";
    public static final String FATHER = "父亲";
    public static final String BOTH = "父母双方";
    public static final String SELF = "本人";

    public static boolean isRenewal(String type) {
        return RENEWAL_TYPES.contains(type);
    }

    public static boolean isImmunity(String type) {
        return IMMUNITY_TYPES.contains(type);
    }

    /** 甲方是本人（信息在 Family 的 partyA* 字段）的协议 */
    public static boolean isPartyASelf(String type) {
        return isRenewal(type) || isImmunity(type);
    }

    public static String partyAText(String code) {
        if ("0".equals(code)) {
            return MOTHER;
        }
        if ("1".equals(code)) {
            return FATHER;
        }
        if ("2".equals(code)) {
            return BOTH;
        }
        return null;
    }

    public JsonObject contractOrNull(String id) {
        return id == null ? null : contracts.get(id.trim());
    }

    /** 协议；没有时拒绝 */
    public JsonObject contract(String id) {
        if (id == null || id.trim().isEmpty()) {
            throw new Refusal("缺少协议id");
        }
        JsonObject c = contracts.get(id.trim());
        if (c == null) {
            throw new Refusal("协议不存在");
        }
        return c;
    }

    /** 这个账号能不能看、改这份协议：销售须是协议的销售，客户须是协议的创建人或绑定人 */
    public boolean canAccess(User u, JsonObject c) {
        if (u == null) {
            return false;
        }
        if (u.isSales()) {
            return u.id.equals(str(c, "salesUserId"));
        }
        return u.id.equals(str(c, "createBy")) || u.id.equals(str(c, "boundUserId"));
    }

    /** 登录账号能看的协议；没有或无权时拒绝 */
    public JsonObject contractFor(User u, String id) {
        JsonObject c = contract(id);
        if (!canAccess(u, c)) {
            throw new Refusal("无权查看该协议");
        }
        return c;
    }

    public JsonObject familyOf(JsonObject c) {
        String id = str(c, "familyId");
        return id == null ? null : families.get(id);
    }

    /** 协议的产品，按胎（babySort）和产品（name）排 */
    public List<JsonObject> agreementsOf(String contractId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : agreements.values()) {
            if (contractId.equals(str(a, "contractId"))) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> nz(str(a, "babySort"))).thenComparing(a -> nz(str(a, "name"))));
        return out;
    }

    /** 有这个协议编号的产品；没有时 null */
    public JsonObject agreementByCode(String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        for (JsonObject a : agreements.values()) {
            if (code.trim().equalsIgnoreCase(nz(str(a, "agreementCode")))) {
                return a;
            }
        }
        return null;
    }

    /** 登记在协议上的文件（UploadFile），按登记先后 */
    public List<JsonObject> uploadsOf(String contractId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : uploadFiles.values()) {
            if (contractId.equals(str(f, "contractId"))) {
                out.add(f);
            }
        }
        return out;
    }

    /** 协议上最后登记的某类文件（face 为 null 时不看正反面）；没有时 null */
    public JsonObject upload(String contractId, String fileType, String face) {
        JsonObject found = null;
        for (JsonObject f : uploadsOf(contractId)) {
            if (fileType.equals(str(f, "fileType")) && (face == null || face.equals(str(f, "fileFace")))) {
                found = f;
            }
        }
        return found;
    }

    /** 种子文件里的医院；没有时 null */
    public JsonObject hospital(String code) {
        return find("hospitals", "hospitalCode", code);
    }

    /** 种子文件里的产品（按 Agreement.name：1 脐带血，2 脐带，6 免疫细胞）；没有时 null */
    public JsonObject product(String name) {
        return find("products", "name", name);
    }

    public JsonObject discount(String id) {
        return find("discounts", "id", id);
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : seedList(table)) {
            if (value.trim().equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 按id、工号编码或登录名找销售；没有时 null */
    public User sales(String idOrCode) {
        if (idOrCode == null || idOrCode.trim().isEmpty()) {
            return null;
        }
        String k = idOrCode.trim();
        for (User u : users.values()) {
            if (u.isSales() && (k.equals(u.id) || k.equalsIgnoreCase(nz(u.code)) || k.equals(u.account))) {
                return u;
            }
        }
        return null;
    }

    /** 负责这家医院的第一个销售；没有时 null */
    public User salesOfHospital(String hospitalCode) {
        for (User u : users.values()) {
            if (u.isSales() && u.hospitalCodes.contains(hospitalCode)) {
                return u;
            }
        }
        return null;
    }

    /** 协议交给这个销售（可以是 null） */
    public void assignSales(JsonObject c, User sales) {
        c.addProperty("salesUserId", sales == null ? null : sales.id);
        c.addProperty("salesmanCode", sales == null ? null : sales.code);
        c.addProperty("salesmanName", sales == null ? null : sales.name);
        c.addProperty("salesmanPhone", sales == null ? null : sales.mobile);
    }

    /** 把医院（按编码）写到协议的 <prefix>Code / <prefix>Name 上；编码为空时清掉 */
    public void setHospital(JsonObject c, String prefix, String code) {
        JsonObject h = code == null || code.trim().isEmpty() ? null : hospital(code);
        c.addProperty(prefix + "Code", h == null ? null : str(h, "hospitalCode"));
        c.addProperty(prefix + "Name", h == null ? null : str(h, "hospitalName"));
    }

    /** 新协议和种子协议没给的字段的初值 */
    void contractDefaults(JsonObject c) {
        String[][] d = {{"signStatus", "0"}, {"protocolSource", "1"}, {"productType", "1"}, {"babyNumber", "1"},
                {"paymentStatus", "0"}, {"giftStatus", "0"}, {"multiRoomStatus", "0"}, {"isRemoved", "0"},
                {"deleted", "0"}, {"birthHospitalType", "0"}, {"ifFinishSuppSign", "0"}, {"reCollectStatus", "0"},
                {"pendingSignatureCount", "0"}, {"notes", ""}};
        for (String[] kv : d) {
            if (!c.has(kv[0]) || c.get(kv[0]).isJsonNull()) {
                c.addProperty(kv[0], kv[1]);
            }
        }
        for (String k : new String[]{"displayButton", "displayMultiRoomButton"}) {
            if (!c.has(k)) {
                c.addProperty(k, true);
            }
        }
        for (String k : new String[]{"includeMultiRoom", "agreementCollectOver60Days"}) {
            if (!c.has(k)) {
                c.addProperty(k, false);
            }
        }
        if (!c.has("version")) {
            c.addProperty("version", 1);
        }
        if (str(c, "updateTime") == null) {
            c.addProperty("updateTime", str(c, "createTime"));
        }
    }

    /** 新产品的初值：集中付款、不代扣、单份储存，价格按种子文件的产品 */
    public JsonObject newAgreement(JsonObject c, String name, String agreementType, int babySort) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId());
        a.addProperty("contractId", str(c, "id"));
        a.addProperty("name", name);
        a.addProperty("agreementType", agreementType);
        a.addProperty("babySort", String.valueOf(babySort));
        agreementDefaults(a, c);
        agreements.put(str(a, "id"), a);
        return a;
    }

    void agreementDefaults(JsonObject a, JsonObject c) {
        JsonObject p = product(str(a, "name"));
        String[][] d = {{"paymentType", isImmunity(str(a, "agreementType")) ? "2" : "3"},
                {"bankWithhold", "0"}, {"storageType", "1"},
                {"intendedMultiRoomStorageType", isImmunity(str(a, "agreementType")) ? "8" : "1"},
                {"babySort", "1"}, {"deleted", "0"}, {"isReNewFamilyDiscount", "1"},
                {"agreementPeriod", p == null ? "18" : str(p, "agreementPeriod")},
                {"createTime", now()}};
        for (String[] kv : d) {
            if (!a.has(kv[0]) || a.get(kv[0]).isJsonNull()) {
                a.addProperty(kv[0], kv[1]);
            }
        }
        if (!a.has("renew") || a.get("renew").isJsonNull()) {
            a.addProperty("renew", str(a, "agreementPeriod") + "年");
        }
        if (!a.has("displayButton")) {
            a.addProperty("displayButton", true);
        }
        a.addProperty("protocolSource", str(c, "protocolSource"));
        price(a);
    }

    /**
     * 产品的价格：标准储存费、检测费来自种子文件的产品，减去保存的优惠（storageCostDiscount、detectCostDiscount）；
     * 首期应付（downpaymentAmount）分期付款是检测费加一年储存费，标准和集中付款是全款。
     */
    public void price(JsonObject a) {
        JsonObject p = product(str(a, "name"));
        long storage = p == null ? 0 : p.get("standardStorageCost").getAsLong();
        long detect = p == null ? 0 : p.get("standardDetectCost").getAsLong();
        long period = Math.max(1, parseLong(str(a, "agreementPeriod"), 1));
        long sd = a.has("storageCostDiscount") && !a.get("storageCostDiscount").isJsonNull() ? a.get("storageCostDiscount").getAsLong() : 0;
        long dd = a.has("detectCostDiscount") && !a.get("detectCostDiscount").isJsonNull() ? a.get("detectCostDiscount").getAsLong() : 0;
        long total = storage + detect - sd - dd;
        boolean stages = "1".equals(str(a, "paymentType"));
        a.addProperty("standardStorageCost", storage);
        a.addProperty("standardDetectCost", detect);
        a.addProperty("standardDownpaymentAmount", stages ? detect + storage / period : storage + detect);
        a.addProperty("downpaymentStorageCost", stages ? (storage - sd) / period : storage - sd);
        a.addProperty("downpaymentDetectCost", detect - dd);
        a.addProperty("downpaymentAmount", stages ? detect - dd + (storage - sd) / period : total);
        a.addProperty("totalAmount", total);
    }

    /** 按协议保存的优惠（discountId）重算各产品的优惠和价格；没有优惠时清掉 */
    public void applyDiscount(JsonObject c) {
        JsonObject d = discount(str(c, "discountId"));
        for (JsonObject a : agreementsOf(str(c, "id"))) {
            long sd = 0;
            long dd = 0;
            String infoId = null;
            StringBuilder content = new StringBuilder();
            String kind = null;
            if (d != null) {
                for (JsonElement e : d.getAsJsonArray("agreementDiscountInfoList")) {
                    JsonObject info = e.getAsJsonObject();
                    String forProduct = str(info, "productName");
                    if (forProduct != null && !forProduct.equals(str(a, "name"))) {
                        continue;
                    }
                    sd += parseLong(str(info, "storageCostDiscount"), 0);
                    dd += parseLong(str(info, "detectCostDiscount"), 0);
                    infoId = infoId == null ? str(info, "id") : infoId;
                    content.append(content.length() == 0 ? "" : "；").append(nz(str(info, "discountContent")));
                    kind = str(info, "discountType");
                }
            }
            a.addProperty("storageCostDiscount", sd);
            a.addProperty("detectCostDiscount", dd);
            a.addProperty("agreementDisCountInfoId", infoId);
            a.addProperty("discountContent", content.length() == 0 ? null : content.toString());
            a.addProperty("discountType", kind);
            price(a);
        }
    }

    /** 这个证件号、姓名和手机号 —— 协议家庭里的各人（母亲、父亲、甲方） */
    private static void addPerson(List<String> ids, List<String> mobiles, String id, String mobile) {
        if (id != null && !id.trim().isEmpty() && !ids.contains(id.trim())) {
            ids.add(id.trim());
        }
        if (mobile != null && !mobile.trim().isEmpty() && !mobiles.contains(mobile.trim())) {
            mobiles.add(mobile.trim());
        }
    }

    /**
     * 从家庭、产品、上传的文件、绑定的账号重算协议上的派生字段，写回协议，返回它。
     */
    public JsonObject refresh(JsonObject c) {
        String id = str(c, "id");
        String type = str(c, "type");
        JsonObject f = familyOf(c);
        if (f != null) {
            if (isPartyASelf(type)) {
                c.addProperty("partyA", SELF);
                for (String k : new String[]{"Name", "CardNum", "CardType", "Mobile", "Birthday"}) {
                    c.addProperty("partyA" + k, str(f, "partyA" + k));
                }
                c.addProperty("motherName", firstNonEmpty(str(f, "motherName"), str(f, "partyAName")));
                c.addProperty("motherIdCard", firstNonEmpty(str(f, "motherCardNum"), str(f, "partyACardNum")));
                c.addProperty("motherMobile", firstNonEmpty(str(f, "motherMobile"), str(f, "partyAMobile")));
            } else {
                c.addProperty("motherName", str(f, "motherName"));
                c.addProperty("motherIdCard", str(f, "motherCardNum"));
                c.addProperty("motherMobile", str(f, "motherMobile"));
                String who = FATHER.equals(str(c, "partyA")) ? "father" : "mother";
                c.addProperty("partyAName", str(f, who + "Name"));
                c.addProperty("partyACardNum", str(f, who + "CardNum"));
                c.addProperty("partyACardType", str(f, who + "CardType"));
                c.addProperty("partyAMobile", str(f, who + "Mobile"));
                c.addProperty("partyABirthday", str(f, who + "Birthday"));
            }
        }
        User sales = user(str(c, "salesUserId"));
        if (sales != null) {
            assignSales(c, sales);
        }
        List<JsonObject> list = agreementsOf(id);
        String code = null;
        boolean codes = !list.isEmpty();
        long total = 0;
        for (JsonObject a : list) {
            a.addProperty("contentType", str(c, "status"));
            a.addProperty("protocolSource", str(c, "protocolSource"));
            String ac = str(a, "agreementCode");
            if (code == null && ac != null && !ac.isEmpty()) {
                code = ac;
            }
            String batch = "1".equals(str(a, "name")) ? str(a, "cordBloodCode")
                    : "2".equals(str(a, "name")) ? str(a, "umbilicalBloodCode") : "-";
            if (ac == null || ac.isEmpty() || batch == null || batch.isEmpty()) {
                codes = false;
            }
            total += a.has("totalAmount") ? a.get("totalAmount").getAsLong() : 0;
        }
        c.addProperty("agreementCode", code);
        c.addProperty("productStatus", list.isEmpty() ? "0" : "1");
        c.addProperty("barCodeStatus", isRenewal(type) || codes ? "1" : "0");
        c.addProperty("consentStatus", isRenewal(type) ? "1"
                : isImmunity(type) ? (nz(str(c, "healthAnswer")).isEmpty() ? "0" : "1")
                : consentChoices.containsKey(id) ? "1" : "0");
        boolean info = isPartyASelf(type)
                ? !nz(str(c, "partyAName")).isEmpty() && !nz(str(c, "partyACardNum")).isEmpty() && !nz(str(c, "partyAMobile")).isEmpty()
                : !nz(str(c, "motherName")).isEmpty() && !nz(str(c, "motherIdCard")).isEmpty() && !nz(str(c, "motherMobile")).isEmpty();
        c.addProperty("userInfoStatus", info ? "1" : "0");
        c.addProperty("idCardStatus", upload(id, "1", "1") != null && upload(id, "1", "2") != null ? "1" : "0");
        JsonObject deduct = upload(id, "6", null);
        c.addProperty("payBankCardStatus", deduct != null ? "1" : "0");
        c.addProperty("backBankCardStatus", upload(id, "2", null) != null ? "1" : "0");
        for (String k : new String[]{"bankName", "bankNum", "bankAddress", "bankPersonName"}) {
            c.addProperty(k, deduct == null ? null : str(deduct, k));
        }
        c.addProperty("totalAmount", total);
        c.addProperty("realAmount", total);
        c.addProperty("unpaidAmount", "1".equals(str(c, "paymentStatus")) ? 0 : total);
        // 谁能在客户端的协议列表里看到它：家庭里各人和绑定/创建它的客户的证件号、手机号
        List<String> ids = new ArrayList<>();
        List<String> mobiles = new ArrayList<>();
        if (f != null) {
            addPerson(ids, mobiles, str(f, "motherCardNum"), str(f, "motherMobile"));
            addPerson(ids, mobiles, str(f, "fatherCardNum"), str(f, "fatherMobile"));
            addPerson(ids, mobiles, str(f, "partyACardNum"), str(f, "partyAMobile"));
        }
        for (String k : new String[]{"boundUserId", "createBy"}) {
            User u = user(str(c, k));
            if (u != null && !u.isSales()) {
                addPerson(ids, mobiles, u.idCard, u.mobile);
            }
        }
        c.addProperty("checkIdCardNum", String.join(",", ids));
        c.addProperty("checkMobile", String.join(",", mobiles));
        return c;
    }

    /** 协议发给App的样子（Contract 的字段）：先 refresh，再去掉后台自己用的字段 */
    public JsonObject contractView(JsonObject c) {
        JsonObject v = refresh(c).deepCopy();
        for (String k : INTERNAL) {
            v.remove(k);
        }
        return v;
    }

    /** 知情同意书的状态：0 没有（续签、免疫类或还没填），1 全部同意，2 有不同意的选项（审核时须填批注） */
    public String hasConsentForm(JsonObject c) {
        String type = str(c, "type");
        List<String> chosen = consentChoices.get(str(c, "id"));
        if (isPartyASelf(type) || chosen == null) {
            return "0";
        }
        for (String option : consentOptionIds()) {
            if (!chosen.contains(option)) {
                return "2";
            }
        }
        return "1";
    }

    /** 种子文件里知情同意书的全部选项id */
    public List<String> consentOptionIds() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : seedList("consentForms")) {
            for (JsonElement o : e.getAsJsonObject().getAsJsonArray("consentformInfoList")) {
                out.add(str(o.getAsJsonObject(), "id"));
            }
        }
        return out;
    }

    /** 协议的采血时间：采血记录（按协议编号）里最早的取血时间，没有时用协议上记的 */
    public String collectTime(JsonObject c) {
        List<String> codes = new ArrayList<>();
        for (JsonObject a : agreementsOf(str(c, "id"))) {
            if (str(a, "agreementCode") != null) {
                codes.add(str(a, "agreementCode"));
            }
        }
        String best = null;
        for (JsonObject r : collects.values()) {
            if (codes.contains(str(r, "agreementCode"))) {
                String t = firstNonEmpty(str(r, "getBloodTime"), str(r, "recordTime"));
                if (t != null && (best == null || t.compareTo(best) < 0)) {
                    best = t;
                }
            }
        }
        return best != null ? best : str(c, "agreementCollectTime");
    }

    /** 协议的缴费（ContractPayPhases 的字段）：一期，金额来自产品，已到账的钱见 PayState */
    public JsonObject payPhases(JsonObject c) {
        refresh(c);
        JsonObject p = new JsonObject();
        List<String> codes = new ArrayList<>();
        for (JsonObject a : agreementsOf(str(c, "id"))) {
            if (str(a, "agreementCode") != null) {
                codes.add(str(a, "agreementCode"));
            }
        }
        long total = c.get("totalAmount").getAsLong();
        java.math.BigDecimal paid = PayState.of(this).paidAmount(c, total);
        java.math.BigDecimal unpaid = java.math.BigDecimal.valueOf(total).subtract(paid);
        p.addProperty("id", "PP" + str(c, "id"));
        p.addProperty("contractId", str(c, "id"));
        p.addProperty("agreementIdList", String.join(",", codes));
        p.addProperty("phases", "1");
        p.addProperty("motherName", str(c, "motherName"));
        p.addProperty("motherMobile", str(c, "motherMobile"));
        p.addProperty("realAmount", total);
        p.addProperty("paidAmount", paid);
        p.addProperty("unpaidAmount", unpaid);
        p.addProperty("debt", unpaid);
        return p;
    }

    /** 这个家庭的协议所属的客户（绑定人，其次创建人）；没有时 null */
    public User customerOfFamily(String familyId) {
        User creator = null;
        for (JsonObject c : contracts.values()) {
            if (familyId.equals(str(c, "familyId"))) {
                User bound = user(str(c, "boundUserId"));
                if (bound != null) {
                    return bound;
                }
                User u = user(str(c, "createBy"));
                if (creator == null && u != null && !u.isSales()) {
                    creator = u;
                }
            }
        }
        return creator;
    }

    /** 用了这个家庭的协议 */
    public List<JsonObject> contractsOfFamily(String familyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : contracts.values()) {
            if (familyId.equals(str(c, "familyId"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** 种子文件里的一份协议：{协议的字段…, sales, partyA 代码, family{…}, products[{…}], consent[选项id]} */
    private void seedContract(JsonObject s) {
        String id = str(s, "id");
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            if (!Arrays.asList("family", "products", "consent", "sales", "partyA").contains(e.getKey())) {
                c.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonObject family = s.getAsJsonObject("family").deepCopy();
        String familyId = "F" + id;
        family.addProperty("id", familyId);
        family.addProperty("deleted", "0");
        family.addProperty("createBy", str(s, "createBy"));
        family.addProperty("createTime", str(s, "createTime"));
        families.put(familyId, family);
        c.addProperty("familyId", familyId);
        c.addProperty("partyA", isPartyASelf(str(c, "type")) ? SELF : partyAText(str(s, "partyA")));
        assignSales(c, user(str(s, "sales")));
        setHospital(c, "preBirthHospital", str(s, "preBirthHospitalCode"));
        setHospital(c, "birthHospital", str(s, "birthHospitalCode"));
        contractDefaults(c);
        contracts.put(id, c);
        int i = 0;
        for (JsonElement e : s.getAsJsonArray("products")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("id", id + "-" + (++i));
            a.addProperty("contractId", id);
            a.addProperty("createTime", str(s, "createTime"));
            agreementDefaults(a, c);
            agreements.put(str(a, "id"), a);
        }
        if (s.has("consent")) {
            List<String> chosen = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("consent")) {
                chosen.add(e.getAsString());
            }
            consentChoices.put(id, chosen);
        }
        applyDiscount(c);
        refresh(c);
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss（按 clock） */
    public String now() {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(clock.getAsLong()), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** 今天 yyyy-MM-dd（按 clock） */
    public String today() {
        return now().substring(0, 10);
    }

    // ---------------------------------------------------------------- 小工具

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String firstNonEmpty(String a, String b) {
        return a != null && !a.trim().isEmpty() ? a : b;
    }

    static long parseLong(String s, long dflt) {
        try {
            return s == null ? dflt : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** JSON对象里的字符串字段；没有或为null时 null，数字等按文本读 */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
