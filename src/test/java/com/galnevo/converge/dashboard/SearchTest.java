/*
 * Exercises the dashboard search screen and the in-module search box against the stub portal. Most
 * tests start DashboardSearchActivity and, where data is needed, wait for its content groups and
 * trending results to fill. They then drive the search box through its editor action and check the
 * requests the stub server records, or the activity a result starts. One test measures the layout
 * of the top row. Another reaches the search key with an expired token and expects no listing
 * request. The last checks the toast SearchActivity shows when nothing matches.
 */
package com.galnevo.converge.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardSearchActivity;
import com.galnevo.converge.activity.SearchActivity;
import com.galnevo.converge.activity.YoutubeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTest extends PortalTest {

    @Before
    public void setUp() throws Exception {
        // Every test here starts from the same portal data and logged-in session.
        startPortal();
        login("6", "501");
    }

    /** Search: trending first, then a search within a content group; a video result opens the player. */
    @Test
    public void searchWithinAGroupAndOpenAVideo() throws Exception {
        DashboardSearchActivity activity = Robolectric.buildActivity(DashboardSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardSearchActivity.class)).setup().get();
        // The fragment in the main frame was created with section_number 1, the trending view the
        // test starts from.
        assertEquals(1, activity.getSupportFragmentManager().findFragmentById(R.id.dashboardmainframe).requireArguments().getInt("section_number"));
        RecyclerView groups = activity.findViewById(R.id.rv_content);
        RecyclerView results = activity.findViewById(R.id.rv_list);
        // Both lists fill after setup, so the test waits for two content groups and two trending
        // results before touching either.
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2
                && results.getAdapter() != null && results.getAdapter().getItemCount() == 2);

        // Clicking the first group's button selects it for the search that follows. The request
        // then carries content_group_id 4.
        laidOut(groups).getChildAt(0).findViewById(R.id.btn_content).performClick();
        screen(activity.getWindow().getDecorView());
        // The strip takes only its row and the header stands above the results; the chosen group has a background to tint.
        assertTrue(groups.getHeight() < results.getHeight() && activity.findViewById(R.id.txt_trending).getBottom() <= results.getTop());
        assertTrue(groups.getChildAt(0).findViewById(R.id.btn_content).getBackground() != null);
        // Sets the text and fires IME_ACTION_SEARCH on the box directly, the path the keyboard's
        // search key takes.
        activity.auto_search.setText("ielts");
        activity.auto_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for a request whose search field is ielts, so an earlier call to the same path is
        // not mistaken for this one.
        await(() -> server.requests("mobapi/Login/getSearchListing").stream().anyMatch(r -> "ielts".equals(r.field("search"))));
        assertEquals("4", last("mobapi/Login/getSearchListing").field("content_group_id"));

        // After the search the result list again holds two rows. The first is a video, so its
        // click starts YoutubeActivity with that item's id.
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        laidOut(results).getChildAt(0).findViewById(R.id.ll_searchtrending).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("61", next.getStringExtra("id"));
    }

    /** Search: the keyboard's search key before any content group has loaded (the first load is refused here) sends nothing. */
    @Test
    public void searchKeyBeforeTheGroupsLoad() throws Exception {
        // A second login with an expired bearer token makes the first group load fail. Waiting for
        // the dialog to close lets that load finish before counting.
        login("6", "501").setToken("Bearer expired");
        DashboardSearchActivity activity = Robolectric.buildActivity(DashboardSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardSearchActivity.class)).setup().get();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Takes the request count after the refused load, so the check sees only what the key
        // press itself would send.
        int before = count("mobapi/Login/getSearchListing");
        activity.auto_search.setText("ielts");
        activity.auto_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(before, count("mobapi/Login/getSearchListing"));
    }

    /** Back (the arrow), the search box and close share one row at the top, above the results. */
    @Test
    public void searchControlsInOneTopRow() {
        // Built with no extras and no server wait, since this test only measures positions after
        // layout.
        DashboardSearchActivity activity = Robolectric.buildActivity(DashboardSearchActivity.class).setup().get();
        screen(activity.getWindow().getDecorView());
        // Each array receives x at index 0 and y at index 1 in window coordinates. The first check
        // orders back, box and close from left to right and keeps the box bottom at or above the
        // frame top. The second keeps back and close above the box's bottom edge, that is, in its
        // row.
        int[] back = new int[2], box = new int[2], close = new int[2], frame = new int[2];
        activity.iv_back.getLocationInWindow(back);
        activity.auto_search.getLocationInWindow(box);
        activity.iv_close.getLocationInWindow(close);
        activity.findViewById(R.id.dashboardmainframe).getLocationInWindow(frame);
        assertTrue(back[0] < box[0] && box[0] < close[0] && box[1] + activity.auto_search.getHeight() <= frame[1]);
        assertTrue(back[1] < box[1] + activity.auto_search.getHeight() && close[1] < box[1] + activity.auto_search.getHeight());
        // Compares constant states because two loaded drawables are distinct objects even when
        // both come from the backarrow mipmap.
        assertEquals(activity.getDrawable(R.mipmap.backarrow).getConstantState(), activity.iv_back.getDrawable().getConstantState());
    }

    /** The in-module search box: a query that matches no entry says so instead of filtering. */
    @Test
    public void moduleSearchBoxReportsNoMatch() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        android.widget.SearchView box = activity.findViewById(R.id.searchView);
        // Passing true submits the query, and that submission is what produces the no-match toast.
        box.setQuery("ielts", true);
        assertEquals("No Match found", ShadowToast.getTextOfLatestToast());
    }
}
