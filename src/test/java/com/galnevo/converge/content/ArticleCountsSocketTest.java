/*
 * Tests of live like and comment counts that travel through a local chat server. Before each test,
 * a ChatServer is started, the app is pointed at its URL, and the dashboard's static count socket
 * is joined to the common article and video room. Each test then joins a second socket to that
 * room to act as another device: it either sends a like count, or listens for the updatechat that
 * a comment delete sends out. After each test, the sockets are disconnected before the server is
 * stopped.
 */
package com.galnevo.converge.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ArticleActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.activity.YoutubeActivity;
import com.galnevo.converge.adapter.CommentsAdapter;
import com.galnevo.converge.adapter.CommentsArticleAdapter;
import com.galnevo.converge.dataset.ArticleComment;
import com.galnevo.converge.fragment.ArticleWebviewFragment;
import com.galnevo.converge.stubs.ChatServer;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.github.nkzawa.engineio.client.transports.WebSocket;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Counts over the chat server: a like counted on another device shows in the article list, and a deleted comment sends the count left. */
public class ArticleCountsSocketTest extends ContentTestBase {

    /**
     * Started again for each test and stopped in stop().
     */
    private ChatServer chat;
    /**
     * The second device's socket. It is set only by the tests that use it, so stop() checks it for
     * null.
     */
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
        // forceNew gives each socket its own connection, so the dashboard socket and the second
        // socket never share one.
        options.forceNew = true;
        options.transports = new String[]{WebSocket.NAME};
        return options;
    }

    private static Socket inRoom(Socket socket) throws Exception {
        AtomicBoolean joined = new AtomicBoolean();
        // The listener is registered before connecting, so the room answer cannot arrive before it
        // is listened for.
        socket.on("roomcreated", args -> joined.set(true));
        socket.connect();
        waitFor(socket::connected);
        // createroom is sent only once the socket has connected, with the room name and the
        // "student" role.
        socket.emit("createroom", new JSONObject().put("room", "article_video_common_room"), "student");
        waitFor(joined::get);
        return socket;
    }

    @After
    public void stop() {
        // The dashboard socket is closed here in every test, since chatServer() always sets it.
        DashboardActivity.commentcountnsocket.disconnect();
        if (other != null) {
            other.disconnect();
        }
        // The server is stopped last, after its clients have disconnected.
        chat.stop();
    }

    @Test
    public void anIncomingLikeCountShowsInTheList() throws Exception {
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class, new Intent(app(), ArticleActivity.class).putExtra("tab_select", "0"))
                .setup().get();
        // The list first shows the portal's count of 4 likes for the article.
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("4 like"));

        other = inRoom(IO.socket(chat.getUrl(), websocket()));
        // The second device sends a like count of 9 for topic 77 into the common room.
        other.emit("sendchat", new JSONObject().put("room", "article_video_common_room").put("room_name", "article_video_common_room")
                .put("sender_id", "9").put("req_type", "article").put("topic_id", "77").put("like_count", 9).put("is_like", 1), "student");
        // The list must change from "4 like" to "9 like" with no reload.
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("9 like"));
    }

    /** Deleting a comment tells the other devices its topic and the count left: the video screen's own list names its video, and both comment lists send the count. */
    @Test
    public void aDeletedCommentSendsItsTopicAndTheCountLeft() throws Exception {
        YoutubeActivity screen = Robolectric.buildActivity(YoutubeActivity.class, new Intent(app(), YoutubeActivity.class).putExtra("id", "41")
                .putExtra("title", "SOP").putExtra("image_url", "").putExtra("type", "content_group")).setup().get();
        RecyclerView shown = screen.findViewById(R.id.rv_comments);
        // The test waits for the adapter before it casts and uses it.
        waitFor(() -> shown.getAdapter() != null);
        other = inRoom(IO.socket(chat.getUrl(), websocket()));
        AtomicReference<JSONObject> sent = new AtomicReference<>();
        // Element 1 of each updatechat event holds the JSON payload of the message.
        other.on("updatechat", args -> sent.set((JSONObject) args[1]));
        ((CommentsAdapter) shown.getAdapter()).deleteComment("900", 0);
        waitFor(() -> sent.get() != null);
        assertEquals("41", sent.get().optString("topic_id"));

        // Cleared, so the next wait catches only the next event.
        sent.set(null);
        // This adapter is built on twoComments(), where 910 is at position 0.
        new CommentsAdapter(screen, twoComments(), "41", "video").deleteComment("910", 0);
        waitFor(() -> sent.get() != null);
        assertEquals("910", last("mobapi/Articles/deleteComment").field("comment_id"));
        // Two comments minus the one deleted leaves a count of 1 to send.
        assertEquals("1", sent.get().optString("comments_count"));

        sent.set(null);
        WebViewActivity article = Robolectric.buildActivity(WebViewActivity.class, new Intent(app(), WebViewActivity.class).putExtra("articleid", "77")
                .putExtra("categoryid", "3").putExtra("title", "Funding").putExtra("likescount", "4").putExtra("isExternal", "0").putExtra("type", "article")).setup().get();
        // The article screen's first fragment is the page that the article comment adapter is
        // given.
        ArticleWebviewFragment page = (ArticleWebviewFragment) article.getSupportFragmentManager().getFragments().get(0);
        new CommentsArticleAdapter(article, twoComments(), "77", "article", page).deleteComment("910", 0);
        waitFor(() -> sent.get() != null);
        // The article adapter must send article 77's id and the same count of 1.
        assertEquals("77", sent.get().optString("topic_id"));
        assertEquals("1", sent.get().optString("comments_count"));
    }

    private static ArrayList<ArticleComment> twoComments() {
        // The parsed array goes into an ArrayList, because Arrays.asList alone gives a list of
        // fixed size.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"id\":\"910\",\"user_id\":\"1001\",\"comment\":\"Mine\"},{\"id\":\"900\",\"user_id\":\"55\",\"comment\":\"Very helpful\"}]",
                ArticleComment[].class)));
    }
}
