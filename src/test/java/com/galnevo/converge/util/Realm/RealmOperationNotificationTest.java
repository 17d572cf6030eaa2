/*
 * Each case writes module-count rows or notification rows through a `RealmOperationNotification`
 * that is opened before the test and closed after it. It then reads them back to check ordering,
 * replacement by id, count arithmetic and which rows deletes keep. The last case checks that an
 * update that fails leaves no partial change and does not block later writes.
 */
package com.galnevo.converge.util.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galnevo.converge.dataset.Notification.NotificationAndData;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline notification store as the app uses it: MyApplication opens Realm, the wrapper reads and writes. */
@RunWith(RobolectricTestRunner.class)
public class RealmOperationNotificationTest {

    /**
     * Opened in `open()` and closed in `close()`, so no case reuses another's wrapper.
     */
    private RealmOperationNotification store;

    @Before
    public void open() {
        store = new RealmOperationNotification();
    }

    @After
    public void close() {
        store.close();
    }

    /**
     * Every count row belongs to user "u1", so `fetchNotificationData("u1")` sees all the rows a
     * test inserted.
     */
    private static NotificationModuleCount count(String id, String moduleId, int n, String time) {
        NotificationModuleCount c = new NotificationModuleCount();
        c.setId(id);
        c.setUserId("u1");
        c.setModuleId(moduleId);
        c.setNotificationCount(n);
        c.setRecentDatetime(time);
        return c;
    }

    /**
     * Module and student are the two keys that the multiple-notification fetch and delete filter
     * on. The created date is fixed because no case depends on it.
     */
    private static NotificationAndData notice(String id, int module, String student) {
        NotificationAndData d = new NotificationAndData();
        d.setId(id);
        d.setUniqueModuleId(module);
        d.setStudent_id(student);
        d.setCreated_date("2024-01-01");
        return d;
    }

    /**
     * Keeps the fetch order, so comparing against a list checks sorting as well as membership.
     */
    private static List<String> ids(List<NotificationModuleCount> rows) {
        List<String> ids = new ArrayList<>();
        for (NotificationModuleCount row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void savedCountsReadBackHighestFirstThenLatest() {
        store.insertAllNotificationData(Arrays.asList(count("a", "4", 2, "01/01/2024 10:00:00 AM"),
                count("b", "5", 7, "01/01/2024 09:00:00 AM"), count("c", "6", 2, "02/01/2024 10:00:00 AM")));

        // b has count 7 and comes first. a and c tie at 2, and c's time is one day later, so c
        // comes before a.
        assertEquals(Arrays.asList("b", "c", "a"), ids(store.fetchNotificationData("u1")));
        assertEquals("5", store.fetchSingleNotifiationData("b").getModuleId());
        // The per-module count lookups for "u1" give 7 for module "5" and 2 for module "4", a sum
        // of 9.
        assertEquals(9, store.fetchOutsideSingleNotificationData("u1", "5") + store.fetchOutsideSingleNotificationData("u1", "4"));
    }

    @Test
    public void sameIdReplacesTheRowAndCountsAddUp() {
        store.insertAllNotificationData(Arrays.asList(count("a", "4", 2, "t1")));
        // The same id replaces the row, so its count becomes 5 rather than 2 + 5. The update then
        // adds 3, giving 8. Had the insert added the counts, the result would be 10 and the size
        // check would still pass.
        store.insertAllNotificationData(Arrays.asList(count("a", "4", 5, "t2")));
        store.updateFromNotificationCountData("4", "a", 3);

        assertEquals(1, store.fetchNotificationData("u1").size());
        assertEquals(8, store.fetchSingleNotifiationData("a").getNotificationCount().intValue());
    }

    @Test
    public void deleteRemovesOnlyThatStudentsModuleRows() {
        store.insertMultipleNotificationData(Arrays.asList(notice("n1", 7, "s1"), notice("n22", 7, "s1"),
                notice("n333", 7, "s2"), notice("n4444", 8, "s1")));

        // Only rows matching both module 7 and student s1 go (n1 and n22). n333 differs by student
        // and n4444 by module, so one row survives for each of those pairs.
        store.deleteMultipleNotificationData(7, "s1");

        assertEquals(0, store.fetchMultipleNotificationData(7, "s1").size());
        assertEquals(1, store.fetchMultipleNotificationData(7, "s2").size());
        assertEquals(1, store.fetchMultipleNotificationData(8, "s1").size());
    }

    @Test
    public void clearDbKeepsOnlyTheModuleCounts() {
        store.insertAllNotificationData(Arrays.asList(count("a", "4", 2, "t1")));
        store.insertMultipleNotificationData(Arrays.asList(notice("n1", 7, "s1")));

        // The notification rows are emptied while the single module-count row survives.
        store.clearDB();

        assertEquals(0, store.fetchAllMultipleNotificationData().size());
        assertEquals(1, store.fetchNotificationData("u1").size());
    }

    @Test
    public void failedUpdateIsUndoneAndTheStoreStaysWritable() {
        store.insertAllNotificationData(Arrays.asList(count("a", "4", 2, "t1")));

        // No row "zz": the update throws inside its transaction, which the wrapper cancels.
        store.updateMultipleNotificationCountData("zz");
        // This insert succeeding shows the cancelled transaction was closed rather than left open
        // on the store.
        store.insertAllNotificationData(Arrays.asList(count("b", "5", 1, "t1")));

        // a (count 2) sorts before b (count 1), so both rows exist and the failed update changed
        // neither.
        assertEquals(Arrays.asList("a", "b"), ids(store.fetchNotificationData("u1")));
        // A lookup by an id that was never stored returns null rather than throwing.
        assertNull(store.fetchSingleNotifiationData("zz"));
    }
}
