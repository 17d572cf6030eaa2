package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;

import com.galnevo.converge.AppTestBase;
import com.galnevo.converge.activity.SignInActivity;
import com.galnevo.converge.stubs.ChatServer;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.github.nkzawa.engineio.client.transports.WebSocket;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** A chat message the app stores on the portal is relayed to the student's chat room on the socket.io server. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest extends AppTestBase {

    private ChatServer chat;
    private Socket counsellor;

    @Before
    public void servers() throws Exception {
        chat = ChatServer.start(0);
        System.setProperty("converge.chat.url", chat.getUrl());
        startPortal("src/test/resources/portal/chat");
    }

    @After
    public void stop() {
        if (counsellor != null) {
            counsellor.disconnect();
        }
        chat.stop();
    }

    @Test
    public void aSentMessageReachesTheStudentsRoom() throws Exception {
        SessionManagement session = login("6", "1001");
        session.setName("Asha Rao");
        Robolectric.buildActivity(SignInActivity.class).setup();

        // the app's connection to the chat server is up once the dashboard has opened its sockets
        // websocket from the start: the stand-in server can drop an event sent to a client while it
        // moves from polling to websocket, which a just-connected socket may still be doing
        IO.Options ws = new IO.Options();
        ws.transports = new String[]{WebSocket.NAME};
        Socket app = IO.socket(chat.getUrl(), ws);
        app.connect();
        await(app::connected);

        AtomicReference<JSONObject> received = new AtomicReference<>();
        // its own connection: IO.socket shares one per address, and the app disconnects its own after sending
        IO.Options own = new IO.Options();
        own.forceNew = true;
        own.transports = ws.transports;
        counsellor = IO.socket(chat.getUrl(), own);
        AtomicReference<Object> joined = new AtomicReference<>();
        counsellor.on("updatechat", args -> received.set((JSONObject) args[1]));
        counsellor.on("roomcreated", args -> joined.set(args[0]));
        counsellor.connect();
        counsellor.emit("createroom", new JSONObject().put("room", "moduleid_18_userid_1001"), "student");
        await(() -> joined.get() != null);

        ApiCall.sendChatMessage("18", "Which intake suits me?", "1", "1", "", "", "", "", "", "");
        await(() -> received.get() != null);
        assertEquals("Which intake suits me?", received.get().getString("chat_message"));
        assertEquals("moduleid_18_userid_1001", received.get().getString("room"));
        assertEquals("1001", server.requests("mobapi/Chatbox/send_chat_message").get(0).field("student_id"));
    }
}
