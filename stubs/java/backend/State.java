// Part of the local stand-in for the app's REST backend: the in-memory state of one run and every
// read and change the API offers on it. Seeded from /backend/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

final class State {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    static final int CHAT_PAGE = 10;
    static final int MAX_BILL_EMAILS = 4;

    /** A failed call: HTTP status, the code from the client's ErrorCode list and the texts. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        final String publicMessage;

        ApiError(int status, String code, String message, String publicMessage) {
            super(message);
            this.status = status;
            this.code = code;
            this.publicMessage = publicMessage;
        }
    }

    /** One login: the account, the number used to log in, the device and both tokens. */
    static final class Session {
        final JsonObject account;
        final String msisdn;
        final String device;
        final String access;
        final String refresh;
        final long expiresAt;

        Session(JsonObject account, String msisdn, String device, String access, String refresh, long expiresAt) {
            this.account = account;
            this.msisdn = msisdn;
            this.device = device;
            this.access = access;
            this.refresh = refresh;
            this.expiresAt = expiresAt;
        }
    }

    final String root;
    final String api;
    final long tokenSeconds;
    private final Consumer<String> log;
    private final JsonObject seed;
    private final List<JsonObject> accounts = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> bearers = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> refreshes = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> bankLogins = new LinkedHashMap<>();
    private final Map<String, JsonObject> payments = new HashMap<>();
    private final Map<String, List<Object[]>> pending = new HashMap<>();
    private int sequence = 100;

