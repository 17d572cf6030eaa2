package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.GroupChannelActivity;
import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.util.Realm.RealmOperation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChannelListTest extends PortalTest {

    @Before
    public void setUp() throws Exception {
        startPortal();
        login("6", "501");
    }

    /** My channels: only the groups joined and active are listed; a row opens its Sendbird channel. */
    @Test
    public void listsJoinedGroupsAndOpensAChannel() throws Exception {
        new RealmOperation().insertAllGroupsData(Arrays.asList(
                group("1", "GRE Prep", "1", "0", "sb_gre", "See you at 6"),
                group("2", "Old Alumni", "1", "1", "sb_old", null),
                group("3", "Study in Canada", "0", "0", "sb_ca", null),
                group("4", "Visa Help", "1", "0", "sb_visa", null)));
        GroupChannelActivity activity = Robolectric.buildActivity(GroupChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupChannelActivity.class)).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = activity.findViewById(R.id.rv_group)) != null && list[0].getAdapter() != null);
        assertEquals(2, list[0].getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_groups).getVisibility());
        String rows = screen(laidOut(list[0]));
        assertTrue(rows, rows.contains("GRE Prep\nSee you at 6") && rows.contains("Visa Help"));

        list[0].getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sb_gre", next.getStringExtra("groupChannelUrl"));
        assertEquals("group", next.getStringExtra("from"));
    }

    private static Groups group(String id, String name, String joined, String status, String sendbird, String last) {
        Groups g = new Groups(id);
        g.setGrName(name);
        g.setJoined(joined);
        g.setStatus(status);
        g.setSendbird_id(sendbird);
        g.setLastMsg(last);
        return g;
    }
}
