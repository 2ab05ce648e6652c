package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Stand-in for the SDK's server on loopback: code 0 with the form as data, or 1 when a field is empty. */
public class SdkServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", exchange -> answer(exchange, "token", "uid", "name"));
        server.createContext("/order", exchange -> answer(exchange, "orderId"));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, String... required) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] keyValue = URLDecoder.decode(pair, UTF_8).split("=", 2);
            fields.put(keyValue[0], keyValue.length < 2 ? "" : keyValue[1]);
        }
        String answer = "{\"code\":0,\"msg\":\"ok\",\"data\":" + new JSONObject(fields) + "}";
        for (String name : required) {
            if (fields.getOrDefault(name, "").isEmpty()) {
                answer = "{\"code\":1,\"msg\":\"" + name + " is empty\"}";
            }
        }
        byte[] bytes = answer.getBytes(UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
