/*
 * Each case seeds a JSON data file with one user and one public channel and publishes its path as
 * a system property before `SendBird.init`. It then connects as Ann and runs sync setup before the
 * test body. Every asynchronous call reports through a callback that writes into the shared
 * two-slot `result` array. The main looper is drained before any assertion reads that array. JUnit
 * builds a new instance for each test method, so the array and the temporary folder start fresh in
 * every case.
 */
package com.galnevo.converge.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Group chat membership through the app's connect helper, sync setup and channel title, against
 * the Sendbird stand-in seeded with one public channel whose only member is Bob.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChannelMembershipTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Slot 0 takes a returned value (a channel or a list) and slot 1 takes an error. Each callback
     * overwrites its slot, so an assertion sees only what the latest call left there.
     */
    private final Object[] result = new Object[2];

    @Before
    public void seedAndConnect() throws Exception {
        // The `TemporaryFolder` rule deletes this file after each test, so every case starts from
        // the same seeded data.
        File data = tmp.newFile("sendbird.json");
        Files.write(data.toPath(), ("{\"users\":[{\"user_id\":\"bob@x.example\",\"nickname\":\"Bob\"}],"
                + "\"channels\":[{\"channel_url\":\"grp_ielts\",\"name\":\"IELTS\",\"is_public\":true,"
                + "\"members\":[{\"user_id\":\"bob@x.example\",\"role\":\"operator\",\"joined_at\":1}]}]}")
                .getBytes(StandardCharsets.UTF_8));
        // The path is set before `init` and `connect`, so every later call in this setup already
        // sees it.
        System.setProperty("converge.sendbird.data", data.getPath());
        SendBird.init("YOUR_SENDBIRD_APP_ID", context);

        // Only the error from the callback is kept. Draining the looper before the null check
        // makes sure the callback has actually run.
        ConnectionManager.connect(context, "ann@x.example", "Ann", "", (user, e) -> result[1] = e);
        idle();
        assertNull(result[1]);
        // Sync setup runs for the same user who just connected. `syncSetupRefusesAnotherUser`
        // shows that a different user id gets an error.
        SyncManagerUtils.setup(context, "ann@x.example", e -> result[1] = e);
        idle();
        assertNull(result[1]);
    }

    /**
     * Before Ann joins, the title reads "No Members" even though Bob is a seeded member. After the
     * join the channel shows up in the public list, has a join time, counts 2 members (Bob plus
     * Ann) and takes Bob's nickname as its title.
     */
    @Test
    public void joinedChannelListsMeAndTitlesTheOthers() {
        GroupChannel channel = getChannel("grp_ielts");
        assertEquals("No Members", TextUtils.getGroupChannelTitle(channel));

        channel.join(e -> result[1] = e);
        idle();
        assertNull(result[1]);

        GroupChannel.createPublicGroupChannelListQuery().next((list, e) -> result[0] = list);
        idle();
        assertTrue(((List<?>) result[0]).contains(channel));
        assertTrue(channel.getJoinedAt() > 0);
        assertEquals(2, channel.getMemberCount());
        assertEquals("Bob", TextUtils.getGroupChannelTitle(channel));
    }

    /**
     * The error from the join is never checked; the leave callback overwrites slot 1 before the
     * first null assertion. After leaving, the join time drops back to 0 and the title reverts. A
     * second leave by a user who is no longer a member has to report an error.
     */
    @Test
    public void leaveDropsMembershipAndASecondLeaveFails() {
        GroupChannel channel = getChannel("grp_ielts");
        channel.join(e -> result[1] = e);
        idle();
        channel.leave(e -> result[1] = e);
        idle();
        assertNull(result[1]);
        assertEquals(0, channel.getJoinedAt());
        assertEquals("No Members", TextUtils.getGroupChannelTitle(channel));

        channel.leave(e -> result[1] = e);
        idle();
        assertNotNull(result[1]);
    }

    @Test
    public void unknownChannelAnswersAnError() {
        // An unknown URL gives the callback a null channel and an exception whose message names
        // the URL that was asked for.
        GroupChannel.getChannel("grp_gone", (c, e) -> {
            result[0] = c;
            result[1] = e;
        });
        idle();
        assertNull(result[0]);
        assertTrue(((SendBirdException) result[1]).getMessage().contains("grp_gone"));
    }

    @Test
    public void syncSetupRefusesAnotherUser() {
        // Ann is the connected user, so asking for setup as Bob gets an error back.
        SyncManagerUtils.setup(context, "bob@x.example", e -> result[1] = e);
        idle();
        assertNotNull(result[1]);
    }

    /**
     * Any lookup error is ignored. A failed lookup leaves null in slot 0, and the test then fails
     * on its first use of the channel.
     */
    private GroupChannel getChannel(String url) {
        GroupChannel.getChannel(url, (c, e) -> result[0] = c);
        idle();
        return (GroupChannel) result[0];
    }

    /**
     * Runs every task queued on the main looper, so callbacks posted by the asynchronous calls
     * have finished when this returns.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
