/*
 * Stand-in for the company's HTTP API, state in memory: a form POSTed to /index.php?m=Api&c=User&a=
 * ACTION gets {"code":1,"msg":"ok","data":...}, or code 0 and the reason.
 */
package apistub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    public final List<Map<String, String>> subs = new ArrayList<>();
    public final Map<String, Map<String, String>> refs = new LinkedHashMap<>();
    private int lastId;
    private HttpServer server;

    public ApiServer() {
        String[] names = {"查看订单", "管理员工", "查看财务"};
        for (int i = 0; i < names.length; i++) {
            refs.put("" + (i + 1), new HashMap<>(Map.of("type", "" + (i + 1), "name", names[i], "state", i == 0 ? "1" : "0")));
        }
    }

    public static void main(String[] args) throws IOException {
        new ApiServer().start(8080);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/index.php", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
        Map<String, String> ref = refs.get(form.get("type"));
        Object data = List.of();
        String refusal = null;
        switch (String.valueOf(form(exchange.getRequestURI().getRawQuery()).get("a"))) {
            case "enterpriseSubList" -> data = subs;
            case "addEnterpriseSub" ->
                    subs.add(Map.of("id", "" + ++lastId, "contacts", form.get("contacts"), "phone", form.get("phone")));
            case "deleteEnterpriseSub" -> {
                if (!subs.removeIf(sub -> sub.get("id").equals(form.get("enterprise_user_id")))) {
                    refusal = "no such sub-user";
                }
            }
            case "enterpriseRef" -> data = new ArrayList<>(refs.values());
            case "setEnterpriseRef" -> {
                if (ref == null) {
                    refusal = "no such type";
                } else {
                    ref.put("state", form.get("state"));
                }
            }
            default -> refusal = "no such action";
        }
        byte[] body = new Gson().toJson(refusal == null ? Map.of("code", 1, "msg", "ok", "data", data)
                : Map.of("code", 0, "msg", refusal)).getBytes(UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], UTF_8),
                    URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", UTF_8));
        }
        return form;
    }
}