    State(String root, String api, long tokenSeconds, Consumer<String> log) {
        this.root = root;
        this.api = api;
        this.tokenSeconds = tokenSeconds;
        this.log = log;
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/backend/seed.json is not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            seed = JsonParser.parseString(text.replace("{root}", root).replace("{api}", api)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject templates = seed.getAsJsonObject("service_templates");
        for (JsonObject acc : objects(seed, "accounts")) {
            for (JsonObject num : objects(acc, "numbers")) {
                JsonObject services = templates.getAsJsonObject(str(num, "kind")).deepCopy();
                if (num.has("services")) {
                    merge(services, num.getAsJsonObject("services"));
                }
                normalize(services);
                num.add("services", services);
                num.addProperty("in_process", "0");
            }
            int id = 1;
            for (JsonObject message : objects(acc, "chat")) {
                message.addProperty("cursor_id", String.valueOf(id++));
            }
            acc.getAsJsonObject("settings").addProperty("bill_in_process", "0");
            if (acc.has("bills")) {
                List<JsonObject> bills = objects(acc.getAsJsonObject("bills"), "archive");
                bills.add(0, acc.getAsJsonObject("bills").getAsJsonObject("current"));
                for (int i = 0; i < bills.size(); i++) {
                    YearMonth month = YearMonth.now().minusMonths(i + 1);
                    bills.get(i).addProperty("month", month.format(MONTH));
                    bills.get(i).addProperty("bill_date", month.atEndOfMonth().format(DAY));
                    bills.get(i).addProperty("term", month.plusMonths(1).atDay(20).format(DAY));
                    bills.get(i).addProperty("bill_number", "INV-" + month.toString().replace("-", "") + "-" + (1000 + accounts.size()));
                }
            }
            for (JsonObject device : objects(acc, "devices")) {
                device.addProperty("start", YearMonth.now().minusMonths(device.get("months_ago").getAsInt()).toString());
            }
            accounts.add(acc);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Auth

    JsonObject authorize(Map<String, String> form) {
        String bearer = token();
        JsonObject device = new JsonObject();
        // The client fills these fields positionally: client_id carries its device id and
        // client_secret its device name.
        device.addProperty("device_id", form.getOrDefault("client_id", ""));
        device.addProperty("device_name", form.getOrDefault("client_secret", ""));
        bearers.put(bearer, device);
        log.accept("Bearer issued for device " + str(device, "device_id"));
        JsonObject out = seed.getAsJsonObject("version").deepCopy();
        // A run may demand a newer app than the seed does.
        if (System.getProperty("backend.forceUpdateFrom") != null) {
            out.addProperty("force_update_from_version", System.getProperty("backend.forceUpdateFrom"));
        }
        out.addProperty("access_token", bearer);
        out.addProperty("expires_in", "0");
        return out;
    }

    String checkBearer(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.length() <= 7) {
            throw new ApiError(401, "4010004", "Authorization bearer missing", "Please try again.");
        }
        String bearer = authorization.substring(7).trim();
        if (!bearers.containsKey(bearer)) {
            throw new ApiError(401, "4010013", "Bearer token not found or expired", "Please try again.");
        }
        return bearer;
    }

    Session session(String access) {
        if (access == null || access.isEmpty()) {
            throw new ApiError(401, "4010009", "Session token missing", "Please log in.");
        }
        Session s = sessions.get(access);
        // An unknown token is treated like an expired one: the client then tries its refresh
        // token, and a dead refresh token ends in a clean logout.
        if (s == null || System.currentTimeMillis() > s.expiresAt) {
            throw new ApiError(403, "4030007", "Session expired", "Your session has ended.");
        }
        return s;
    }

    JsonObject login(String identifier, String password, String bearer) {
        JsonObject acc = null;
        String id = identifier == null ? "" : identifier.trim();
        for (JsonObject a : accounts) {
            if (str(a, "user").equalsIgnoreCase(id) || number(a, msisdn(id)) != null) {
                acc = a;
            }
        }
        if (acc == null || !str(acc, "password").equals(password)) {
            throw new ApiError(401, "4010017", "Bad credentials", "Wrong user name, number or password.");
        }
        String msisdn = number(acc, msisdn(id)) != null ? msisdn(id) : mainMsisdn(acc);
        return tokenJson(open(acc, msisdn, bearer), "Password login");
    }

    void requestSms(String number) {
        String msisdn = msisdn(number);
        JsonObject acc = owner(msisdn);
        if (acc == null || !"1".equals(str(number(acc, msisdn), "active"))) {
            throw new ApiError(400, "4000006", "Unknown subscriber", "This number cannot be used to log in.");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(msisdn, new String[] {code, String.valueOf(System.currentTimeMillis() + 300_000), "3"});
        log.accept("SMS code for " + msisdn + ": " + code);
    }

    JsonObject smsToken(String number, String code, String bearer) {
        String msisdn = msisdn(number);
        String[] sent = smsCodes.get(msisdn);
        if (sent == null || System.currentTimeMillis() > Long.parseLong(sent[1])) {
            throw new ApiError(401, "4010016", "No valid SMS code", "The code has expired. Ask for a new one.");
        }
        if (!sent[0].equals(code == null ? "" : code.trim())) {
            // Three wrong tries use the code up.
            sent[2] = String.valueOf(Integer.parseInt(sent[2]) - 1);
            if (sent[2].equals("0")) {
                smsCodes.remove(msisdn);
            }
            throw new ApiError(401, "4010016", "Wrong SMS code", "Wrong code. Please check the SMS.");
        }
        smsCodes.remove(msisdn);
        return tokenJson(open(owner(msisdn), msisdn, bearer), "SMS login");
    }

    JsonArray loginBanks() {
        JsonArray out = new JsonArray();
        for (JsonObject bank : objects(seed, "login_banks")) {
            out.add(obj("img", str(bank, "img"), "link", root + "/bank/" + str(bank, "id"), "name", str(bank, "name")));
        }
        return out;
    }

    JsonObject loginBank(String id) {
        for (JsonObject bank : objects(seed, "login_banks")) {
            if (str(bank, "id").equals(id)) {
                return bank;
            }
        }
        return null;
    }

    JsonObject bankToken(String bearer) {
        String token = token();
        bankLogins.put(token, obj("bearer", bearer, "user", "", "state", "waiting"));
        log.accept("Bank result token issued: " + token);
        return obj("result_token", token);
    }

    /** The waiting bank login a page should confirm: by token, else the bearer's latest, else the latest. */
    String waitingBankLogin(String token, String bearer) {
        if (token != null && bankLogins.containsKey(token)) {
            return token;
        }
        String byBearer = null;
        String latest = null;
        for (Map.Entry<String, JsonObject> e : bankLogins.entrySet()) {
            if ("waiting".equals(str(e.getValue(), "state"))) {
                latest = e.getKey();
                if (bearer != null && bearer.equals(str(e.getValue(), "bearer"))) {
                    byBearer = e.getKey();
                }
            }
        }
        return byBearer != null ? byBearer : latest;
    }

    String bankLoginState(String token) {
        JsonObject login = token == null ? null : bankLogins.get(token);
        return login == null ? "unknown" : str(login, "state");
    }

    boolean confirmBankLogin(String token, String user, String bank) {
        JsonObject login = token == null ? null : bankLogins.get(token);
        JsonObject acc = account(user);
        if (login == null || acc == null || !"waiting".equals(str(login, "state"))) {
            return false;
        }
        login.addProperty("user", str(acc, "user"));
        login.addProperty("state", "confirmed");
        log.accept("Bank login confirmed at " + bank + " for " + str(acc, "user") + " (result token " + token + ")");
        return true;
    }

    void cancelBankLogin(String token) {
        JsonObject login = token == null ? null : bankLogins.get(token);
        if (login != null && "waiting".equals(str(login, "state"))) {
            login.addProperty("state", "cancelled");
            log.accept("Bank login cancelled (result token " + token + ")");
        }
    }

    JsonObject bankResult(String token, String bearer) {
        JsonObject login = token == null ? null : bankLogins.get(token);
        if (login == null) {
            throw new ApiError(401, "4010011", "Unknown result token", "The bank login has expired. Please start again.");
        }
        if ("cancelled".equals(str(login, "state"))) {
            bankLogins.remove(token);
            throw new ApiError(400, "4000004", "Bank login cancelled", "The bank login was cancelled.");
        }
        if (!"confirmed".equals(str(login, "state"))) {
            throw new ApiError(400, "4000003", "Bank login not confirmed", "The bank has not confirmed the login yet.");
        }
        bankLogins.remove(token);
        JsonObject acc = account(str(login, "user"));
        JsonObject t = tokenJson(open(acc, mainMsisdn(acc), bearer), "Bank login");
        return obj("access_token", str(t, "access_token"), "expires_in", str(t, "expires_in"),
                "user_id_hash", str(t, "user_id_hash"), "new_approvals", termsPending(acc) ? 1 : 0,
                "msisdn", mainMsisdn(acc), "terms_accept_url", str(t, "terms_accept_url"),
                "push_notification", t.get("push_notification").getAsInt(), "refresh_token", str(t, "refresh_token"));
    }

    JsonObject refresh(String refreshToken) {
        Session old = refreshToken == null ? null : refreshes.get(refreshToken);
        if (old == null) {
            throw new ApiError(401, "4010012", "Refresh token not found or expired", "Your session has ended. Please log in again.");
        }
        close(old);
        Session s = new Session(old.account, old.msisdn, old.device, token(), token(), expiry());
        sessions.put(s.access, s);
        refreshes.put(s.refresh, s);
        log.accept("Session refreshed for " + str(s.account, "user"));
        return tokenJson(s, null);
    }

    void logout(String access) {
        Session s = access == null ? null : sessions.get(access);
        if (s != null) {
            close(s);
            log.accept("Logged out: " + str(s.account, "user"));
        }
    }

    void registerPush(Session s, String pushToken) {
        for (JsonObject device : bearers.values()) {
            if (str(device, "device_id").equals(s.device)) {
                device.addProperty("push_token", pushToken == null ? "" : pushToken);
            }
        }
        log.accept("Push token registered for " + str(s.account, "user") + " on device " + s.device);
    }

    private Session open(JsonObject acc, String msisdn, String bearer) {
        JsonObject device = bearers.get(bearer);
        String deviceId = device == null ? "" : str(device, "device_id");
        if (!deviceId.isEmpty()) {
            JsonArray linked = acc.getAsJsonObject("settings").getAsJsonArray("devices");
            boolean known = false;
            for (JsonElement d : linked) {
                known |= str(d.getAsJsonObject(), "device_id").equals(deviceId);
            }
            if (!known) {
                linked.add(obj("device_id", deviceId, "device_name", str(device, "device_name").isEmpty() ? "Phone" : str(device, "device_name"),
                        "register_date", LocalDate.now().format(DAY)));
            }
        }
        Session s = new Session(acc, msisdn, deviceId, token(), token(), expiry());
        sessions.put(s.access, s);
        refreshes.put(s.refresh, s);
        return s;
    }

    private void close(Session s) {
        sessions.remove(s.access);
        refreshes.remove(s.refresh);
    }

    private JsonObject tokenJson(Session s, String how) {
        if (how != null) {
            log.accept(how + " for " + str(s.account, "user") + " (" + s.msisdn + ")");
        }
        return obj("access_token", s.access, "expires_in", String.valueOf(tokenSeconds),
                "user_id_hash", hash(str(s.account, "user")), "new_accepts", termsPending(s.account) ? "1" : "0",
                "terms_accept_url", root + "/web/terms",
                "push_notification", "1".equals(str(s.account.getAsJsonObject("settings").getAsJsonObject("push_status"), "account")) ? 1 : 0,
                "refresh_token", s.refresh);
    }

    private long expiry() {
        return System.currentTimeMillis() + tokenSeconds * 1000L;
    }

    // ---------------------------------------------------------------------------------------------
    // Terms and consents

    JsonArray terms(JsonObject acc) {
        JsonArray out = new JsonArray();
        JsonObject accepted = acc.getAsJsonObject("accepted_terms");
        for (JsonObject term : objects(seed, "terms")) {
            String value = str(accepted, str(term, "name"));
            out.add(obj("name", str(term, "name"), "title", str(term, "title"), "required", term.get("required").getAsInt(),
                    "completed", value.isEmpty() || value.equals("0") ? 0 : 1));
        }
        return out;
    }

    void acceptTerms(JsonObject acc, JsonElement body) {
        if (body == null || !body.isJsonObject() || body.getAsJsonObject().size() == 0) {
            throw new ApiError(400, "4000016", "Terms map missing", "Nothing to save.");
        }
        JsonObject accepted = acc.getAsJsonObject("accepted_terms");
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (!accepted.has(e.getKey())) {
                throw new ApiError(400, "4000017", "Unknown term " + e.getKey(), "These terms are not known.");
            }
            if (!value.equals("0") && !value.matches("\\d{8}")) {
                throw new ApiError(400, "4000018", "Bad term value " + value, "The terms could not be saved.");
            }
        }
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            accepted.addProperty(e.getKey(), e.getValue().getAsString());
            names.add(e.getKey() + (e.getValue().getAsString().equals("0") ? " declined" : " accepted"));
        }
        history(acc, "Terms", String.join(", ", names), "1");
    }

    /** Terms of service published on the day backend.termsFrom (yyyyMMdd) names must be accepted again. */
    void checkTermsOfService(JsonObject acc) {
        String from = System.getProperty("backend.termsFrom");
        if (from != null && str(acc.getAsJsonObject("accepted_terms"), "PKL-1").compareTo(from) < 0) {
            throw new ApiError(403, "4030008", "Terms not accepted", "Please accept the new terms of service.");
        }
    }

    boolean termsPending(JsonObject acc) {
        for (JsonElement t : terms(acc)) {
            JsonObject term = t.getAsJsonObject();
            if (term.get("required").getAsInt() == 1 && term.get("completed").getAsInt() == 0) {
                return true;
            }
        }
        return false;
    }

    JsonObject approvals(JsonObject acc) {
        JsonArray list = new JsonArray();
        for (JsonObject c : objects(acc, "consents")) {
            boolean given = consentGiven(c);
            list.add(obj("code", str(c, "code"), "title", str(c, "title"), "status_text", given ? "Given" : "Not given",
                    "status_value", given ? "1" : "0"));
        }
        return obj("description", "Your consents for the use of your data.", "image", root + "/img/consents.png",
                "note", "You can change them at any time.", "person_code", str(acc, "person_code"), "list", list);
    }

    JsonObject approvalDetails(JsonObject acc, String code) {
        JsonObject c = consent(acc, code);
        JsonArray subscribers = new JsonArray();
        for (JsonObject sub : objects(c, "subscribers")) {
            JsonObject num = number(acc, str(sub, "msisdn"));
            subscribers.add(obj("msisdn", str(sub, "msisdn"), "ssr_id", str(sub, "ssr_id"), "number_name", str(num, "name"),
                    "source", str(sub, "source"), "status", str(sub, "status"), "item_statuses", items(sub)));
        }
        return obj("source", str(c, "source"), "code", str(c, "code"), "id", str(c, "id"), "type", str(c, "type"),
                "title", str(c, "title"), "description", str(c, "description"), "image", root + "/img/consent-" + str(c, "code").toLowerCase() + ".png",
                "status", str(c, "status"), "label_text", str(c, "label_text"), "confirm_text", "Save the changes?",
                "confirm_btn_ok", "Save", "confirm_btn_cancel", "Cancel", "subscribers_title", str(c, "subscribers_title"),
                "item_statuses", items(c), "subscribers", subscribers);
    }

    void updateApprovals(JsonObject acc, JsonElement body) {
        if (body == null || !body.isJsonArray()) {
            throw new ApiError(400, "4000016", "Approval list missing", "Nothing to save.");
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject change = e.getAsJsonObject();
            JsonObject c = consent(acc, str(change, "code"));
            String status = str(change, "status");
            String id = str(change, "id");
            String name = str(change, "name");
            if (!status.equals("0") && !status.equals("1")) {
                throw new ApiError(400, "4000018", "Bad status " + status, "The consent could not be saved.");
            }
            List<JsonObject> targets = new ArrayList<>();
            if (name.isEmpty()) {
                if (str(c, "id").equals(id)) {
                    targets.add(c);
                }
                for (JsonObject sub : objects(c, "subscribers")) {
                    if (str(sub, "ssr_id").equals(id)) {
                        targets.add(sub);
                    }
                }
            } else {
                // A named item belongs to the consent when the id is the consent's, else to the
                // number whose ssr_id the id is.
                List<JsonObject> owners = new ArrayList<>();
                if (str(c, "id").equals(id)) {
                    owners.add(c);
                }
                for (JsonObject sub : objects(c, "subscribers")) {
                    if (str(sub, "ssr_id").equals(id)) {
                        owners.add(sub);
                    }
                }
                for (JsonObject owner : owners) {
                    for (JsonObject item : objects(owner, "items")) {
                        if (str(item, "name").equals(name)) {
                            targets.add(item);
                        }
                    }
                }
            }
            if (targets.isEmpty()) {
                throw new ApiError(400, "4000017", "No consent part " + id + "/" + name, "The consent could not be saved.");
            }
            for (JsonObject t : targets) {
                t.addProperty("status", status);
            }
            history(acc, "Consents", str(c, "title") + (name.isEmpty() ? "" : " (" + name + ")") + ": " + (status.equals("1") ? "given" : "withdrawn"), "1");
        }
    }

    private JsonObject consent(JsonObject acc, String code) {
        for (JsonObject c : objects(acc, "consents")) {
            if (str(c, "code").equals(code)) {
                return c;
            }
        }
        throw new ApiError(404, "4000017", "Unknown consent " + code, "This consent was not found.");
    }

    private boolean consentGiven(JsonObject c) {
        if ("simple".equals(str(c, "type"))) {
            return "1".equals(str(c, "status"));
        }
        boolean any = false;
        for (JsonObject item : objects(c, "items")) {
            any |= "1".equals(str(item, "status"));
        }
        for (JsonObject sub : objects(c, "subscribers")) {
            for (JsonObject item : objects(sub, "items")) {
                any |= "1".equals(str(item, "status"));
            }
        }
        return any;
    }

    private JsonArray items(JsonObject holder) {
        JsonArray out = new JsonArray();
        for (JsonObject item : objects(holder, "items")) {
            out.add(obj("name", str(item, "name"), "title", str(item, "title"), "status", str(item, "status")));
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Home

    JsonObject home(JsonObject acc) {
        JsonArray menu = new JsonArray();
        for (JsonObject m : objects(acc, "menu")) {
            String ident = str(m, "ident");
            int show = ident.equals("tv") && numbersOfKind(acc, "tv").isEmpty() ? 0 : 1;
            String badge = "0";
            if (ident.equals("offers")) {
                badge = String.valueOf(openOffers(acc));
            } else if (ident.equals("chat")) {
                badge = String.valueOf(unreadChat(acc));
            } else if (ident.equals("bills") && !isPrepaid(acc)) {
                badge = due(acc).signum() > 0 ? "1" : "0";
            }
            String msisdn = ident.equals("change_okarte") && !numbersOfKind(acc, "prepaid").isEmpty()
                    ? str(numbersOfKind(acc, "prepaid").get(0), "msisdn") : mainMsisdn(acc);
            menu.add(obj("ident", ident, "title", str(m, "title"), "msisdn", msisdn, "url", str(m, "url"), "badge", badge, "show", show));
        }
        JsonArray notifications = new JsonArray();
        if (!isPrepaid(acc) && due(acc).signum() > 0) {
            JsonObject cur = acc.getAsJsonObject("bills").getAsJsonObject("current");
            notifications.add(obj("type", "invoice", "title", "Your bill for " + str(cur, "month"), "description", "Please pay by " + str(cur, "term"),
                    "sum", fmt(due(acc)), "target", "invoice", "url", ""));
        }
        if (termsPending(acc)) {
            notifications.add(obj("type", "terms", "title", "Please accept the updated terms", "description", "", "sum", "",
                    "target", "terms", "url", root + "/web/terms"));
        }
        for (JsonObject num : numbersOfKind(acc, "prepaid")) {
            if (money(str(num, "balance")).compareTo(new BigDecimal("5")) < 0) {
                notifications.add(obj("type", "balance", "title", "Low balance on " + str(num, "msisdn"), "description", "Top up to keep calling",
                        "sum", str(num, "balance"), "target", "webview", "url", root + "/web/topup"));
            }
        }
        if (openOffers(acc) > 0) {
            notifications.add(obj("type", "offers", "title", "You have offers", "description", "Offers for your numbers: " + openOffers(acc),
                    "sum", "", "target", "offers", "url", ""));
        }
        if (unreadChat(acc) > 0) {
            notifications.add(obj("type", "messages", "title", "New message", "description", "A consultant has answered you",
                    "sum", "", "target", "messages", "url", ""));
        }
        JsonArray profiles = new JsonArray();
        for (JsonObject num : objects(acc, "numbers")) {
            if ("1".equals(str(num, "active"))) {
                profiles.add(profile(num));
            }
        }
        JsonElement popup = acc.get("popup");
        return obj("access_level", str(acc, "access_level"), "client_name", str(acc, "client_name"), "menu", menu,
                "notifications", notifications, "profiles", profiles, "popup", popup == null ? JsonNull.INSTANCE : popup);
    }

    private JsonObject profile(JsonObject num) {
        String kind = str(num, "kind");
        JsonObject services = num.getAsJsonObject("services");
        JsonObject plan = plan(kind, str(services.getAsJsonObject("spn"), "spn_id"));
        JsonObject p = obj("msisdn", str(num, "msisdn"), "name", str(num, "name"), "processing_time", "",
                "tariff_plan_name", str(plan, "spn_name"), "view_type", kind);
        if (services.has("it")) {
            JsonObject c = counter(services.getAsJsonObject("it"));
            p.add("internet", obj("used", str(c, "used"), "limit", str(c, "limit"), "is_unlimited", str(c, "is_unlimited"), "percents", str(c, "percents")));
        }
        if (kind.equals("prepaid")) {
            p.add("none", obj("description", "Balance", "image", root + "/img/balance.png", "sum", str(num, "balance"), "sum_unit", "EUR"));
        }
        if (kind.equals("tv")) {
            p.add("tv", obj("description", str(plan, "spn_name") + ", packs: " + tvPacksOn(num).size(), "image", root + "/img/tv.png",
                    "sum", fmt(monthly(num)), "sum_unit", "EUR per month"));
        }
        return p;
    }

    // ---------------------------------------------------------------------------------------------
    // Bills

    JsonObject bills(JsonObject acc) {
        requirePostpaid(acc, "4040003", 404, "No bill data");
        JsonObject b = acc.getAsJsonObject("bills");
        JsonObject cur = b.getAsJsonObject("current");
        BigDecimal due = due(acc);
        boolean informed = cur.has("informed");
        JsonArray list = new JsonArray();
        list.add(archiveEntry(cur));
        for (JsonObject old : objects(b, "archive")) {
            list.add(archiveEntry(old));
        }
        return obj("month", str(cur, "month"), "title", due.signum() > 0 ? "Bill for " + str(cur, "month") : "Your bills are paid",
                "sum", due.signum() == 0 ? "0" : fmt(due.abs()), "sum_type", due.signum() > 0 ? "dept" : "advance", "term", str(cur, "term"),
                "bill_number", str(cur, "bill_number"), "bill_date", str(cur, "bill_date"), "show_pay_btn", "1",
                "bill_link", pdfLink(cur), "pay_term_out", due.signum() > 0 && overdue(cur) ? "1" : "0",
                "can_inform_about_payment", due.signum() > 0 && !informed ? "1" : "0", "bills", list);
    }

    private JsonObject archiveEntry(JsonObject bill) {
        BigDecimal left = money(str(bill, "total")).subtract(money(str(bill, "paid")));
        String status = left.signum() <= 0 ? "Paid" : bill.has("informed") ? "Payment reported" : overdue(bill) ? "Overdue" : "Unpaid";
        return obj("bill_date", str(bill, "bill_date"), "bill_link", pdfLink(bill), "bill_number", str(bill, "bill_number"),
                "bill_status", status, "bill_status_alert", left.signum() > 0 && overdue(bill) ? "1" : "0", "bill_sum", str(bill, "total"));
    }

    JsonObject billFor(JsonObject acc, String billNumber) {
        if (!isPrepaid(acc)) {
            JsonObject b = acc.getAsJsonObject("bills");
            List<JsonObject> all = new ArrayList<>(objects(b, "archive"));
            all.add(0, b.getAsJsonObject("current"));
            for (JsonObject bill : all) {
                if (str(bill, "bill_number").equals(billNumber)) {
                    return bill;
                }
            }
        }
        throw new ApiError(404, "4040002", "No bill " + billNumber, "This bill was not found.");
    }

    JsonObject balance(JsonObject acc) {
        requirePostpaid(acc, "4000010", 400, "No numbers with an estimate");
        YearMonth now = YearMonth.now();
        JsonArray current = new JsonArray();
        JsonArray prev = new JsonArray();
        BigDecimal currentTotal = BigDecimal.ZERO;
        BigDecimal prevTotal = BigDecimal.ZERO;
        for (JsonObject num : objects(acc, "numbers")) {
            if ("1".equals(str(num, "active")) && num.has("estimate")) {
                BigDecimal c = total(currentFees(num));
                BigDecimal p = total(num.getAsJsonObject("estimate").getAsJsonArray("prev"));
                current.add(obj("msisdn", str(num, "msisdn"), "sum", fmt(c), "name", str(num, "name")));
                prev.add(obj("msisdn", str(num, "msisdn"), "sum", fmt(p), "name", str(num, "name")));
                currentTotal = currentTotal.add(c);
                prevTotal = prevTotal.add(p);
            }
        }
        return obj("current", obj("month", now.format(MONTH), "total_sum", fmt(currentTotal), "subscribers", current),
                "prev", obj("month", now.minusMonths(1).format(MONTH), "total_sum", fmt(prevTotal), "subscribers", prev),
                "prev_available", "1", "show_advance_btn", due(acc).signum() > 0 ? "0" : "1",
                "explanation", "The estimate covers use until today; the bill may differ.");
    }

    JsonObject balanceDetails(JsonObject acc, String msisdn) {
        requirePostpaid(acc, "4000010", 400, "No numbers with an estimate");
        JsonObject num = activeNumber(acc, msisdn);
        if (!num.has("estimate")) {
            throw new ApiError(400, "4000010", "No estimate for " + msisdn, "There is no estimate for this number.");
        }
        JsonObject est = num.getAsJsonObject("estimate");
        YearMonth now = YearMonth.now();
        return obj("current", obj("month", now.format(MONTH), "info_date", LocalDate.now().format(DAY), "fees", currentFees(num),
                        "traffics", est.getAsJsonArray("traffics").deepCopy()),
                "prev", obj("month", now.minusMonths(1).format(MONTH), "info_date", now.minusMonths(1).atEndOfMonth().format(DAY),
                        "fees", fees(est.getAsJsonArray("prev")), "traffics", new JsonArray()),
                "explanation", "Fees of " + str(num, "name") + " (" + msisdn + ") until today.");
    }

    JsonObject payments(JsonObject acc) {
        JsonArray banks = new JsonArray();
        for (JsonObject bank : objects(seed, "payment_banks")) {
            banks.add(obj("id", str(bank, "id"), "img", str(bank, "img"), "name", str(bank, "name")));
        }
        return obj("payment_url", root + "/pay/{bank}/{sum}", "banks", banks);
    }

    void infoPay(JsonObject acc, JsonElement body) {
        requirePostpaid(acc, "4040003", 404, "No bill data");
        JsonObject b = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        BigDecimal sum = money(str(b, "sum"));
        if (sum.signum() <= 0 || str(b, "date").isEmpty()) {
            throw new ApiError(400, "4000016", "sum and date are needed", "Please enter the sum and the date of the payment.");
        }
        JsonObject cur = acc.getAsJsonObject("bills").getAsJsonObject("current");
        cur.add("informed", obj("sum", fmt(sum), "date", str(b, "date")));
        history(acc, "Payment reported", fmt(sum) + " EUR paid on " + str(b, "date") + " for " + str(cur, "bill_number"), "1");
    }

    String paymentIntent(JsonObject acc, String bank, String sum) {
        String id = "p" + (++sequence);
        payments.put(id, obj("user", str(acc, "user"), "bank", bank, "sum", fmt(money(sum)), "state", "open"));
        return id;
    }

    JsonObject payment(String id) {
        return id == null ? null : payments.get(id);
    }

    void closePayment(String id, boolean pay) {
        JsonObject p = payment(id);
        if (p == null || !"open".equals(str(p, "state"))) {
            return;
        }
        p.addProperty("state", pay ? "paid" : "cancelled");
        if (!pay) {
            return;
        }
        JsonObject acc = account(str(p, "user"));
        BigDecimal sum = money(str(p, "sum"));
        if (isPrepaid(acc)) {
            JsonObject num = numbersOfKind(acc, "prepaid").get(0);
            num.addProperty("balance", fmt(money(str(num, "balance")).add(sum)));
        } else {
            JsonObject cur = acc.getAsJsonObject("bills").getAsJsonObject("current");
            cur.addProperty("paid", fmt(money(str(cur, "paid")).add(sum)));
            cur.remove("informed");
        }
        history(acc, "Payment", fmt(sum) + " EUR received through " + str(p, "bank"), "1");
        log.accept("Payment " + id + " of " + fmt(sum) + " by " + str(acc, "user") + " through " + str(p, "bank"));
    }

    private JsonArray currentFees(JsonObject num) {
        JsonObject services = num.getAsJsonObject("services");
        JsonObject plan = plan(str(num, "kind"), str(services.getAsJsonObject("spn"), "spn_id"));
        JsonArray out = new JsonArray();
        out.add(obj("name", "Monthly fee, " + str(plan, "spn_name"), "value", str(plan, "spn_price"), "highlight", "0"));
        if (services.has("it")) {
            JsonObject option = internetOption(str(services.getAsJsonObject("it"), "sve_id"));
            out.add(obj("name", "Data, " + str(option, "sve_name"), "value", str(option, "sve_price"), "highlight", "0"));
        }
        for (JsonObject pack : tvPacksOn(num)) {
            out.add(obj("name", "TV pack, " + str(pack, "sve_name"), "value", str(pack, "sve_price"), "highlight", "0"));
        }
        out.addAll(fees(num.getAsJsonObject("estimate").getAsJsonArray("current")));
        return out;
    }

    private JsonArray fees(JsonArray seeded) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seeded) {
            JsonObject f = e.getAsJsonObject();
            out.add(obj("name", str(f, "name"), "value", str(f, "value"), "highlight", str(f, "highlight").isEmpty() ? "0" : str(f, "highlight")));
        }
        return out;
    }

    private BigDecimal monthly(JsonObject num) {
        JsonArray fees = new JsonArray();
        JsonObject plan = plan(str(num, "kind"), str(num.getAsJsonObject("services").getAsJsonObject("spn"), "spn_id"));
        fees.add(obj("value", str(plan, "spn_price")));
        for (JsonObject pack : tvPacksOn(num)) {
            fees.add(obj("value", str(pack, "sve_price")));
        }
        return total(fees);
    }

    private BigDecimal due(JsonObject acc) {
        JsonObject cur = acc.getAsJsonObject("bills").getAsJsonObject("current");
        return money(str(cur, "total")).subtract(money(str(cur, "paid")));
    }

    private boolean overdue(JsonObject bill) {
        try {
            return LocalDate.now().isAfter(LocalDate.parse(str(bill, "term"), DAY));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private String pdfLink(JsonObject bill) {
        return api + "bills/pdf/" + str(bill, "bill_number");
    }

    private void requirePostpaid(JsonObject acc, String code, int status, String message) {
        if (isPrepaid(acc)) {
            throw new ApiError(status, code, message, "There are no bills for a prepaid card.");
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Services

    JsonObject subscribers(JsonObject acc) {
        JsonArray services = new JsonArray();
        JsonArray tv = new JsonArray();
        JsonArray roam = new JsonArray();
        for (JsonObject num : objects(acc, "numbers")) {
            JsonObject services0 = num.getAsJsonObject("services");
            JsonObject plan = plan(str(num, "kind"), str(services0.getAsJsonObject("spn"), "spn_id"));
            JsonObject entry = obj("msisdn", str(num, "msisdn"), "name", str(num, "name"), "spn_name", str(plan, "spn_name"),
                    "active", str(num, "active"), "is_main", str(num, "main"));
            (str(num, "kind").equals("tv") ? tv : services).add(entry);
            if (services0.has("roam")) {
                roam.add(entry.deepCopy());
            }
        }
        return obj("services", obj("count", services.size(), "subscribers", services), "tv", obj("count", tv.size(), "subscribers", tv),
                "roam", obj("count", roam.size(), "subscribers", roam));
    }

    JsonObject service(JsonObject acc, String msisdn) {
        JsonObject num = activeNumber(acc, msisdn);
        String kind = str(num, "kind");
        JsonObject s = num.getAsJsonObject("services").deepCopy();
        s.add("ssr", obj("name", str(num, "name")));
        JsonObject spn = s.getAsJsonObject("spn");
        JsonObject plan = plan(kind, str(spn, "spn_id"));
        for (String key : new String[] {"spn_name", "spn_desc", "spn_price"}) {
            spn.addProperty(key, str(plan, key));
        }
        JsonArray available = new JsonArray();
        for (JsonObject other : objects(seed.getAsJsonObject("plans"), kind)) {
            if (!str(other, "spn_id").equals(str(spn, "spn_id"))) {
                JsonObject o = other.deepCopy();
                o.add("confirm", confirm("Change the plan to " + str(other, "spn_name") + "?", str(other, "spn_desc") + ", " + str(other, "spn_price") + " EUR per month"));
                available.add(o);
            }
        }
        spn.add("available", available);
        if (s.has("it")) {
            JsonObject it = s.getAsJsonObject("it");
            JsonObject current = internetOption(str(it, "sve_id"));
            JsonObject c = counter(it);
            it.addProperty("sve_name", str(current, "sve_name"));
            it.add("counter", c);
            it.add("info_list", arr(obj("name", "Used", "value", str(c, "used")), obj("name", "Included", "value", str(c, "limit")),
                    obj("name", "Period", "value", YearMonth.now().atDay(1).format(DAY) + " - " + YearMonth.now().atEndOfMonth().format(DAY))));
            JsonArray options = new JsonArray();
            for (JsonObject option : objects(seed, "internet")) {
                if (!str(option, "sve_id").equals(str(it, "sve_id"))) {
                    JsonObject o = option.deepCopy();
                    o.remove("limit_mb");
                    o.add("confirm", confirm("Switch to " + str(option, "sve_name") + "?", str(option, "sve_desc") + ", " + str(option, "sve_price") + " EUR per month"));
                    options.add(o);
                }
            }
            it.add("available", options);
            it.remove("used_mb");
        }
        if (s.has("ik")) {
            JsonObject data = s.getAsJsonObject("ik").getAsJsonObject("ikplus").getAsJsonObject("data");
            JsonArray inform = data.getAsJsonArray("inform");
            JsonArray msisdns = new JsonArray();
            for (JsonObject other : numbersOfKind(acc, "mobile")) {
                if ("1".equals(str(other, "active")) && !str(other, "msisdn").equals(msisdn)) {
                    msisdns.add(obj("msisdn", str(other, "msisdn"), "name", str(other, "name"), "checked", inform.contains(other.get("msisdn")) ? "1" : "0"));
                }
            }
            data.add("msisdns", msisdns);
            data.remove("inform");
        }
        if (s.has("roam")) {
            JsonObject roam = s.getAsJsonObject("roam");
            JsonObject info = roam.getAsJsonObject("roaminfo");
            JsonArray traffic = new JsonArray();
            for (JsonObject t : objects(info, "traffic")) {
                long used = t.get("used_mb").getAsLong();
                long limit = t.get("limit_mb").getAsLong();
                traffic.add(obj("ident", str(t, "ident"), "title", str(t, "title"), "remaining", limit == 0 ? "No limit" : size(Math.max(0, limit - used)),
                        "used", size(used), "limit", limit == 0 ? "No limit" : size(limit), "percent", limit == 0 ? 0 : (int) Math.min(100, used * 100 / limit),
                        "term", str(t, "term"), "is_unlimited", limit == 0 ? 1 : 0));
            }
            info.add("traffic", traffic);
            JsonObject ik = roam.getAsJsonObject("roamik");
            info.add("sum_used", obj("name", "Spent abroad this month", "value", str(info, "spent")));
            info.add("sum_limit", obj("name", "Spending limit", "value", "1".equals(str(ik, "is_on")) ? str(ik, "active_value") : "No limit"));
            info.remove("spent");
            for (JsonObject mb : objects(info, "additional_mb")) {
                mb.remove("mb");
            }
        }
        return s;
    }

    /** Every change request under services/irequest/{msisdn}/{name}. */
    void irequest(JsonObject acc, String msisdn, String name, Map<String, String> f, JsonElement body) {
        JsonObject num = activeNumber(acc, msisdn);
        JsonObject s = num.getAsJsonObject("services");
        String scope = "services:" + msisdn;
        String op = f.getOrDefault("operation", "");
        boolean on = op.equals("cnn");
        String what;
        switch (name) {
            case "ssr": {
                JsonObject target = bySveId(s, f.get("sve_id"));
                if (target == null) {
                    throw new ApiError(400, "4000008", "Unknown sve_id " + f.get("sve_id"), "This service is not available for the number.");
                }
                target.addProperty("is_on", onOff(op));
                mark(scope, target);
                what = str(target, "sve_name") + (on ? " connected" : " disconnected");
                break;
            }
            case "it": {
                JsonObject it = section(s, "it");
                String id = f.getOrDefault("sve_id", "");
                if (internetOption(id) == null) {
                    throw new ApiError(400, "4000012", "Unknown data option " + id, "This data option is not available.");
                }
                it.addProperty("sve_id", id);
                mark(scope, it);
                what = "Data option " + str(internetOption(id), "sve_name");
                break;
            }
            case "spn": {
                String id = f.getOrDefault("spn_id", "");
                JsonObject plan = plan(str(num, "kind"), id);
                if (plan == null) {
                    throw new ApiError(400, "4000012", "Unknown plan " + id, "This plan is not available for the number.");
                }
                // The new plan starts with the next month: until then the current one stays, planned.
                JsonObject spn = s.getAsJsonObject("spn");
                String from = YearMonth.now().plusMonths(1).atDay(1).format(DAY);
                spn.add("planning", obj("spn_id", id, "spn_name", str(plan, "spn_name"), "spn_price", str(plan, "spn_price"),
                        "date", from, "date_for_active", from));
                what = "Plan " + str(plan, "spn_name") + " from " + from;
                break;
            }
            case "roamgprs": {
                JsonObject gprs = section(section(s, "roam"), "roamgprs");
                gprs.addProperty("is_on", onOff(op));
                mark(scope, gprs);
                what = "Roaming internet" + (on ? " connected" : " disconnected");
                break;
            }
            case "roamic": {
                JsonObject roam = section(s, "roam");
                String btt = f.getOrDefault("btt_id", "");
                what = null;
                for (JsonObject ic : objects(roam.getAsJsonObject("roamgprs"), "ic")) {
                    if (str(ic, "btt_id").equals(btt)) {
                        roam.getAsJsonObject("roamgprs").addProperty("ic_active_id", str(ic, "id"));
                        mark(scope, roam.getAsJsonObject("roamgprs"));
                        what = "Roaming zone " + str(ic, "name");
                    }
                }
                JsonObject info = roam.getAsJsonObject("roaminfo");
                for (JsonObject mb : objects(info, "additional_mb")) {
                    if (str(mb, "btt_id").equals(btt)) {
                        JsonObject first = objects(info, "traffic").get(0);
                        for (JsonObject t : objects(info, "traffic")) {
                            first = str(t, "ident").equals(str(mb, "ident")) ? t : first;
                        }
                        first.addProperty("limit_mb", first.get("limit_mb").getAsLong() + mb.get("mb").getAsLong());
                        info.addProperty("spent", fmt(money(str(info, "spent")).add(money(str(mb, "sum")))));
                        mark(scope, mb);
                        what = "Extra roaming data " + str(mb, "name");
                    }
                }
                if (what == null) {
                    throw new ApiError(400, "4000012", "Unknown btt_id " + btt, "This option is not available.");
                }
                break;
            }
            case "roamik": {
                JsonObject ik = section(section(s, "roam"), "roamik");
                String sum = f.get("sum");
                if (on && sum != null) {
                    if (!ik.getAsJsonArray("sum_values").contains(new JsonPrimitive(sum))) {
                        throw new ApiError(400, "4000012", "Unknown limit " + sum, "Please choose one of the limits.");
                    }
                    ik.addProperty("active_value", sum);
                }
                ik.addProperty("is_on", onOff(op));
                if (!on) {
                    ik.addProperty("active_value", "");
                }
                mark(scope, ik);
                what = "Roaming spending limit" + (on ? " " + str(ik, "active_value") : " off");
                break;
            }
            case "roamsms": {
                JsonObject sms = section(section(s, "roam"), "roamsms");
                JsonObject params = body != null && body.isJsonObject() && body.getAsJsonObject().has("params")
                        ? body.getAsJsonObject().getAsJsonObject("params") : null;
                if (params == null) {
                    throw new ApiError(400, "4000016", "params missing", "Nothing to save.");
                }
                boolean any = false;
                for (JsonObject item : objects(sms, "list")) {
                    if (params.has(str(item, "param_id"))) {
                        item.addProperty("is_on", "1".equals(params.get(str(item, "param_id")).getAsString()) ? "1" : "0");
                    }
                    any |= "1".equals(str(item, "is_on"));
                }
                sms.addProperty("is_on", any ? "1" : "0");
                mark(scope, sms);
                what = "Roaming SMS settings " + params;
                break;
            }
            case "ikplus": {
                JsonObject plus = section(section(s, "ik"), "ikplus");
                JsonObject data = plus.getAsJsonObject("data");
                if (on && money(f.get("sum")).signum() <= 0) {
                    throw new ApiError(400, "4000012", "Bad sum", "Please enter the limit.");
                }
                plus.addProperty("is_on", onOff(op));
                if (on) {
                    data.addProperty("sum", fmt(money(f.get("sum"))));
                    data.addProperty("start_time", hour(f.get("start_time"), data.get("start_time").getAsInt()));
                    data.addProperty("end_time", hour(f.get("end_time"), data.get("end_time").getAsInt()));
                    JsonArray inform = new JsonArray();
                    for (String m : f.getOrDefault("inform_msisdns", "").split("[,; ]+")) {
                        if (!m.isEmpty()) {
                            inform.add(msisdn(m));
                        }
                    }
                    data.add("inform", inform);
                }
                mark(scope, plus);
                what = "Spending limit" + (on ? " " + str(data, "sum") + " EUR" : " off");
                break;
            }
            case "cnib": {
                JsonObject cnib = section(section(s, "ik"), "cnib");
                cnib.addProperty("is_on", onOff(op));
                if (!on || f.get("white_list") != null) {
                    cnib.addProperty("target_msisdn", on ? f.get("white_list") : "");
                }
                mark(scope, cnib);
                what = "Incoming call barring" + (on ? " on" : " off");
                break;
            }
            case "redir": {
                JsonObject redir = section(section(s, "additional"), "redir");
                String target = f.get("target_msisdn");
                if (on && (target == null ? str(redir, "target_msisdn") : target).isEmpty()) {
                    throw new ApiError(400, "4000020", "Forwarding number missing", "Please enter the number to forward to.");
                }
                redir.addProperty("is_on", onOff(op));
                redir.addProperty("target_msisdn", on ? (target == null ? str(redir, "target_msisdn") : target) : "");
                mark(scope, redir);
                what = "Call forwarding" + (on ? " to " + str(redir, "target_msisdn") : " off");
                break;
            }
            case "office365": {
                JsonObject office = section(s, "office");
                String email = f.getOrDefault("email", "").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new ApiError(400, "4000021", "Bad e-mail", "Please enter a valid e-mail address.");
                }
                // Connect and renew share this request; it connects first, renews after that.
                JsonObject target = "1".equals(str(office.getAsJsonObject("office365"), "is_on"))
                        ? office.getAsJsonObject("office365renew") : office.getAsJsonObject("office365");
                target.addProperty("is_on", "1");
                target.addProperty("sve_note", email);
                mark(scope, target);
                what = str(target, "sve_name") + " for " + email;
                break;
            }
            case "okchargesms": {
                JsonObject ok = section(s, "okcharge");
                String type = f.getOrDefault("type", "");
                String target = msisdn(f.getOrDefault("okarte_msisdn", ""));
                if (type.equals("one")) {
                    BigDecimal sum = money(f.get("sum"));
                    if (target.length() != 8 || sum.signum() <= 0 || sum.compareTo(new BigDecimal("50")) > 0) {
                        throw new ApiError(400, "4000012", "Bad top-up", "Please enter a card number and a sum from 1 to 50.");
                    }
                    JsonObject card = owner(target) == null ? null : number(owner(target), target);
                    if (card != null && card.has("balance")) {
                        card.addProperty("balance", fmt(money(str(card, "balance")).add(sum)));
                    }
                    mark(scope, ok.getAsJsonObject("okchargeone"));
                    what = "Top-up of " + fmt(sum) + " EUR to " + target;
                } else if (type.equals("period")) {
                    onOff(op);
                    if (target.length() != 8 || on && money(f.get("sum")).signum() <= 0) {
                        throw new ApiError(400, "4000012", "Bad top-up", "Please enter a card number and a sum.");
                    }
                    JsonObject period = ok.getAsJsonObject("okchargeperiod");
                    JsonArray list = period.getAsJsonArray("active_msisdn_list");
                    for (Iterator<JsonElement> i = list.iterator(); i.hasNext(); ) {
                        if (str(i.next().getAsJsonObject(), "msisdn").equals(target)) {
                            i.remove();
                        }
                    }
                    if (on) {
                        list.add(obj("msisdn", target, "value", fmt(money(f.get("sum")))));
                    }
                    period.addProperty("is_on", list.size() > 0 ? "1" : "0");
                    mark(scope, period);
                    what = "Monthly top-up of " + target + (on ? " set" : " removed");
                } else {
                    throw new ApiError(400, "4000012", "Unknown type " + type, "This top-up is not available.");
                }
                break;
            }
            case "accesslevel": {
                num.addProperty("main", onOff(op));
                mark("settings:" + str(acc, "user"), num);
                what = "Service rights for " + msisdn + (on ? " given" : " taken away");
                break;
            }
            case "name": {
                String newName = f.getOrDefault("name", "").trim();
                if (newName.isEmpty()) {
                    throw new ApiError(400, "4000016", "Name missing", "Please enter a name.");
                }
                num.addProperty("name", newName);
                mark("settings:" + str(acc, "user"), num);
                what = "Name of " + msisdn + " changed to " + newName;
                break;
            }
            default:
                throw new ApiError(404, "4000013", "Unknown request " + name, "This change is not available.");
        }
        history(acc, "Services", what + " (" + msisdn + ")", "1");
        log.accept("Change for " + msisdn + ": " + what);
    }

    private JsonObject counter(JsonObject it) {
        long used = it.get("used_mb").getAsLong();
        long limit = internetOption(str(it, "sve_id")).get("limit_mb").getAsLong();
        return obj("used", size(used), "limit", limit == 0 ? "Unlimited" : size(limit), "is_unlimited", limit == 0 ? "1" : "0",
                "percents", String.valueOf(limit == 0 ? 0 : Math.min(100, used * 100 / limit)));
    }

    private JsonObject bySveId(JsonElement e, String id) {
        if (id == null) {
            return null;
        }
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                JsonObject found = bySveId(child, id);
                if (found != null) {
                    return found;
                }
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o, "sve_id")) && o.has("is_on")) {
                return o;
            }
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                JsonObject found = bySveId(child.getValue(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonObject section(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) {
            throw new ApiError(400, "4000013", "No " + key + " for this number", "This service is not available for the number.");
        }
        return parent.getAsJsonObject(key);
    }

    private List<JsonObject> tvPacksOn(JsonObject num) {
        List<JsonObject> on = new ArrayList<>();
        for (JsonObject pack : objects(num.getAsJsonObject("services"), "tvpacks")) {
            if ("1".equals(str(pack, "is_on"))) {
                on.add(pack);
            }
        }
        return on;
    }

    JsonObject plan(String kind, String id) {
        for (JsonObject plan : objects(seed.getAsJsonObject("plans"), kind.equals("prepaid") ? "prepaid" : kind)) {
            if (str(plan, "spn_id").equals(id)) {
                return plan;
            }
        }
        return null;
    }

    private JsonObject internetOption(String id) {
        for (JsonObject option : objects(seed, "internet")) {
            if (str(option, "sve_id").equals(id)) {
                return option;
            }
        }
        return null;
    }

    JsonArray history(JsonObject acc) {
        return acc.getAsJsonArray("history").deepCopy();
    }

    private void history(JsonObject acc, String title, String description, String status) {
        JsonArray old = acc.getAsJsonArray("history");
        JsonArray list = new JsonArray();
        list.add(obj("date", LocalDateTime.now().format(MINUTE), "title", title, "description", description, "status", status));
        list.addAll(old);
        acc.add("history", list);
    }

    // ---------------------------------------------------------------------------------------------
    // Settings

    JsonObject settings(JsonObject acc) {
        JsonObject st = acc.getAsJsonObject("settings");
        JsonObject contact = st.getAsJsonObject("contact");
        JsonElement address = contact.get("address");
        JsonArray subscribers = new JsonArray();
        for (JsonObject num : objects(acc, "numbers")) {
            subscribers.add(obj("msisdn", str(num, "msisdn"), "name", str(num, "name"), "is_main", str(num, "main"),
                    "in_process", str(num, "in_process"), "active", str(num, "active")));
        }
        return obj("bill_settings", obj("emails", st.getAsJsonArray("bill_emails").deepCopy(), "in_process", str(st, "bill_in_process"),
                        "description", "Bills are sent to up to " + MAX_BILL_EMAILS + " e-mail addresses."),
                "contact_info", obj("confirm", "1", "phone", str(contact, "phone"), "email", str(contact, "email"),
                        "actual_address", addressText(address), "description", "We use these details to reach you about your account.",
                        "phone_additional", str(contact, "phone_additional"),
                        "actual_address_codi", address == null || address.isJsonNull() ? JsonNull.INSTANCE : address.deepCopy()),
                "linked_devices", obj("description", "Devices where you are logged in to the app.", "devices", st.getAsJsonArray("devices").deepCopy()),
                "subscribers", subscribers, "push_status", st.getAsJsonObject("push_status").deepCopy(), "rules_link", root + "/web/rules");
    }

    void pushStatus(JsonObject acc, String name, String status) {
        JsonObject push = acc.getAsJsonObject("settings").getAsJsonObject("push_status");
        if (!push.has(name)) {
            throw new ApiError(400, "4000017", "Unknown notification type " + name, "This setting is not available.");
        }
        if (!status.equals("0") && !status.equals("1")) {
            throw new ApiError(400, "4000018", "Bad status " + status, "This setting is not available.");
        }
        push.addProperty(name, status);
        history(acc, "Notifications", name + " notifications " + (status.equals("1") ? "on" : "off"), "1");
    }

    void contactInfo(JsonObject acc, Map<String, String> f) {
        JsonObject contact = acc.getAsJsonObject("settings").getAsJsonObject("contact");
        String phone = msisdn(f.getOrDefault("phone", ""));
        String extra = msisdn(f.getOrDefault("phone_additional", ""));
        String email = f.getOrDefault("email", "").trim();
        if (phone.length() != 8 || !(extra.isEmpty() || extra.length() == 8)) {
            throw new ApiError(400, "4000020", "Bad phone", "Please enter a valid phone number.");
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "4000021", "Bad e-mail", "Please enter a valid e-mail address.");
        }
        contact.addProperty("phone", phone);
        contact.addProperty("phone_additional", extra);
        contact.addProperty("email", email);
        if (f.containsKey("actual_address")) {
            JsonObject a;
            try {
                a = JsonParser.parseString(f.get("actual_address")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "4000016", "actual_address is not JSON", "The address could not be saved.");
            }
            JsonObject address = new JsonObject();
            for (String key : new String[] {"address_id", "post_idx_id", "home", "flat", "building", "address_name", "post_idx_name"}) {
                address.addProperty(key, str(a, key));
            }
            contact.add("address", address);
        }
        history(acc, "Contact details", "Updated", "1");
    }

    void addBillEmail(JsonObject acc, String email) {
        JsonObject st = acc.getAsJsonObject("settings");
        JsonArray emails = st.getAsJsonArray("bill_emails");
        String e = email == null ? "" : email.trim();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "4000021", "Bad e-mail", "Please enter a valid e-mail address.");
        }
        for (JsonObject old : objects(st, "bill_emails")) {
            if (str(old, "email").equalsIgnoreCase(e)) {
                throw new ApiError(400, "4000021", "Duplicate e-mail", "This e-mail is already in the list.");
            }
        }
        if (emails.size() >= MAX_BILL_EMAILS) {
            throw new ApiError(400, "4000016", "Too many e-mails", "You can have up to " + MAX_BILL_EMAILS + " bill e-mails.");
        }
        emails.add(obj("id", "e" + (++sequence), "email", e));
        mark("settings:" + str(acc, "user"), st, "bill_in_process");
        history(acc, "Bill e-mails", e + " added", "1");
    }

