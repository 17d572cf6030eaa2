package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.fragment.Group.GroupExploreFragment;
import com.galnevo.converge.groupchannel.GroupChannelListFragment;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.util.PreferenceUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The dashboard connects the signed-in student to Sendbird; the Groups tab's pages then work with the channels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChannelListTest extends PortalTest {

    /** Later test classes start with an empty Sendbird stand-in. */
    @After
    public void tearDown() {
        System.clearProperty("converge.sendbird.data");
    }

    @Before
    public void setUp() throws Exception {
        startPortal();
        login("6", "501");
        // A fresh copy of the channels for each test: joining changes them.
        File data = File.createTempFile("sendbird", ".json");
        Files.copy(new File("src/test/resources/portal/dashboardchat/sendbird.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("converge.sendbird.data", data.getAbsolutePath());
        // What sign-in keeps for the chat identity.
        PreferenceUtils.init(RuntimeEnvironment.getApplication());
        PreferenceUtils.setUserId("501");
        PreferenceUtils.setNickname("Riya");
    }

    private DashboardActivity groupsTab() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)).setup().get();
        DashboardActivity.tabs.getTabAt(5).select();
        return activity;
    }

    /** Groups tab, explore page (the whole tab below its tabs): a latest group shows its Join, which joins its channel (connected at the dashboard's start) and tells the portal. */
    @Test
    public void exploreJoinWorksAfterTheDashboardConnected() throws Exception {
        DashboardActivity activity = groupsTab();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = CounsellorInboxTest.pageList(activity, GroupExploreFragment.class, R.id.rv_latest_grp)) != null
                && list[0].getAdapter().getItemCount() == 1);
        screen(activity.getWindow().getDecorView());
        View pager = activity.findViewById(R.id.viewpagerGroupModule);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        assertEquals(1920, at[1] + pager.getHeight()); // the explore pager fills the tab
        TextView join = list[0].getChildAt(0).findViewById(R.id.txt_join_button);
        assertTrue(join.isShown() && join.getHeight() >= join.getLineHeight()); // its label shows in full
        join.performClick();
        await(() -> !server.requests("mobapi/Groups/joinGroup").isEmpty());
        assertEquals("grp_ca", server.requests("mobapi/Groups/joinGroup").get(0).field("sendbird_id"));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenChannelActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** Groups tab, explore page: a popular group's row is as wide as the page, so its Join can be seen and tapped. */
    @Test
    public void popularGroupJoinCanBeSeenAndTapped() throws Exception {
        startPortalOnCopy("src/test/resources/portal/dashboardchat");
        serve("mobapi/Groups/popularGroups.json", "{\"status\": \"true\", \"data\": [{\"list_name\": \"Trending in Finland\", \"list\": "
                + "[{\"id\": \"72\", \"sendbird_id\": \"grp_ca\", \"gr_name\": \"Study in Finland\", \"gr_members\": \"80\", \"joined\": \"0\", \"status\": \"0\"}]}]}");
        DashboardActivity activity = groupsTab();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = CounsellorInboxTest.pageList(activity, GroupExploreFragment.class, R.id.rv_popular_grp)) != null
                && list[0].getAdapter().getItemCount() == 1);
        screen(activity.getWindow().getDecorView());
        View row = list[0].getChildAt(0), groups = row.findViewById(R.id.rv_groups);
        assertEquals(list[0].getWidth(), row.getWidth());
        TextView join = ((RecyclerView) groups).getChildAt(0).findViewById(R.id.txt_join_button);
        int[] at = new int[2], in = new int[2];
        join.getLocationInWindow(at);
        groups.getLocationInWindow(in);
        assertTrue(join.isShown() && at[0] + join.getWidth() <= in[0] + groups.getWidth()); // not clipped by the row's list
        join.performClick();
        await(() -> !requests("mobapi/Groups/joinGroup").isEmpty());
        assertEquals("grp_ca", requests("mobapi/Groups/joinGroup").get(0).field("sendbird_id"));
    }

    /** Groups tab, "My chats" tab: the student's Sendbird channels with their last message; a row opens its channel. */
    @Test
    public void myChatsListsTheChannelsOfTheUser() throws Exception {
        DashboardActivity activity = groupsTab();
        ViewPager[] pager = new ViewPager[1];
        await(() -> (pager[0] = activity.findViewById(R.id.viewpagerGroupModule)) != null);
        TabLayout.Tab chats = ((TabLayout) activity.findViewById(R.id.tabsGroupModule)).getTabAt(1);
        assertEquals("My chats", chats.getText().toString());
        chats.select();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = CounsellorInboxTest.pageList(activity, GroupChannelListFragment.class, R.id.rv_group)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 3);
        String rows = screen(laidOut(list[0]));
        assertTrue(rows, rows.contains("IELTS group") && rows.contains("Study in Germany\nAny tips for the blocked account?"));
        assertEquals(View.GONE, ((View) list[0].getParent()).findViewById(R.id.ll_no_groups).getVisibility());

        list[0].getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("grp_de", next.getStringExtra("groupChannelUrl"));
        assertEquals("group", next.getStringExtra("from"));
    }
}
