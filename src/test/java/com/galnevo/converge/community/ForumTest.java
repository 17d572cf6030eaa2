package com.galnevo.converge.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmDetailsActivity;
import com.galnevo.converge.activity.Fourm.ReplyPostEditActivity;
import com.galnevo.converge.appointments.PartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForumTest extends PartTest {

    @Before
    public void setUp() throws Exception {
        startPortal("src/test/resources/portal/p04p07");
        login("6", "501");
    }

    private FourmDetailsActivity openTopic() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FourmDetailsActivity.class)
                .putExtra("topic_id", "123").putExtra("from", "mentor").putExtra("title", "Ask a mentor: MS in Germany")
                .putExtra("short_description", "Germany");
        FourmDetailsActivity activity = Robolectric.buildActivity(FourmDetailsActivity.class, in).setup().get();
        RecyclerView posts = activity.findViewById(R.id.rv_listPost);
        await(() -> posts.getAdapter() != null);
        return activity;
    }

    /** A mentor topic: the opening post's likes, the reply count and the replies. */
    @Test
    public void topicShowsLikesAndReplies() throws Exception {
        FourmDetailsActivity activity = openTopic();
        assertEquals("3", ((TextView) activity.findViewById(R.id.txt__likes)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_comment)).getText().toString());
        String text = screen(activity.getWindow().getDecorView());
        assertTrue(text, text.contains("Kiran") && text.contains("Start your visa early") && !text.contains("Ask me anything"));
    }

    /** The author's own reply: edit opens the edit screen, delete removes it on the forum and reloads the topic. */
    @Test
    public void ownReplyEditsAndDeletes() throws Exception {
        FourmDetailsActivity activity = openTopic();
        RecyclerView posts = activity.findViewById(R.id.rv_listPost);
        screen(activity.getWindow().getDecorView());
        posts.getChildAt(0).findViewById(R.id.iv_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReplyPostEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(902, edit.getIntExtra("post_id", 0));

        int loads = server.requests("t/123.json").size();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        await(() -> server.requests("t/123.json").size() > loads);
        assertEquals("DELETE", server.requests("posts/902.json").get(0).method);
    }
}
