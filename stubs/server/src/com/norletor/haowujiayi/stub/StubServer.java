// Stand-in server for the app's REST back end (loopback HTTP, routes by path), used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** A route answers with its data (sent as the envelope's data), or throws Store.Fail, or writes a raw answer itself. */
    public interface Route {
        Object handle(Store store, HttpExchange ex) throws IOException;
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        // One line per routes class.
        AccountRoutes.register(this);
        GbuyRoutes.register(this);
        HomeRoutes.register(this);
        WxGroupRoutes.register(this);
        MineRoutes.register(this);
        ShareRoutes.register(this);
        OrderRoutes.register(this);
        EarnRoutes.register(this);
        PlanRoutes.register(this);
        VipRoutes.register(this);
        ShopRoutes.register(this);
    }

    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, Store.fromSeed());
        http.createContext("/", server::dispatch);
        http.start();
        server.store.baseUrl = server.baseUrl();
        return server;
    }

    /** Registers a route; a path ending in "/" also answers every path below it (see Store.tail). */
    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, route);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = Store.path(ex);
            Route route = routes.get(path);
            String prefix = "";
            if (route == null) {
                for (Map.Entry<String, Route> e : routes.entrySet()) {
                    String key = e.getKey();
                    if (key.endsWith("/") && path.startsWith(key) && key.length() > prefix.length()) {
                        prefix = key;
                        route = e.getValue();
                    }
                }
                ex.setAttribute("tail", path.substring(prefix.length()));
            }
            if (route == null) {
                System.err.println("stub server: no route for " + path);
                ex.sendResponseHeaders(404, -1);
                return;
            }
            try {
                Object data = route.handle(store, ex);
                if (ex.getResponseCode() == -1) {
                    Store.send(ex, 200, "ok", data);
                }
            } catch (Store.Fail f) {
                Store.send(ex, f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                Store.send(ex, 500, "服务器错误", null);
            }
        } finally {
            ex.close();
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }
}
