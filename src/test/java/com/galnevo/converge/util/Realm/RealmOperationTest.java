/*
 * Each case stores three joined, unmuted groups, then applies a leave or mute update whose group
 * ids come as one comma-separated string. It then reads the rows back to see which ones changed.
 */
package com.galnevo.converge.util.Realm;

import static org.junit.Assert.assertEquals;

import com.galnevo.converge.dataset.Group.Groups;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The groups the user has joined, kept offline: changes made to fetched rows inside a transaction are stored. */
@RunWith(RobolectricTestRunner.class)
public class RealmOperationTest {

    private RealmOperation store;

    @Before
    public void open() {
        store = new RealmOperation();
    }

    @After
    public void close() {
        store.close();
    }

    /**
     * Joined "1", status "0" and muted "0" give every group the same baseline, so any difference
     * after an update comes from that update.
     */
    private static Groups joined(String id) {
        Groups g = new Groups();
        g.setId(id);
        g.setJoined("1");
        g.setStatus("0");
        g.setMuted("0");
        return g;
    }

    @Test
    public void leftGroupsDropOutOfMyGroups() {
        store.insertAllGroupsData(Arrays.asList(joined("1"), joined("2"), joined("3")));

        // Groups 1 and 3 are set to joined "0". `fetchGroupsData` then returns only group 2, so it
        // lists joined groups only.
        store.updateGroupLeaveData("1,3", "0");

        List<Groups> mine = store.fetchGroupsData();
        assertEquals(1, mine.size());
        assertEquals("2", mine.get(0).getId());
    }

    @Test
    public void muteIsStoredForEveryListedGroup() {
        store.insertAllGroupsData(Arrays.asList(joined("1"), joined("2"), joined("3")));

        // Groups 2 and 3 become muted while group 1 keeps "0". This shows the id string is split
        // and the update applied to each listed group only.
        store.updateGroupMuteData("2,3", "1");

        assertEquals("0", store.fetchSingleGroupData("1").getMuted());
        assertEquals("1", store.fetchSingleGroupData("2").getMuted());
        assertEquals("1", store.fetchSingleGroupData("3").getMuted());
    }
}
