// Part of the local stand-in for the app's REST backend: the HTTP server on 127.0.0.1, its
// routing of every ApiService endpoint, the checks of bearer and session tokens, and the web pages
// the backend serves itself (bank login, payment, terms and info pages, pictures).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.State.obj;
import static backend.State.str;

public final class BackendServer {

    static final String API_PATH = "/api/app/v1/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final String root;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** One request, read in full: method, decoded path, query and body parameters, JSON body. */
    private static final class Request {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        JsonElement json;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getPath();
            parse(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !body.isBlank()) {
                try {
                    json = JsonParser.parseString(body);
                } catch (RuntimeException e) {
                    json = null;
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String bearer() {
            String auth = header("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }
    }

    /** What goes back: status, type, bytes and any extra headers. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply with(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        state = new State(root, root + API_PATH, Long.getLong("backend.tokenSeconds", 86400L), this::log);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        log("Backend listening on " + baseUrl());
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return root + API_PATH;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The lines logged so far, oldest first. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    private void handle(HttpExchange exchange) {
        try (exchange) {
            Reply reply;
            String what = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            try {
                Request r = new Request(exchange);
                synchronized (state) {
                    reply = route(r);
                }
            } catch (State.ApiError e) {
                JsonObject error = obj("status", String.valueOf(e.status), "code", e.code, "message", e.getMessage(), "public_message", e.publicMessage);
                reply = new Reply(e.status, "application/json; charset=utf-8", gson.toJson(error).getBytes(StandardCharsets.UTF_8))
                        .with("lmt-api-error-code", e.code);
                what += " (" + e.code + " " + e.getMessage() + ")";
            } catch (RuntimeException e) {
                JsonObject error = obj("status", "500", "code", "5000001", "message", String.valueOf(e), "public_message", "Something went wrong. Please try again.");
                reply = new Reply(500, "application/json; charset=utf-8", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
                what += " (" + e + ")";
            }
            if (what.startsWith("GET " + API_PATH) && reply.status == 200) {
                // Conditional GET: the body's hash is its ETag; a client that sends it back gets 304.
                String eTag = "\"" + Integer.toHexString(Arrays.hashCode(reply.body)) + "\"";
                if (eTag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                    reply = new Reply(304, reply.type, new byte[0]);
                }
                reply.with("ETag", eTag);
            }
            log(what + " -> " + reply.status);
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (IOException e) {
            log("Failed to answer: " + e);
        }
    }

    private Reply route(Request r) {
        String p = r.path;
        if (p.startsWith(API_PATH)) {
            return api(r, p.substring(API_PATH.length()));
        } else if (p.startsWith("/bank/")) {
            return bankPage(r, p.substring(6).split("/"));
        } else if (p.startsWith("/pay/")) {
            return payPage(r, p.substring(5).split("/"));
        } else if (p.startsWith("/web/")) {
            return webPage(r, p.substring(5));
        } else if (p.startsWith("/img/")) {
            return new Reply(200, "image/png", Pdf.png(p.substring(5)));
        } else if (p.equals("/")) {
            return page(200, "Local backend", "<p>The API is served under <code>" + esc(baseUrl()) + "</code>.</p>");
        }
        return page(404, "Not found", "<p>There is no page at " + esc(p) + ".</p>");
    }

    // ---------------------------------------------------------------------------------------------
    // API

    private Reply api(Request r, String p) {
        String[] a;
        Map<String, String> f = r.params;
        if (is(r, "POST", p, "auth/authorize")) {
            return json(state.authorize(f));
        }
        String bearer = state.checkBearer(r.header("Authorization"));
        if (is(r, "POST", p, "auth/token")) {
            return json(state.login(f.get("msisdn"), f.get("password"), bearer));
        } else if (is(r, "POST", p, "auth/refresh")) {
            return json(state.refresh(r.header("Lmt-Refresh-Token")));
        } else if (is(r, "POST", p, "auth/smscode")) {
            state.requestSms(f.get("msisdn"));
            return ok();
        } else if (is(r, "POST", p, "auth/smscode/token")) {
            return json(state.smsToken(f.get("msisdn"), f.get("smscode"), bearer));
        } else if (is(r, "GET", p, "auth/banks")) {
            return json(state.loginBanks());
        } else if (is(r, "GET", p, "auth/banks/token")) {
            return json(state.bankToken(bearer));
        } else if (is(r, "GET", p, "auth/banks/result")) {
            return json(state.bankResult(r.header("Lmt-Result-Token"), bearer));
        } else if (is(r, "GET", p, "auth/logout")) {
            state.logout(r.header("Lmt-Access-Token"));
            return ok();
        } else if (is(r, "GET", p, "contacts/kc")) {
            return json(state.centres());
        }

        State.Session s = state.session(r.header("Lmt-Access-Token"));
        JsonObject acc = s.account;
        if (!p.equals("auth/accepts")) {
            state.checkTermsOfService(acc);
        }
        if (is(r, "GET", p, "auth/check-session")) {
            return ok();
        } else if (is(r, "GET", p, "auth/accepts")) {
            return json(state.terms(acc));
        } else if (is(r, "PUT", p, "auth/accepts")) {
            state.acceptTerms(acc, r.json);
            return ok();
        } else if (is(r, "GET", p, "auth/approvals")) {
            return json(state.approvals(acc));
        } else if (is(r, "PUT", p, "auth/approvals")) {
            state.updateApprovals(acc, r.json);
            return ok();
        } else if ((a = match(r, "GET", p, "auth/approvals/*")) != null) {
            return json(state.approvalDetails(acc, a[0]));
        } else if (is(r, "PUT", p, "auth/push-register")) {
            state.registerPush(s, f.get("push_token"));
            return ok();
        } else if ((a = match(r, "DELETE", p, "auth/unlink-device/*")) != null) {
            state.unlinkDevice(s, a[0]);
            return ok();
        } else if (is(r, "GET", p, "home")) {
            return json(state.home(acc));
        } else if (is(r, "GET", p, "bills")) {
            return json(state.bills(acc));
        } else if (is(r, "GET", p, "bills/balance")) {
            return json(state.balance(acc));
        } else if ((a = match(r, "GET", p, "bills/balance/*")) != null) {
            return json(state.balanceDetails(acc, a[0]));
        } else if (is(r, "GET", p, "bills/payments")) {
            return json(state.payments(acc));
        } else if ((a = match(r, "GET", p, "bills/pdf/*")) != null) {
            return new Reply(200, "application/pdf", billPdf(acc, state.billFor(acc, a[0])))
                    .with("Content-Disposition", "inline; filename=\"" + a[0] + ".pdf\"");
        } else if (is(r, "GET", p, "devices")) {
            return json(state.devices(acc));
        } else if (is(r, "GET", p, "settings")) {
            Reply reply = json(state.settings(acc));
            state.settle("settings:" + str(acc, "user"));
            return reply;
        } else if ((a = match(r, "PUT", p, "settings/push-notif-status/*/*")) != null) {
            state.pushStatus(acc, a[0], a[1]);
            return ok();
        } else if (is(r, "PUT", p, "settings/contact-info")) {
            state.contactInfo(acc, f);
            return ok();
        } else if (is(r, "PUT", p, "settings/bill-email")) {
            state.addBillEmail(acc, f.get("email"));
            return ok();
        } else if ((a = match(r, "DELETE", p, "settings/bill-email/*")) != null) {
            state.deleteBillEmail(acc, a[0]);
            return ok();
        } else if (is(r, "POST", p, "settings/address")) {
            return json(state.findAddress(f.get("query")));
        } else if (is(r, "POST", p, "settings/address-index")) {
            return json(state.findIndex(f.get("address_id"), f.get("home")));
        } else if (is(r, "GET", p, "services/subscribers")) {
            return json(state.subscribers(acc));
        } else if (is(r, "GET", p, "services/history")) {
            return json(state.history(acc));
        } else if ((a = match(r, "GET", p, "services/*")) != null) {
            Reply reply = json(state.service(acc, a[0]));
            state.settle("services:" + a[0]);
            return reply;
        } else if (is(r, "PUT", p, "services/irequest/ctr/infopay")) {
            state.infoPay(acc, r.json);
            return ok();
        } else if ((a = match(r, "PUT", p, "services/irequest/*/*")) != null) {
            state.irequest(acc, a[0], a[1], f, r.json);
            return ok();
        } else if (is(r, "GET", p, "offers")) {
            return json(state.offers(acc));
        } else if ((a = match(r, "PUT", p, "offers/*")) != null) {
            state.acceptOffer(acc, a[0], f.get("offer_id"));
            return ok();
        } else if ((a = match(r, "GET", p, "contacts/chat/*")) != null || (a = match(r, "GET", p, "contacts/chat")) != null) {
            return json(state.chat(acc, a.length > 0 ? a[0] : ""));
        } else if (is(r, "PUT", p, "contacts/chat")) {
            return json(state.sendChat(acc, f.get("message")));
        }
        throw new State.ApiError(404, "4050001", "Unknown method " + r.method + " " + p, "This function is not available.");
    }

    private static boolean is(Request r, String method, String path, String pattern) {
        return r.method.equals(method) && path.equals(pattern);
    }

    /** Matches a path against a pattern whose "*" segments are captured, or gives null. */
    private static String[] match(Request r, String method, String path, String pattern) {
        String[] ps = pattern.split("/");
        String[] xs = path.split("/", -1);
        if (!r.method.equals(method) || ps.length != xs.length) {
            return null;
        }
        List<String> captured = new ArrayList<>();
        for (int i = 0; i < ps.length; i++) {
            if (ps[i].equals("*")) {
                captured.add(xs[i]);
            } else if (!ps[i].equals(xs[i])) {
                return null;
            }
        }
        return captured.toArray(new String[0]);
    }

    private Reply json(JsonElement body) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok() {
        return json(new JsonObject());
    }

    private byte[] billPdf(JsonObject acc, JsonObject bill) {
        return Pdf.page(List.of("Bill " + str(bill, "bill_number"), "", "Date: " + str(bill, "bill_date"), "Period: " + str(bill, "month"),
                "Customer: " + str(acc, "client_name"), "Sum: " + str(bill, "total") + " EUR", "Paid: " + str(bill, "paid") + " EUR",
                "Due date: " + str(bill, "term")));
    }

    // ---------------------------------------------------------------------------------------------
    // Pages

    /** Bank login: /bank/{id} lists the accounts, /confirm and /cancel answer, /done reports. */
    private Reply bankPage(Request r, String[] seg) {
        JsonObject bank = state.loginBank(seg[0]);
        if (bank == null) {
            return page(404, "Unknown bank", "<p>This bank is not known.</p>");
        }
        String base = "/bank/" + seg[0];
        String name = str(bank, "name");
        String token = state.waitingBankLogin(r.params.get("result_token"), r.bearer());
        String action = seg.length > 1 ? seg[1] : "";
        if (action.equals("confirm") || action.equals("cancel")) {
            if (action.equals("cancel")) {
                state.cancelBankLogin(token);
            } else if (!state.confirmBankLogin(token, r.params.get("user"), seg[0])) {
                return page(400, name, "<p>This login cannot be confirmed. Please start again in the app.</p>");
            }
            return new Reply(303, "text/plain", new byte[0]).with("Location", base + "/done?result_token=" + enc(token));
        }
        if (action.equals("done")) {
            String result = state.bankLoginState(token);
            if (result.equals("unknown") || result.equals("waiting")) {
                result = "unknown";
            }
            String text = result.equals("confirmed") ? "The bank has confirmed your login. You can go back to the app."
                    : result.equals("cancelled") ? "The login was cancelled." : "This login is over.";
            // Under the app the page's bridge is told the result; without script the app's host
            // calls the bridge itself.
            return page(200, name, "<p id=\"banklink-result\" data-result=\"" + result + "\">" + text + "</p>"
                    + (result.equals("unknown") ? "" : "<script>(function ready(n){if(typeof banklinkResultReady==='function'){banklinkResultReady();}"
                    + "else if(window.Android&&window.Android.banklinkResultReady){window.Android.banklinkResultReady();}"
                    + "else if(n>0){setTimeout(function(){ready(n-1);},200);}})(25);</script>"));
        }
        if (token == null) {
            return page(200, name, "<p>No login is waiting. Please start the bank login in the app.</p>");
        }
        StringBuilder body = new StringBuilder("<p>Choose the person to log in as.</p>");
        for (JsonObject acc : state.accounts()) {
            String user = str(acc, "user");
            String query = "result_token=" + enc(token) + "&amp;user=" + enc(user);
            body.append("<form method=\"post\" action=\"").append(base).append("/confirm\">")
                    .append("<input type=\"hidden\" name=\"result_token\" value=\"").append(esc(token)).append("\">")
                    .append("<input type=\"hidden\" name=\"user\" value=\"").append(esc(user)).append("\">")
                    .append("<button type=\"submit\" id=\"confirm-").append(esc(user)).append("\">Log in as ")
                    .append(esc(str(acc, "client_name"))).append(" (").append(esc(str(acc, "person_code"))).append(")</button> ")
                    .append("<a href=\"").append(base).append("/confirm?").append(query).append("\">link</a></form>");
        }
        body.append("<p><a id=\"cancel\" href=\"").append(base).append("/cancel?result_token=").append(enc(token)).append("\">Cancel</a></p>");
        return page(200, name, body.toString());
    }

    /** Payment: /pay/{bank}/{sum} shows the payment, /pay/confirm and /pay/cancel close it, /pay/done reports. */
    private Reply payPage(Request r, String[] seg) {
        String id = r.params.get("id");
        if (seg.length == 1 && (seg[0].equals("confirm") || seg[0].equals("cancel"))) {
            if (state.payment(id) == null) {
                return page(404, "Payment", "<p>This payment is not known.</p>");
            }
            state.closePayment(id, seg[0].equals("confirm"));
            return new Reply(303, "text/plain", new byte[0]).with("Location", "/pay/done?id=" + enc(id));
        }
        if (seg.length == 1 && seg[0].equals("done")) {
            JsonObject p = state.payment(id);
            String result = p == null ? "unknown" : str(p, "state");
            String text = result.equals("paid") ? "Thank you! " + str(p, "sum") + " EUR has been paid." : "The payment was not made.";
            return page(200, "Payment", "<p id=\"payment-result\" data-result=\"" + esc(result) + "\">" + esc(text) + "</p>"
                    + "<script>(function ready(n){if(typeof closeAppWebView==='function'){closeAppWebView();}"
                    + "else if(window.Android&&window.Android.closeAppWebView){window.Android.closeAppWebView();}"
                    + "else if(n>0){setTimeout(function(){ready(n-1);},200);}})(25);</script>");
        }
        if (seg.length != 2) {
            return page(404, "Payment", "<p>Unknown payment page.</p>");
        }
        String token = r.header("Lmt-Access-Token") != null ? r.header("Lmt-Access-Token") : r.params.get("access_token");
        State.Session s;
        try {
            s = state.session(token);
        } catch (State.ApiError e) {
            return page(401, "Payment", "<p>Please log in in the app first.</p>");
        }
        JsonObject bank = null;
        for (JsonElement b : state.payments(s.account).getAsJsonArray("banks")) {
            if (str(b.getAsJsonObject(), "id").equals(seg[0])) {
                bank = b.getAsJsonObject();
            }
        }
        if (bank == null || State.money(seg[1]).signum() <= 0) {
            return page(400, "Payment", "<p>Please choose a bank and a sum above zero.</p>");
        }
        String pid = state.paymentIntent(s.account, str(bank, "name"), seg[1]);
        return page(200, str(bank, "name"), "<p>Pay <b id=\"sum\">" + State.fmt(State.money(seg[1])) + " EUR</b> for "
                + esc(str(s.account, "client_name")) + ".</p>"
                + "<form method=\"post\" action=\"/pay/confirm\"><input type=\"hidden\" name=\"id\" value=\"" + pid + "\">"
                + "<button type=\"submit\" id=\"pay\">Pay</button> <a href=\"/pay/confirm?id=" + pid + "\">link</a></form>"
                + "<p><a id=\"cancel\" href=\"/pay/cancel?id=" + pid + "\">Cancel</a></p>");
    }

    /** Info pages: terms and top-up know the logged-in account when the app sends its token. */
    private Reply webPage(Request r, String name) {
        State.Session s = null;
        try {
            s = r.header("Lmt-Access-Token") == null ? null : state.session(r.header("Lmt-Access-Token"));
        } catch (State.ApiError e) {
            s = null;
        }
        if (name.equals("terms")) {
            StringBuilder body = new StringBuilder("<ul>");
            JsonElement terms = s != null ? state.terms(s.account) : null;
            if (terms != null) {
                for (JsonElement t : terms.getAsJsonArray()) {
                    JsonObject term = t.getAsJsonObject();
                    body.append("<li>").append(esc(str(term, "title"))).append(" (").append(esc(str(term, "name"))).append("): ")
                            .append("1".equals(str(term, "completed")) ? "accepted" : "not accepted yet").append("</li>");
                }
            }
            body.append("</ul><p>By accepting you agree to the terms of service and the privacy notice.</p>");
            return page(200, "Terms", body.toString());
        }
        if (name.equals("topup")) {
            String text = "Top up a prepaid card with a payment card or in a bank.";
            if (s != null && state.isPrepaid(s.account)) {
                text = "The balance of " + str(s.account, "client_name") + " is shown in the app. " + text;
            }
            return page(200, "Top up", "<p>" + esc(text) + "</p>");
        }
        JsonObject info = state.page(name);
        if (info == null) {
            return page(404, "Not found", "<p>There is no page called " + esc(name) + ".</p>");
        }
        return page(200, str(info, "title"), "<p>" + esc(str(info, "text")) + "</p>");
    }

    private static Reply page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }
}