    void deleteBillEmail(JsonObject acc, String id) {
        JsonObject st = acc.getAsJsonObject("settings");
        for (Iterator<JsonElement> i = st.getAsJsonArray("bill_emails").iterator(); i.hasNext(); ) {
            JsonObject e = i.next().getAsJsonObject();
            if (str(e, "id").equals(id)) {
                i.remove();
                mark("settings:" + str(acc, "user"), st, "bill_in_process");
                history(acc, "Bill e-mails", str(e, "email") + " removed", "1");
                return;
            }
        }
        throw new ApiError(404, "4000015", "Unknown e-mail id " + id, "This e-mail was not found.");
    }

    void unlinkDevice(Session s, String deviceId) {
        JsonObject st = s.account.getAsJsonObject("settings");
        for (Iterator<JsonElement> i = st.getAsJsonArray("devices").iterator(); i.hasNext(); ) {
            JsonObject d = i.next().getAsJsonObject();
            if (str(d, "device_id").equals(deviceId)) {
                i.remove();
                sessions.values().removeIf(o -> o != s && o.account == s.account && o.device.equals(deviceId));
                refreshes.values().removeIf(o -> o != s && o.account == s.account && o.device.equals(deviceId));
                history(s.account, "Devices", str(d, "device_name") + " unlinked", "1");
                return;
            }
        }
        throw new ApiError(404, "4000014", "Unknown device " + deviceId, "This device was not found.");
    }

