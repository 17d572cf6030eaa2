// Stand-in for the app's socket.io chat server (counsellor chat, notification rooms and the
// article like/comment counters), which is not in the project. It runs on served netty-socketio,
// bound to 127.0.0.1, and implements the events the app emits:
//   createroom({room}, role)  -> the client joins room and gets "roomcreated"(room)
//   adduser({username, room, userinfo}) -> the client joins room; username and userinfo are kept
//   sendchat(data, role)      -> "updatechat"(username, data) to every client in data.room
// Start it from a test with ChatServer.start(0) (0 = a free port), or from a shell with
// ChatServer.main([port]), which prints the url and runs until the JVM is stopped.
package com.galnevo.converge.stubs;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DataListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

public final class ChatServer {
    private static final String HOST = "127.0.0.1";

    private final SocketIOServer server;
    private final int port;

    private ChatServer(SocketIOServer server, int port) {
        this.server = server;
        this.port = port;
    }

    public static ChatServer start(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
                port = probe.getLocalPort();
            }
        }
        Configuration config = new Configuration();
        config.setHostname(HOST);
        config.setPort(port);
        final SocketIOServer server = new SocketIOServer(config);

        server.addEventListener("createroom", Map.class, new DataListener<Map>() {
            @Override
            public void onData(SocketIOClient client, Map data, AckRequest ack) {
                String room = room(data);
                client.joinRoom(room);
                client.sendEvent("roomcreated", room);
            }
        });
        server.addEventListener("adduser", Map.class, new DataListener<Map>() {
            @Override
            public void onData(SocketIOClient client, Map data, AckRequest ack) {
                // The client's store refuses nulls, so an absent field is just not kept.
                if (data.get("username") != null) {
                    client.set("username", data.get("username"));
                }
                if (data.get("userinfo") != null) {
                    client.set("userinfo", data.get("userinfo"));
                }
                client.joinRoom(room(data));
            }
        });
        server.addEventListener("sendchat", Map.class, new DataListener<Map>() {
            @Override
            public void onData(SocketIOClient client, Map data, AckRequest ack) {
                Object username = client.get("username");
                server.getRoomOperations(room(data)).sendEvent("updatechat", username, data);
            }
        });
        server.start();
        return new ChatServer(server, port);
    }

    private static String room(Map data) {
        Object room = data.get("room");
        if (room == null || room.toString().isEmpty()) {
            throw new IllegalArgumentException("No room in " + data);
        }
        return room.toString();
    }

    public int getPort() {
        return port;
    }

    /** The address a socket.io client connects to. */
    public String getUrl() {
        return "http://" + HOST + ":" + port;
    }

    public void stop() {
        server.stop();
    }

    public static void main(String[] args) throws Exception {
        final ChatServer chat = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(chat::stop));
        System.out.println("ChatServer listening on " + chat.getUrl());
        Thread.currentThread().join();
    }
}
