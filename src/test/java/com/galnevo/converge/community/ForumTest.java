/*
 * Covers the forum screens against portal answers from the communityappointments data directory,
 * with a student logged in by setUp. Topic screens are built from intents carrying topic_id, from
 * and title. openTopic waits until the post list has an adapter, and editTopic waits for the
 * topic's t/123.json load before returning. Most checks read the rendered screen, the requests the
 * portal recorded (path, fields and HTTP method), or the activity intents Robolectric captured.
 * The tests fix specific behaviours: reply 902's menu uses item 1 for edit and 2 for delete,
 * search runs on a four-letter query, coursefilter keeps tags in insertion order, and parsed tag
 * responses are Java-serializable.
 */
package com.galnevo.converge.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmActivity;
import com.galnevo.converge.activity.Fourm.FourmAddActivity;
import com.galnevo.converge.activity.Fourm.FourmDetailsActivity;
import com.galnevo.converge.activity.Fourm.FourmReplyActivity;
import com.galnevo.converge.activity.Fourm.FourmTagSearchActivity;
import com.galnevo.converge.activity.FourmSearchActivity;
import com.galnevo.converge.adapter.Forum.TagsListAdapter;
import com.galnevo.converge.dataset.Fourms.Category1;
import com.galnevo.converge.dataset.Fourms.Tag;
import com.galnevo.converge.dataset.Fourms.TagsResponse;
import com.galnevo.converge.fragment.Forums.ForumsActivityFragment;
import com.galnevo.converge.activity.Fourm.ReplyPostEditActivity;
import com.galnevo.converge.appointments.PortalCopyTest;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.stubs.PortalServer;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
public class ForumTest extends PortalCopyTest {

    @Before
    public void setUp() throws Exception {
        startPortal("src/test/resources/portal/communityappointments");
        login("6", "501");
    }

