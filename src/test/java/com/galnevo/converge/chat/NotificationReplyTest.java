/*
 * Drives the notification direct-reply path under Robolectric: an intent carrying a counsellor
 * chat push's extras and typed RemoteInput text goes straight to DirectReplyReceiver.onReceive,
 * and the test then reads back what WorkManager queued. setUp logs in and initialises WorkManager
 * before any test body calls WorkManager.getInstance, so the receiver's work and the test's query
 * use the same instance. The assertions link the push's notification extra to the worker's
 * module_id input and the typed text to replyMessage, and they require a connected-network
 * constraint on the queued job.
 */
package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;
import androidx.work.Configuration;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.fcm.SendChatMsgWorker;
import com.galnevo.converge.reciever.DirectReplyReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationReplyTest extends PortalTest {

    @Before
    public void setUp() throws Exception {
        startPortal();
        login("6", "501");
        // Setting the executor to Runnable::run makes workers run on the calling thread instead of
        // a background pool, which keeps execution deterministic inside the test.
        WorkManager.initialize(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(Runnable::run).build());
    }

    /** The Reply action of a counsellor's chat push queues the typed text for the module chat until online. */
    @Test
    public void replyFromTheNotificationIsQueuedForTheModuleChat() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent reply = new Intent(context, DirectReplyReceiver.class)
                .putExtra("action", "Reply").putExtra("notification", "3").putExtra("student_id", "501")
                .putExtra("assigned_to", "900").putExtra("senderid", "900").putExtra("task_for", "counsellor")
                .putExtra("sent_by", "admin").putExtra("message_to", "student").putExtra("title", "Career Counselling")
                .putExtra("body", "Meera: Tell me your target countries");
        Bundle typed = new Bundle();
        typed.putCharSequence("key_text_reply", "Canada and Germany");
        // addResultsToIntent stores the Bundle under the key that the RemoteInput builder names,
        // so the receiver sees the text exactly as if it had been typed into a notification's
        // Reply field.
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("key_text_reply").build()}, reply, typed);
        // Calling onReceive directly skips broadcast dispatch. The intent's "action" extra, not
        // its Intent action, is what carries "Reply".
        new DirectReplyReceiver().onReceive(context, reply);

        // Work is looked up by the worker class name used as a tag. Exactly one entry means one
        // reply produced one job, and the ENQUEUED state means that job has not run yet.
        List<WorkInfo> queued = WorkManager.getInstance(context).getWorkInfosByTag(SendChatMsgWorker.class.getName()).get();
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        String id = queued.get(0).getId().toString();
        // The WorkSpec read from WorkManager's database runs on a separate thread, and get()
        // blocks until the row is returned.
        WorkSpec work = Executors.newSingleThreadExecutor().submit(() ->
                WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
        assertEquals(NetworkType.CONNECTED, work.constraints.getRequiredNetworkType());
        assertEquals("Canada and Germany", work.input.getString("replyMessage"));
        // The push's notification extra "3" arrives as module_id, while student_id passes through
        // unchanged from the intent.
        assertEquals("3", work.input.getString("module_id"));
        assertEquals("501", work.input.getString("student_id"));
    }
}
