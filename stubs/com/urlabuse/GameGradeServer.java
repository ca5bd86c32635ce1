/*
 * Stand-in for the game-grade server that ConfigAbuse's URL names, which can't be had here: it
 * listens on loopback only, answers each POST and prints its body.
 * Start it with: java stubs/com/urlabuse/GameGradeServer.java [port]   (port 8080 by default)
 */
package com.urlabuse;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public class GameGradeServer {
    public static HttpServer start(int port, Consumer<String> onBody) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            onBody.accept(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, System.out::println);
        System.out.println("game-grade server listening on http://localhost:" + port + "/game_grade");
    }
}