    JsonArray findAddress(String query) {
        JsonArray out = new JsonArray();
        String q = plain(query == null ? "" : query.trim());
        if (q.isEmpty()) {
            return out;
        }
        for (JsonObject street : objects(seed, "streets")) {
            String text = str(street, "name") + ", " + str(street, "city");
            if (plain(text).contains(q) && out.size() < 10) {
                out.add(obj("id", str(street, "id"), "text", text));
            }
        }
        return out;
    }

    JsonArray findIndex(String addressId, String home) {
        JsonArray out = new JsonArray();
        for (JsonObject street : objects(seed, "streets")) {
            if (str(street, "id").equals(addressId)) {
                JsonArray indexes = street.getAsJsonArray("indexes");
                String digits = home == null ? "" : home.replaceAll("\\D", "");
                int n = digits.isEmpty() ? 0 : Integer.parseInt(digits.substring(0, Math.min(6, digits.length())));
                int first = n == 0 ? 0 : (n - 1) % indexes.size();
                for (int i = 0; i < indexes.size(); i++) {
                    String idx = indexes.get((first + i) % indexes.size()).getAsString();
                    out.add(obj("id", idx, "text", idx));
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Devices, offers, chat, centres

    JsonObject devices(JsonObject acc) {
        JsonArray list = new JsonArray();
        for (JsonObject d : objects(acc, "devices")) {
            YearMonth start = YearMonth.parse(str(d, "start"));
            int total = d.get("months_total").getAsInt();
            int past = (int) Math.max(0, Math.min(total, ChronoUnit.MONTHS.between(start, YearMonth.now())));
            BigDecimal price = money(str(d, "month_price"));
            list.add(obj("info_list", arr(obj("name", "Monthly payment", "value", fmt(price) + " EUR"),
                            obj("name", "Paid", "value", past + " of " + total + " months"),
                            obj("name", "Left to pay", "value", fmt(price.multiply(BigDecimal.valueOf(total - past))) + " EUR"),
                            obj("name", "Last payment", "value", start.plusMonths(total - 1).atEndOfMonth().format(DAY))),
                    "contract_type", str(d, "contract_type"), "device_image", str(d, "device_image"), "device_name", str(d, "device_name"),
                    "month_price", fmt(price), "months_total", String.valueOf(total), "months_past", String.valueOf(past)));
        }
        // Without devices the list is left out: the app shows no_devices only then.
        return obj("no_devices", obj("title", "No devices on instalments", "text", "Buy a phone, tablet or watch and pay for it monthly.",
                "link", root + "/web/shop"), "devices", list.size() == 0 ? JsonNull.INSTANCE : list);
    }

    JsonArray offers(JsonObject acc) {
        JsonArray out = new JsonArray();
        for (JsonObject offer : objects(acc, "offers")) {
            JsonArray msisdns = new JsonArray();
            for (JsonElement m : offer.getAsJsonArray("msisdns")) {
                msisdns.add(obj("msisdn", m.getAsString(), "name", str(number(acc, m.getAsString()), "name")));
            }
            if (msisdns.size() > 0) {
                out.add(obj("offer_id", str(offer, "offer_id"), "offer_image", str(offer, "offer_image"), "offer_description", str(offer, "offer_description"),
                        "offer_link", str(offer, "offer_link"), "msisdns", msisdns, "confirm", offer.get("confirm").deepCopy()));
            }
        }
        return out;
    }

    void acceptOffer(JsonObject acc, String msisdn, String offerId) {
        for (JsonObject offer : objects(acc, "offers")) {
            if (str(offer, "offer_id").equals(offerId)) {
                JsonArray msisdns = offer.getAsJsonArray("msisdns");
                if (!msisdns.remove(new JsonPrimitive(msisdn))) {
                    throw new ApiError(400, "4000006", "Offer not for " + msisdn, "This offer is not available for the number.");
                }
                history(acc, "Offer accepted", str(offer, "offer_description") + " (" + msisdn + ")", "1");
                log.accept("Offer " + offerId + " accepted for " + msisdn);
                return;
            }
        }
        throw new ApiError(404, "4000012", "Unknown offer " + offerId, "This offer is no longer available.");
    }

    private int openOffers(JsonObject acc) {
        int n = 0;
        for (JsonObject offer : objects(acc, "offers")) {
            n += offer.getAsJsonArray("msisdns").size();
        }
        return n;
    }

    JsonObject chat(JsonObject acc, String cursor) {
        List<JsonObject> all = objects(acc, "chat");
        String c = cursor == null ? "" : cursor.trim();
        List<JsonObject> page = new ArrayList<>();
        if (c.matches("n\\d+")) {
            int after = Integer.parseInt(c.substring(1));
            for (JsonObject m : all) {
                if (id(m) > after) {
                    page.add(m);
                }
            }
        } else if (c.matches("o\\d+")) {
            int before = Integer.parseInt(c.substring(1));
            for (JsonObject m : all) {
                if (id(m) < before) {
                    page.add(m);
                }
            }
            page = page.subList(Math.max(0, page.size() - CHAT_PAGE), page.size());
        } else {
            page = all.subList(Math.max(0, all.size() - CHAT_PAGE), all.size());
        }
        for (JsonObject m : all) {
            m.remove("unread");
        }
        List<JsonObject> latest = all.subList(Math.max(0, all.size() - CHAT_PAGE), all.size());
        return chatPage(all, page, c.matches("n\\d+") ? latest : page);
    }

    JsonObject sendChat(JsonObject acc, String message) {
        String text = message == null ? "" : message.trim();
        if (text.isEmpty()) {
            throw new ApiError(400, "4000019", "Empty message", "Please write a message.");
        }
        JsonArray chat = acc.getAsJsonArray("chat");
        String now = LocalDateTime.now().format(MINUTE);
        JsonObject mine = obj("message", text, "is_answer", "0", "message_date", now, "cursor_id", String.valueOf(chat.size() + 1));
        chat.add(mine);
        log.accept("Chat message from " + str(acc, "user") + ": " + text);
        List<JsonObject> all = objects(acc, "chat");
        return chatPage(all, all.subList(all.size() - 1, all.size()), all.subList(Math.max(0, all.size() - CHAT_PAGE), all.size()));
    }

    // The oldest cursor comes from the first of `from`: the page for older pages, the latest page for
    // newer ones (the app keeps the last cursors it got).
    private JsonObject chatPage(List<JsonObject> all, List<JsonObject> page, List<JsonObject> from) {
        // Newest first: the app lists the chat from the bottom up and adds older pages at the end.
        JsonArray messages = new JsonArray();
        for (int i = page.size() - 1; i >= 0; i--) {
            JsonObject m = page.get(i);
            messages.add(obj("cursor_id", str(m, "cursor_id"), "message", str(m, "message"), "is_answer", str(m, "is_answer"),
                    "message_date", str(m, "message_date")));
        }
        int oldest = from.isEmpty() ? 0 : id(from.get(0));
        String newest = all.isEmpty() ? "" : "n" + id(all.get(all.size() - 1));
        return obj("messages", messages, "cursors", obj("newest_cursor", newest, "oldest_cursor", oldest > 1 ? "o" + oldest : ""));
    }

    private int unreadChat(JsonObject acc) {
        int n = 0;
        for (JsonObject m : objects(acc, "chat")) {
            n += m.has("unread") ? 1 : 0;
        }
        return n;
    }

    JsonArray centres() {
        return seed.getAsJsonArray("centres").deepCopy();
    }

    JsonObject page(String name) {
        return seed.getAsJsonObject("pages").has(name) ? seed.getAsJsonObject("pages").getAsJsonObject(name) : null;
    }

    // ---------------------------------------------------------------------------------------------
    // In-process marks: a change shows in_process "1" on the next read of its scope, then settles.

    private void mark(String scope, JsonObject o) {
        mark(scope, o, "in_process");
    }

    private void mark(String scope, JsonObject o, String field) {
        JsonElement old = o.get(field);
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
            o.addProperty(field, 1);
        } else {
            o.addProperty(field, "1");
        }
        pending.computeIfAbsent(scope, k -> new ArrayList<>()).add(new Object[] {o, field});
    }

    void settle(String scope) {
        List<Object[]> marks = pending.remove(scope);
        if (marks != null) {
            for (Object[] m : marks) {
                JsonObject o = (JsonObject) m[0];
                String field = (String) m[1];
                if (o.get(field).getAsJsonPrimitive().isNumber()) {
                    o.addProperty(field, 0);
                } else {
                    o.addProperty(field, "0");
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Lookups and helpers

    List<JsonObject> accounts() {
        return accounts;
    }

    JsonObject account(String user) {
        for (JsonObject a : accounts) {
            if (str(a, "user").equalsIgnoreCase(user == null ? "" : user)) {
                return a;
            }
        }
        return null;
    }

    boolean isPrepaid(JsonObject acc) {
        return acc.get("prepaid").getAsBoolean();
    }

    String mainMsisdn(JsonObject acc) {
        for (JsonObject num : objects(acc, "numbers")) {
            if ("1".equals(str(num, "main")) && "1".equals(str(num, "active"))) {
                return str(num, "msisdn");
            }
        }
        return str(objects(acc, "numbers").get(0), "msisdn");
    }

    private JsonObject owner(String msisdn) {
        for (JsonObject a : accounts) {
            if (number(a, msisdn) != null) {
                return a;
            }
        }
        return null;
    }

    private JsonObject number(JsonObject acc, String msisdn) {
        for (JsonObject num : objects(acc, "numbers")) {
            if (str(num, "msisdn").equals(msisdn)) {
                return num;
            }
        }
        return null;
    }

    private JsonObject activeNumber(JsonObject acc, String msisdn) {
        JsonObject num = number(acc, msisdn);
        if (num == null || !"1".equals(str(num, "active"))) {
            throw new ApiError(400, "4000006", "Not an active number of this account: " + msisdn, "This number is not active.");
        }
        return num;
    }

    private List<JsonObject> numbersOfKind(JsonObject acc, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject num : objects(acc, "numbers")) {
            if (str(num, "kind").equals(kind)) {
                out.add(num);
            }
        }
        return out;
    }

    private JsonObject confirm(String title, String line) {
        return obj("title", title, "list", arr(line), "message_after_confirm", "Thank you! The change will be made shortly.");
    }

    /** Fills the fields every service entry needs, so the client never meets a missing one. */
    private void normalize(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                normalize(child);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                normalize(child.getValue());
            }
            if (o.has("sve_name") || o.has("sve_id") || o.has("spn_id") || o.has("btt_id") && o.has("sum")) {
                if (!o.has("in_process")) {
                    o.addProperty("in_process", "0");
                }
                if (!o.has("confirm") && o.has("btt_id")) {
                    o.add("confirm", confirm("Buy " + str(o, "name") + "?", "Costs " + fmt(money(str(o, "sum"))) + " EUR, valid until the end of the month"));
                } else if (!o.has("confirm")) {
                    String name = str(o, "sve_name");
                    o.add("confirm", confirm(name.isEmpty() ? "Confirm the change?" : "Change " + name + "?",
                            o.has("sve_desc") ? str(o, "sve_desc") : "The change is made within a few minutes."));
                }
                if (!o.has("btt_id")) {
                    if (!o.has("view_only")) {
                        o.addProperty("view_only", "0");
                    }
                    if (!o.has("fee_label")) {
                        o.addProperty("fee_label", o.has("sve_price") ? str(o, "sve_price") + " EUR per month" : "Free");
                    }
                }
            }
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private static String addressText(JsonElement address) {
        if (address == null || !address.isJsonObject()) {
            return "";
        }
        JsonObject a = address.getAsJsonObject();
        String street = str(a, "address_name");
        String home = str(a, "home") + (str(a, "building").isEmpty() ? "" : " k-" + str(a, "building"))
                + (str(a, "flat").isEmpty() ? "" : " - " + str(a, "flat"));
        return (street.contains(",") ? street.substring(0, street.indexOf(',')) + " " + home + street.substring(street.indexOf(',')) : street + " " + home)
                + (str(a, "post_idx_name").isEmpty() ? "" : ", " + str(a, "post_idx_name"));
    }

    private static String plain(String s) {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static int hour(String value, int fallback) {
        String digits = value == null ? "" : value.trim().replaceAll("[:.].*", "").replaceAll("\\D", "");
        return digits.isEmpty() ? fallback : Math.min(24, Integer.parseInt(digits.substring(0, Math.min(2, digits.length()))));
    }

    private static String onOff(String op) {
        if (!op.equals("cnn") && !op.equals("dcn")) {
            throw new ApiError(400, "4000012", "operation must be cnn or dcn", "The request could not be processed.");
        }
        return op.equals("cnn") ? "1" : "0";
    }

    private static int id(JsonObject message) {
        return Integer.parseInt(str(message, "cursor_id"));
    }

    static String msisdn(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("\\D", "");
        return digits.length() == 11 && digits.startsWith("371") ? digits.substring(3) : digits;
    }

    static String size(long mb) {
        return mb < 1024 ? mb + " MB"
                : BigDecimal.valueOf(mb).divide(BigDecimal.valueOf(1024), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + " GB";
    }

    static BigDecimal money(String s) {
        String v = s == null ? "" : s.replace(',', '.').replaceAll("[^0-9.\\-]", "");
        try {
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal total(JsonArray fees) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement f : fees) {
            sum = sum.add(money(str(f.getAsJsonObject(), "value")));
        }
        return sum;
    }

    private String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                out.append(String.format("%02x", d[i]));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                out.add(child.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v == null ? "" : v.toString());
            }
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            if (item instanceof JsonElement) {
                a.add((JsonElement) item);
            } else {
                a.add(String.valueOf(item));
            }
        }
        return a;
    }
}
