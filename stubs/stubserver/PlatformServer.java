package stubserver;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the platform's REST server, which is not available here: answers every call of the
 * app's ApiService on this machine, from platform-data.json and the state it keeps (OTPs,
 * passwords, logins, statuses). Errors are non-200 answers with a JSON "message". A sign-in records
 * the device and status "approved" under userdata/(user id) in the realtime database, as the
 * platform does.
 */
public class PlatformServer {
    /** Login log ids stay unique across servers started in one process, as in a database. */
    private static final AtomicInteger loginLogIds = new AtomicInteger();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Set<String> logins = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    private PlatformServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(PlatformServer.class.getResourceAsStream("/platform-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server with fresh data on the port of the setting "velrivex.stub.port" (any free
     * one when unset), and points the app's setting "velrivex.api.url" at it.
     */
    public static PlatformServer start() throws IOException {
        PlatformServer platformServer = new PlatformServer(Integer.getInteger("velrivex.stub.port", 0));
        System.setProperty("velrivex.api.url", "http://localhost:" + platformServer.server.getAddress().getPort() + "/");
        return platformServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body;
        try (Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A")) {
            body = scanner.hasNext() ? scanner.next() : "";
        }
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        JsonObject answer;
        int code = 200;
        try {
            synchronized (this) {
                answer = answer(exchange.getRequestURI().getPath().substring(1), form);
            }
        } catch (ApiError error) {
            code = error.code;
            answer = new JsonObject();
            answer.addProperty("status", String.valueOf(code));
            answer.addProperty("message", error.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, String> form) throws ApiError {
        JsonObject payload = new JsonObject();
        switch (path) {
            case "language/get-languages": {
                JsonArray languages = new JsonArray();
                for (JsonElement language : data.getAsJsonArray("languages")) {
                    JsonObject entry = new JsonObject();
                    entry.add("code", language.getAsJsonObject().get("code"));
                    entry.add("title", language.getAsJsonObject().get("title"));
                    languages.add(entry);
                }
                return ok(languages, "");
            }
            case "language/get-labels": {
                JsonArray labels = new JsonArray();
                JsonObject language = find(data.getAsJsonArray("languages"), "code", form.get("language"), "This language is not available");
                for (Map.Entry<String, JsonElement> label : language.getAsJsonObject("labels").entrySet()) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("code", label.getKey());
                    entry.add("value", label.getValue());
                    labels.add(entry);
                }
                return ok(labels, "");
            }
            case "user/sign-in": {
                JsonObject user = userByNumber(form);
                if (!user.get("password").getAsString().equals(form.get("password"))) {
                    throw new ApiError(401, "The mobile number or password is wrong");
                }
                String loginLogId = String.valueOf(loginLogIds.incrementAndGet());
                logins.add(loginLogId);
                Map<String, String> record = new HashMap<>();
                record.put("user_deviceID", form.get("device_id"));
                record.put("status", "approved");
                FirebaseDatabase.getInstance().getReference("userdata/" + user.get("id").getAsString()).setValue(record);
                payload.add("user_id", user.get("id"));
                payload.addProperty("login_log_id", loginLogId);
                return ok(payload, "Signed in successfully");
            }
            case "user/forgot-password": {
                userByNumber(form);
                String otp = String.valueOf(1000 + random.nextInt(9000));
                otps.put(form.get("country_code") + form.get("mobile"), otp);
                payload.addProperty("otp", otp);
                return ok(payload, "The OTP was sent");
            }
            case "user/verify-otp": {
                String number = form.get("country_code") + form.get("mobile");
                if (!otps.containsKey(number) || !otps.get(number).equals(form.get("otp"))) {
                    throw new ApiError(400, "The OTP is wrong");
                }
                otps.remove(number);
                verified.add(number);
                payload.addProperty("is_verify", true);
                return ok(payload, "The OTP is verified");
            }
            case "user/reset-password": {
                JsonObject user = userByNumber(form);
                if (!verified.remove(form.get("country_code") + form.get("mobile"))) {
                    throw new ApiError(400, "Verify the OTP first");
                }
                user.addProperty("password", form.get("password"));
                return ok(payload, "Your password is changed");
            }
            case "user/logout": {
                if (!logins.remove(form.get("login_log_id"))) {
                    throw new ApiError(400, "This login has already ended");
                }
                userById(form).addProperty("availability_status", form.get("availability_status"));
                return ok(payload, "Logged out successfully");
            }
            case "user/set-availability-status": {
                JsonObject user = userById(form);
                user.addProperty("availability_status", form.get("availability_status"));
                payload.add("availability_status", user.get("availability_status"));
                JsonObject name = new JsonObject();
                name.add("EN", user.get("name"));
                payload.add("name", name);
                return ok(payload, "The status is changed");
            }
            case "inventory/list": {
                JsonObject user = userById(form);
                JsonObject answer = ok(user.get("inventory"), "");
                answer.add("currency", user.get("currency"));
                return answer;
            }
            case "inventory/item-status":
            case "inventory/item-option-status": {
                boolean option = path.equals("inventory/item-option-status");
                String id = form.get(option ? "item_option_id" : "item_id");
                for (JsonElement category : userById(form).getAsJsonArray("inventory")) {
                    for (JsonElement item : category.getAsJsonObject().getAsJsonArray("item_list")) {
                        JsonArray candidates = option ? item.getAsJsonObject().getAsJsonArray("item_option_list") : new JsonArray();
                        if (!option) {
                            candidates.add(item);
                        }
                        for (JsonElement candidate : candidates) {
                            if (candidate.getAsJsonObject().get("id").getAsString().equals(id)) {
                                candidate.getAsJsonObject().addProperty("status", form.get("status"));
                                return ok(payload, "The status is changed");
                            }
                        }
                    }
                }
                throw new ApiError(404, "This item is not in your inventory");
            }
            default:
                throw new ApiError(404, "Unknown call " + path);
        }
    }

    private JsonObject userByNumber(Map<String, String> form) throws ApiError {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject object = user.getAsJsonObject();
            if (object.get("country_code").getAsString().equals(form.get("country_code")) && object.get("mobile").getAsString().equals(form.get("mobile"))) {
                return object;
            }
        }
        throw new ApiError(404, "This mobile number is not registered");
    }

    private JsonObject userById(Map<String, String> form) throws ApiError {
        return find(data.getAsJsonArray("users"), "id", form.get("user_id"), "This restaurant is not registered");
    }

    private static JsonObject find(JsonArray array, String key, String value, String notFound) throws ApiError {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(404, notFound);
    }

    private static JsonObject ok(JsonElement payload, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "200");
        answer.addProperty("message", message);
        answer.add("payload", payload);
        return answer;
    }

    private static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
