/*
 * Checks the voice-note path of VisaFinanceChatFragment. record() hosts the fragment, grants the
 * microphone permission, holds the record button for three simulated seconds, writes known bytes
 * into the file the fragment records to, and releases the button. The tests then examine the
 * multipart upload the portal received. In the failure tests, they instead look for the alert
 * dialog shown when the portal's answers are switched to an empty directory or to an unparseable
 * JSON answer.
 */
package com.galnevo.converge.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galnevo.converge.R;
import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.fragment.VisaFinanceChatFragment;
import com.galnevo.converge.stubs.PortalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceNoteTest extends PortalTest {
    /**
     * Known content that is written into the recording, so the uploaded file part can be compared
     * byte for byte.
     */
    private final byte[] voice = "voice-note-bytes".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() throws Exception {
        startPortal();
        login("6", "501");
    }

    /** Holding the record button records a voice note; letting go uploads it to the module chat. */
    @Test
    public void aRecordedVoiceNoteIsUploaded() throws Exception {
        File recorded = record();
        await(() -> "Audio Sent".equals(ShadowToast.getTextOfLatestToast()));
        // Takes the last send_chat_message request, since earlier requests to the same path may
        // exist in the session.
        List<PortalServer.Request> all = server.requests("mobapi/Chatbox/send_chat_message");
        PortalServer.Request sent = all.get(all.size() - 1);
        assertArrayEquals(voice, Files.readAllBytes(sent.files.get("file").toPath()));
        // The file name is also sent as a plain field called file, alongside the file part itself.
        assertEquals(recorded.getName(), sent.field("file"));
        assertEquals("AudioMessage", sent.field("chat_message"));
        assertEquals("501", sent.field("student_id"));
        assertEquals("3", sent.field("module_id"));
        assertEquals("student", sent.field("sent_by"));
    }

    /** An upload the portal does not take is reported. */
    @Test
    public void aFailedUploadIsReported() throws Exception {
        // Points the portal at an empty directory, so it has no answer to give for the upload.
        server.setDataDir(Files.createTempDirectory("no-answers").toFile());
        record();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Oops! Something Went Wrong. Try Again Later",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** An upload whose answer cannot be read is reported too. */
    @Test
    public void anUnreadableAnswerIsReported() throws Exception {
        File answers = Files.createTempDirectory("bad-answers").toFile();
        Files.createDirectories(new File(answers, "mobapi/Chatbox").toPath());
        // A lone "{" cannot be parsed as JSON, so the upload's answer is unreadable.
        Files.write(new File(answers, "mobapi/Chatbox/send_chat_message.json").toPath(), "{".getBytes(StandardCharsets.UTF_8));
        server.setDataDir(answers);
        record();
        // Only the appearance of an alert is checked here, not its text.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    /** Presses the record button for three seconds while the microphone fills the recorder's file. */
    private File record() throws Exception {
        VisaFinanceChatFragment chat = new VisaFinanceChatFragment();
        AppCompatActivity activity = host(chat);
        // The permission is granted before the press, so the record button's press can go on to
        // record.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View button = activity.findViewById(R.id.record_button);
        // The arguments are downTime, eventTime, action, x, y and metaState. The press is at time
        // 0 and the release at 3000 ms, matching the three seconds the looper idles.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 10, 0));
        // Advancing the main looper's clock by three seconds runs any delayed work that the press
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // outputFile is private, so reflection reads the path the fragment chose. It is read after
        // the press, once the recording has set it.
        Field output = VisaFinanceChatFragment.class.getDeclaredField("outputFile");
        output.setAccessible(true);
        File recorded = new File((String) output.get(chat));
        // Writing the known bytes before the release means the upload sends exactly these bytes.
        Files.write(recorded.toPath(), voice);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 500, 10, 0));
        return recorded;
    }
}