    /**
     * Opens topic 123 as a mentor topic. Here topic_id is a String extra, unlike the int topic_id
     * the reply screen receives.
     */
    private FourmDetailsActivity openTopic() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FourmDetailsActivity.class)
                .putExtra("topic_id", "123").putExtra("from", "mentor").putExtra("title", "Ask a mentor: MS in Germany")
                .putExtra("short_description", "Germany");
        FourmDetailsActivity activity = Robolectric.buildActivity(FourmDetailsActivity.class, in).setup().get();
        RecyclerView posts = activity.findViewById(R.id.rv_listPost);
        // The adapter appears only after the topic has loaded, so returning earlier would hand
        // callers empty views.
        await(() -> posts.getAdapter() != null);
        return activity;
    }

    /** A mentor topic: the opening post's likes, the reply count and the replies. */
    @Test
    public void topicShowsLikesAndReplies() throws Exception {
        FourmDetailsActivity activity = openTopic();
        // txt__likes shows the opening post's like count (expected "3"), and txt_comment shows the
        // number of replies (expected "1").
        assertEquals("3", ((TextView) activity.findViewById(R.id.txt__likes)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_comment)).getText().toString());
        String text = screen(activity.getWindow().getDecorView());
        // The whole rendered screen is the assertion's message, so a failure shows what was
        // actually displayed.
        assertTrue(text, text.contains("Kiran") && text.contains("Start your visa early") && !text.contains("Ask me anything"));
    }

    /** A topic reads from the top: its title comes before the members and replies lists. */
    @Test
    public void topicTitleSitsAboveItsLists() throws Exception {
        FourmDetailsActivity activity = openTopic();
        screen(activity.getWindow().getDecorView());
        // Tops are compared only after the screen is rendered, because views report 0 before
        // layout.
        int title = activity.findViewById(R.id.txt_title).getTop();
        assertTrue(title < activity.findViewById(R.id.rv_members).getTop() && title < activity.findViewById(R.id.rv_listPost).getTop());
    }

    /** The author's own reply: edit opens the edit screen, delete removes it on the forum and reloads the topic. */
    @Test
    public void ownReplyEditsAndDeletes() throws Exception {
        FourmDetailsActivity activity = openTopic();
        RecyclerView posts = activity.findViewById(R.id.rv_listPost);
        screen(activity.getWindow().getDecorView());
        posts.getChildAt(0).findViewById(R.id.iv_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with item id 1, the edit entry. The started edit
        // intent must carry the post id as the int 902.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReplyPostEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(902, edit.getIntExtra("post_id", 0));

        // Recording the number of earlier topic loads lets the wait detect the reload that follows
        // the delete.
        int loads = server.requests("t/123.json").size();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        await(() -> server.requests("t/123.json").size() > loads);
        // The delete must reach posts/902.json as an HTTP DELETE.
        assertEquals("DELETE", server.requests("posts/902.json").get(0).method);
    }

    /** The forum host shows only its own blue bar, its title is white on it, and its back button shows. */
    @Test
    public void forumHostShowsOneBarWithAWhiteTitle() {
        FourmActivity activity = Robolectric.buildActivity(FourmActivity.class).setup().get();
        // A null support action bar means no framework bar is present, so only the layout's own
        // toolbar shows.
        assertEquals(null, activity.getSupportActionBar());
        assertEquals(android.graphics.Color.WHITE, ((TextView) activity.findViewById(R.id.toolbar_title)).getCurrentTextColor());
        assertTrue(((android.widget.ImageView) activity.findViewById(R.id.img_back)).getDrawable() != null);
    }

    /** Forum > mentors: a category opens to its mentor topics, and a topic opens as a mentor topic. */
    @Test
    public void mentorTopicsOpenFromTheirCategory() throws Exception {
        FourmActivity activity = Robolectric.buildActivity(FourmActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_forums);
        // The wait checks both the adapter and the category text, since rows are bound only after
        // the data arrives.
        await(() -> list.getAdapter() != null && screen(activity.getWindow().getDecorView()).contains("Mentors in Germany"));
        View row = list.getChildAt(0);
        // Tapping rl_main expands the row in place to reveal its nested rv_MentorList. It does not
        // start a new screen.
        row.findViewById(R.id.rl_main).performClick();
        RecyclerView topics = row.findViewById(R.id.rv_MentorList);
        String text = screen(activity.getWindow().getDecorView());
        assertTrue(text, text.contains("Ask a mentor: MS in Germany") && text.contains("TU Munich"));
        topics.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FourmDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("123", open.getStringExtra("topic_id"));
        assertEquals("mentor", open.getStringExtra("from"));
    }

    /** Topic > reply: the reply goes to the forum for that topic and the screen closes. */
    @Test
    public void replyPostsToTheTopic() throws Exception {
        // topic_id is an int extra for the reply screen, yet it must reach the forum as the field
        // "123".
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FourmReplyActivity.class)
                .putExtra("topic_id", 123).putExtra("from", "mentor").putExtra("title", "Ask a mentor: MS in Germany");
        FourmReplyActivity activity = Robolectric.buildActivity(FourmReplyActivity.class, in).setup().get();
        ((EditText) activity.findViewById(R.id.et_desc)).setText("Which intake is best?");
        activity.findViewById(R.id.btn_proceed).performClick();
        await(activity::isFinishing);
        // The reply text is sent in the raw field of posts.json, alongside topic_id.
        PortalServer.Request r = server.requests("posts.json").get(0);
        assertEquals("123", r.field("topic_id"));
        assertEquals("Which intake is best?", r.field("raw"));
    }

    /** Topic > reply: a reply of spaces only is refused, not posted. */
    @Test
    public void blankReplyIsRefused() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FourmReplyActivity.class)
                .putExtra("topic_id", 123).putExtra("from", "mentor").putExtra("title", "Ask a mentor: MS in Germany");
        FourmReplyActivity activity = Robolectric.buildActivity(FourmReplyActivity.class, in).setup().get();
        ((EditText) activity.findViewById(R.id.et_desc)).setText("   ");
        activity.findViewById(R.id.btn_proceed).performClick();
        // A reply made only of spaces counts as empty, so an alert shows in the standard android
        // message view instead of a post being sent.
        TextView alert = dialogWith(android.R.id.message).findViewById(android.R.id.message);
        assertEquals("Reply cannot be empty.", alert.getText().toString());
    }

    /** Forum > search: from the fourth letter on, the category's matching topics are listed. */
    @Test
    public void searchListsMatchingTopics() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FourmSearchActivity.class).putExtra("category_id", "1");
        FourmSearchActivity activity = Robolectric.buildActivity(FourmSearchActivity.class, in).setup().get();
        ((EditText) activity.findViewById(R.id.searchView)).setText("visa");
        await(() -> screen(activity.getWindow().getDecorView()).contains("Visa interview tips"));
        assertEquals("visa", server.requests("api/Discourse/searchForums").get(0).field("q"));
    }

    /** A topic's tag: the open topics with that tag, pinned ones left out. */
    @Test
    public void tagListsOpenTopics() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FourmTagSearchActivity.class)
                .putParcelableArrayListExtra("siteData", new ArrayList<Category1>())
                .putStringArrayListExtra("tags", new ArrayList<>(Collections.singletonList("visa")));
        FourmTagSearchActivity activity = Robolectric.buildActivity(FourmTagSearchActivity.class, in).setup().get();
        await(() -> screen(activity.getWindow().getDecorView()).contains("Visa slots in March"));
        assertFalse(screen(activity.getWindow().getDecorView()).contains("About the visa category"));
    }

    /** Opens the edit screen of topic 123 (tag "germany") once the topic has loaded. */
    private FourmAddActivity editTopic() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FourmAddActivity.class)
                .putExtra("from", "update").putExtra("id", 123).putExtra("categoryId", 5).putExtra("slug", "ask-a-mentor")
                .putExtra("title", "Ask a mentor: MS in Germany").putExtra("categoryname", "Mentors")
                .putStringArrayListExtra("tags", new ArrayList<>(Collections.singletonList("germany")));
        FourmAddActivity activity = Robolectric.buildActivity(FourmAddActivity.class, in).setup().get();
        // Waiting on t/123.json ensures the topic's answer has arrived before callers type into
        // the form.
        awaitCall("t/123.json");
        return activity;
    }

    /** Edit a topic: title, category and tags go to the portal, the new text to the topic's first post. */
    @Test
    public void editTopicSavesTitleTagsAndText() throws Exception {
        FourmAddActivity activity = editTopic();
        ((EditText) activity.findViewById(R.id.et_desc)).setText("Ask about admits and jobs");
        activity.findViewById(R.id.btn_proceed).performClick();
        // The test waits on the first post's update and then reads the last updateTopic request,
        // which assumes the topic update is sent no later than the post update.
        await(() -> !server.requests("posts/901.json").isEmpty());
        PortalServer.Request topic = last("api/Discourse/updateTopic");
        // Joining the four fields with "|" lets one assertion show every mismatch at once. tags[0]
        // is the form-array field for the first tag.
        assertEquals("Ask a mentor: MS in Germany|5|123|germany", topic.field("title") + "|" + topic.field("category_id")
                + "|" + topic.field("topic_id") + "|" + topic.field("tags[0]"));
        assertEquals("PUT", last("posts/901.json").method);
        assertEquals("Ask about admits and jobs", last("posts/901.json").field("raw"));
    }

    /** Edit a topic's tags: a tag ticked and then unticked is not saved, the other new one is. */
    @Test
    public void untickedTagIsNotSaved() throws Exception {
        FourmAddActivity activity = editTopic();
        List<Tag> tags = new ArrayList<>();
        for (String text : new String[]{"visa", "fees"}) {
            Tag tag = new Tag();
            tag.text = text;
            tags.add(tag);
        }
        // The adapter is driven by hand: rows are created and bound with a throwaway FrameLayout
        // as parent, without a RecyclerView.
        TagsListAdapter adapter = new TagsListAdapter(activity, tags, activity);
        View[] rows = new View[2];
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(i));
            adapter.onBindViewHolder((TagsListAdapter.HistoryViewHolder) row, i);
            rows[i] = row.itemView.findViewById(R.id.txt_pname);
        }
        // Trace of the taps: visa is added, fees is added, then visa is tapped again and removed.
        // That leaves germany from the intent plus fees, in insertion order.
        rows[0].performClick();
        rows[1].performClick();
        rows[0].performClick();
        assertEquals("[germany, fees]", activity.coursefilter.values().toString());
    }

    /** The forum's tags, top-level and in tag groups, as parsed, can be written out with Java serialization. */
    @Test
    public void parsedTagsSerialize() throws Exception {
        // Registers this body as the answer for discourse/tags.json. The tag group's own tags list
        // is nested under extras.tag_groups.
        serve("discourse/tags.json", "{\"tags\":[{\"id\":\"visa\",\"text\":\"visa\",\"count\":3,\"pm_count\":0,\"target_tag\":null}],"
                + "\"extras\":{\"tag_groups\":[{\"id\":1,\"name\":\"Countries\",\"tags\":[{\"id\":\"germany\",\"text\":\"germany\",\"count\":2,\"pm_count\":0,\"target_tag\":null}]}]}}");
        TagsResponse tags = ApiClient.getDiscoursClient().create(ApiInterface.class)
                .fetchTags("YOUR_DISCOURSE_API_KEY", "System", "application/json").execute().body();
        assertEquals("germany", tags.extras.tagGroups.get(0).tags.get(0).text);
        // writeObject throws NotSerializableException if any object it reaches, nested tag groups
        // included, is not Serializable, so no explicit assertion is needed.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(tags);
    }

    /** The forum topic list (latest): open topics, closed ones left out. */
    @Test
    public void latestListsOpenTopics() throws Exception {
        // login's return value is passed into newInstance, so this test logs in again within the
        // call.
        AppCompatActivity activity = host(ForumsActivityFragment.newInstance(1, login("6", "501"), "Fourm", null, ""));
        await(() -> screen(activity.getWindow().getDecorView()).contains("Housing near campus in Munich"));
        // A closed topic must not appear in the latest list.
        assertFalse(screen(activity.getWindow().getDecorView()).contains("Closed: old fees thread"));
    }

    /** Edit a topic's tags: removing the first chip takes its own tag out of the saved tags, not the last one. */
    @Test
    public void removedChipTakesItsOwnTag() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FourmAddActivity.class)
                .putExtra("from", "update").putExtra("id", 123).putExtra("categoryId", 5).putExtra("slug", "ask-a-mentor")
                .putExtra("title", "Ask a mentor: MS in Germany").putExtra("categoryname", "Mentors")
                .putStringArrayListExtra("tags", new ArrayList<>(Arrays.asList("germany", "visa", "fees")));
        FourmAddActivity activity = Robolectric.buildActivity(FourmAddActivity.class, in).setup().get();
        awaitCall("t/123.json");
        // The first chip is germany. Tapping its ivClose must remove germany itself, not fees, the
        // last tag.
        laidOut(activity.findViewById(R.id.rv_interestimage)).getChildAt(0).findViewById(R.id.ivClose).performClick();
        assertEquals("[visa, fees]", activity.coursefilter.values().toString());
        // The rendered chips must match the map as well, with each remaining tag on its own line.
        assertEquals("visa\nfees\n", screen(laidOut(activity.findViewById(R.id.rv_interestimage))));
    }
}
