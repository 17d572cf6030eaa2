/*
 * Drives WebViewActivity under Robolectric against the portal served from the contentevents
 * resources, covering an article's details and like count, the counts on its bottom bars, a
 * comment's reply sheet, and what posting does when one portal path fails. Every test opens the
 * same article through open(), which passes the id, category, title and like count as text extras;
 * the reply tests then go through openReplySheet(). The failing helper removes one path's JSON
 * file from the served data for the length of a step and writes the same bytes back in a finally
 * block.
 */
package com.galnevo.converge.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.WebViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** Reading an article, liking it and replying to a comment. */
public class ArticleReadTest extends ContentTestBase {

    private static WebViewActivity open() {
        // All extras are strings: the like count "4" is what the first test reads back as "4
        // likes" before anything loads, and "77" is the id the like request must carry.
        Intent open = new Intent(app(), WebViewActivity.class).putExtra("articleid", "77").putExtra("categoryid", "3")
                .putExtra("title", "Funding").putExtra("likescount", "4").putExtra("isExternal", "0").putExtra("type", "article");
        // setup() takes the activity through create, start and resume with a first layout, so its
        // views can be looked up as soon as this returns.
        return Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
    }

    @Test
    public void anArticleShowsItsDetailsAndALikeCountsAtOnce() {
        WebViewActivity screen = open();
        TextView title = screen.findViewById(R.id.txt_articleTitle);
        // The full title comes from the portal's data, not from the "Funding" extra, so this text
        // showing means the article details have loaded.
        waitFor(() -> title.getText().toString().equals("Funding your master's"));
        assertEquals("4 likes", ((TextView) screen.findViewById(R.id.txt_articleLikesCount)).getText().toString());

        ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_like);
        TextView likes = screen.findViewById(R.id.txt_articleLikesCount);
        // After one like the count becomes the bare "5", not "5 likes", so the check compares that
        // exact text.
        waitFor(() -> likes.getText().toString().equals("5"));
        // last() gives the latest request to the path; its article_id has to match the "77" extra.
        assertEquals("77", last("mobapi/Articles/likeArticle").field("article_id"));
    }

    @Test
    public void bothArticleBarsShowTheCountsOnLikeAndCommentAndTheStarOnFav() {
        WebViewActivity screen = open();
        // The bar is checked twice: first as opened, then after btn_more_articles is clicked,
        // which the test name takes to bring up the second bar; idle() runs the main looper so
        // that change is done before the second pass.
        for (int bar = 0; bar < 2; bar++) {
            android.view.Menu menu = ((BottomNavigationView) screen.findViewById(R.id.navigation)).getMenu();
            // The comment count arrives with the loaded comments, so the test waits for the
            // Comment title "1" before reading the other items.
            waitFor(() -> menu.findItem(R.id.navigation_comment).getTitle().toString().equals("1"));
            // every item shows its label, so the count on the unselected Comment item is seen
            assertEquals("1\n", screen(screen.findViewById(R.id.navigation).findViewById(R.id.navigation_comment)));
            assertEquals("4", menu.findItem(R.id.navigation_like).getTitle().toString());
            // getItem(3) is the fourth item in menu order, so this pins Fav to that slot in both
            // bars.
            assertEquals(R.id.navigation_fav, menu.getItem(3).getItemId());
            if (bar == 0) {
                screen.findViewById(R.id.btn_more_articles).performClick();
                idle();
            }
        }
    }

    @Test
    public void aCommentsReplySheetShowsItsRepliesAndPostsAReplyUnderIt() {
        WebViewActivity screen = openReplySheet();
        assertEquals("Which banks lend?", ((TextView) screen.findViewById(R.id.txt_cmnt)).getText().toString());
        RecyclerView replies = screen.findViewById(R.id.rv_reply);
        // Before anything is posted the sheet lists the comment's one stored reply.
        assertEquals(1, replies.getAdapter().getItemCount());

        // rl_reply is clicked first, before the reply is typed and sent.
        screen.findViewById(R.id.rl_reply).performClick();
        ((EditText) screen.findViewById(R.id.et_reply)).setText("Thanks");
        screen.findViewById(R.id.iv_sendreply).performClick();
        // The reply card going GONE is taken as the end of the post; only then are the request
        // fields and the new row count read.
        waitFor(() -> screen.findViewById(R.id.cv_reply).getVisibility() == View.GONE);
        // parent_id "300" ties the reply to the comment whose sheet is open.
        assertEquals("300", last("mobapi/Articles/postcomment").field("parent_id"));
        assertEquals("Thanks", last("mobapi/Articles/postcomment").field("comment"));
        // The list grows from 1 to 2: the sent reply joins the stored one.
        assertEquals(2, replies.getAdapter().getItemCount());
    }

    /** Opens the article and the reply sheet of its one comment. */
    private WebViewActivity openReplySheet() {
        WebViewActivity screen = open();
        RecyclerView comments = screen.findViewById(R.id.rv_comments);
        // row(..., 0) needs the single comment row to be bound first.
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // txt_reply on the comment's row opens the reply sheet for that comment.
        row(comments, 0).findViewById(R.id.txt_reply).performClick();
        return screen;
    }

    /** A reply stored without a mentor flag still shows its text. */
    @Test
    public void aReplyWithoutAMentorFlagShowsItsText() {
        WebViewActivity screen = openReplySheet();
        // Row 0 of the reply list is the stored reply that, as the test name has it, carries no
        // mentor flag.
        View reply = row(screen.findViewById(R.id.rv_reply), 0);
        assertEquals("Most of them", ((TextView) reply.findViewById(R.id.txt_comment)).getText().toString());
    }

    /** The comment list failing to reload after a comment is posted leaves the article open. */
    @Test
    public void aCommentIsPostedWhenTheCommentsCannotBeReloaded() throws Exception {
        WebViewActivity screen = open();
        // Waiting for the first comment load means the getComments call that failing() counts is
        // the reload after posting, not the initial load.
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_comments)).getAdapter() != null);
        // getComments answers 404 while the comment is sent; the test only needs the screen to
        // carry on and the post to have gone out.
        failing("mobapi/Articles/getComments", () -> {
            screen.findViewById(R.id.rl_addcomment).performClick();
            ((EditText) screen.findViewById(R.id.et_message)).setText("Great read");
            screen.findViewById(R.id.iv_send).performClick();
        });
        // Read after failing() has put the getComments data back.
        assertEquals("Great read", last("mobapi/Articles/postcomment").field("comment"));
    }

    /** A comment the server does not take is not reported as posted. */
    @Test
    public void aCommentTheServerRefusesIsNotReportedAsPosted() throws Exception {
        WebViewActivity screen = open();
        // The comment is sent from the second bar, reached through More articles.
        screen.findViewById(R.id.btn_more_articles).performClick();
        idle();
        failing("mobapi/Articles/postcomment", () -> {
            ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_comment);
            ((EditText) screen.findViewById(R.id.et_message)).setText("Great read");
            screen.findViewById(R.id.iv_send).performClick();
        });
        // No dialog shown during the test may carry the success text.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(screen(shown.getWindow().getDecorView()).contains("Comment Posted Successfully"));
        }
        // The latest alert carries the refusal message instead.
        assertEquals("Comment could not be posted", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Runs a step that calls a path while the stand-in answers it 404 (its data file is away meanwhile). */
    private static void failing(String path, ThrowingRunnable step) throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        // A path maps to its JSON file under data, for example mobapi/Articles/postcomment to
        // mobapi/Articles/postcomment.json.
        Path file = new File(data, path + ".json").toPath();
        // The bytes are read before the delete so the finally block can write the same content
        // back.
        byte[] kept = Files.readAllBytes(file);
        Files.delete(file);
        // The portal may already hold calls to this path, so new ones are counted from the number
        // before the step.
        int before = count(path);
        try {
            step.run();
            // The step must cause at least one more request to the path, and awaitCall runs before
            // the file is restored, so the app meets the 404 while the file is still gone.
            await(() -> count(path) > before);
            awaitCall(path);
        } finally {
            // Runs even when the step or a wait throws, so later tests find the file again.
            Files.write(file, kept);
        }
    }

    /**
     * Lets a step throw checked exceptions, which Runnable does not allow.
     */
    private interface ThrowingRunnable {
        void run() throws Exception;
    }
}
