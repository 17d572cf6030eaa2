package com.galnevo.converge.content;

import android.content.Intent;

import com.galnevo.converge.activity.ArticleActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.stubs.ChatServer;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.github.nkzawa.engineio.client.transports.WebSocket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicBoolean;

/** A like counted on another device arrives over the chat server and shows in the article list. */
public class ArticleCountsSocketTest extends ContentTestBase {

    private ChatServer chat;
    private Socket other;

    @Before
    public void chatServer() throws Exception {
        chat = ChatServer.start(0);
        System.setProperty("converge.chat.url", chat.getUrl());
        // the dashboard's count socket, in the common room, as DashboardActivity opens it
        DashboardActivity.commentcountnsocket = inRoom(IO.socket(chat.getUrl(), websocket()));
    }

    /** Websocket from the start (no transport upgrade to lose a packet in); answers once the server has joined it to the room. */
    private static IO.Options websocket() {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.transports = new String[]{WebSocket.NAME};
        return options;
    }

    private static Socket inRoom(Socket socket) throws Exception {
        AtomicBoolean joined = new AtomicBoolean();
        socket.on("roomcreated", args -> joined.set(true));
        socket.connect();
        waitFor(socket::connected);
        socket.emit("createroom", new JSONObject().put("room", "article_video_common_room"), "student");
        waitFor(joined::get);
        return socket;
    }

    @After
    public void stop() {
        DashboardActivity.commentcountnsocket.disconnect();
        if (other != null) {
            other.disconnect();
        }
        chat.stop();
    }

    @Test
    public void anIncomingLikeCountShowsInTheList() throws Exception {
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class, new Intent(app(), ArticleActivity.class).putExtra("tab_select", "0"))
                .setup().get();
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("4 like"));

        other = inRoom(IO.socket(chat.getUrl(), websocket()));
        other.emit("sendchat", new JSONObject().put("room", "article_video_common_room").put("room_name", "article_video_common_room")
                .put("sender_id", "9").put("req_type", "article").put("topic_id", "77").put("like_count", 9).put("is_like", 1), "student");
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("9 like"));
    }
}
