/*
 * Drives the video screen and the resource-file screen under Robolectric, then checks both the
 * requests the screens sent, read back through the inherited last() helper, and the views they
 * filled. watch() builds the video screen from a content-group intent and waits until both of its
 * lists have adapters; the first two tests start from it. One test parses a comment payload with
 * Gson directly, and one checks that a PDF resource hands off to the PDF reader.
 */
package com.galnevo.converge.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.YoutubeActivity;
import com.galnevo.converge.activity.WebViewClassActivity;
import com.galnevo.converge.dataset.WebinarCommentData;
import com.galnevo.converge.util.FileReader.PdfReaderActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Watching a video and opening a resource file. */
public class VideoWatchTest extends ContentTestBase {

    /**
     * Waiting until both lists have adapters keeps the tests from reading the lists before the
     * screen has filled them. The adapters are checked for null, so reading them any earlier could
     * find no adapter at all.
     */
    private YoutubeActivity watch() {
        Intent open = new Intent(app(), YoutubeActivity.class).putExtra("id", "41").putExtra("title", "SOP")
                .putExtra("image_url", "").putExtra("type", "content_group");
        YoutubeActivity screen = Robolectric.buildActivity(YoutubeActivity.class, open).setup().get();
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_comments)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(R.id.rv_related)).getAdapter() != null);
        return screen;
    }

    @Test
    public void watchingAVideoCountsTheViewAndShowsDetailsAndComments() {
        YoutubeActivity screen = watch();
        // The view-count request carries the id given in the intent's "id" extra, so "41" is the
        // same value put into the intent in watch().
        assertEquals("41", last("mobapi/Webinar/updateViews").field("topic_id"));
        assertEquals("Writing a statement of purpose", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_comments)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_related)).getAdapter().getItemCount());
    }

    @Test
    public void aReplyIsPostedUnderItsComment() {
        YoutubeActivity screen = watch();
        RecyclerView comments = screen.findViewById(R.id.rv_comments);
        // Tapping reply on the first comment row opens the reply box for that comment. The
        // parent_id posted later is expected to be that comment's own id from the served data, not
        // a value from the intent.
        row(comments, 0).findViewById(R.id.txt_reply).performClick();
        ((EditText) screen.findViewById(R.id.et_reply)).setText("Thanks");
        screen.findViewById(R.id.btn_reply).performClick();
        // The reply box hiding again marks that the post has gone out, so the posted fields are
        // only read after that.
        waitFor(() -> screen.findViewById(R.id.ll_reply).getVisibility() == android.view.View.GONE);
        assertEquals("900", last("mobapi/Webinar/postUserComments").field("parent_id"));
        assertEquals("Thanks", last("mobapi/Webinar/postUserComments").field("comment"));
    }

    /** A webinar's comments parse into the app's comment rows. */
    @Test
    public void webinarCommentsParse() {
        WebinarCommentData parsed = new Gson().fromJson("{\"comments\":[{\"username\":\"Priya\",\"comment\":\"Very helpful\","
                + "\"created_date\":\"2 Jan\"}],\"comments_count\":1}", WebinarCommentData.class);
        assertEquals(1, parsed.getComments().size());
    }

    @Test
    public void aPdfResourceOpensInThePdfReader() {
        Intent open = new Intent(app(), WebViewClassActivity.class).putExtra("title", "Visa checklist")
                .putExtra("file", "files/checklist.pdf").putExtra("type", "Resources");
        WebViewClassActivity screen = Robolectric.buildActivity(WebViewClassActivity.class, open).setup().get();
        // setup() runs the screen's creation, which for a PDF file starts the reader straight
        // away. Robolectric records the started intent instead of launching it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), next.getComponent().getClassName());
        // The reader is given a full address: the relative file path from the intent, placed after
        // the content host.
        assertEquals("https://www.content-host.example/files/checklist.pdf", next.getStringExtra("url"));
        org.junit.Assert.assertTrue(screen.isFinishing()); // Back from the reader returns to the resource list
    }
}
