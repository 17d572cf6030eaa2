/*
 * Starts the attachments screen with two files passed as a parcelable list and checks both rows
 * and their order. It then taps the second row, runs the file viewer that tap starts, and closes
 * that viewer through its dialog's cut image. The viewer intent is read from the activity's
 * recorded started activities, so the test builds the viewer itself.
 */
package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.MultipleAttachmentsActivity;
import com.galnevo.converge.activity.WebViewClassActivity;
import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.dataset.AttachmentFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttachmentsTest extends PortalTest {

    /** A chat message's attachments: every file is listed, a tap opens it, and closing the viewer closes its screen too. */
    @Test
    public void listsTheFilesAndOpensOne() {
        ArrayList<AttachmentFile> files = new ArrayList<>();
        // Order matters: row 1 must show the second name, passport.jpg.
        for (String name : new String[]{"transcript.pdf", "passport.jpg"}) {
            AttachmentFile file = new AttachmentFile();
            file.setFile(name);
            file.setUrl("http://127.0.0.1:1/files/" + name);
            files.add(file);
        }
        // The list goes in under the extra key "files".
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MultipleAttachmentsActivity.class)
                .putParcelableArrayListExtra("files", files);
        MultipleAttachmentsActivity activity = Robolectric.buildActivity(MultipleAttachmentsActivity.class, in).setup().get();
        assertNull(activity.getSupportActionBar()); // its own Attachments header is its one bar
        RecyclerView list = laidOut(activity.findViewById(R.id.rv_attachments));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("passport.jpg", ((TextView) list.getChildAt(1).findViewById(R.id.txt_attachment_name)).getText().toString());
        list.getChildAt(1).performClick();
        // The tap is checked through the next started intent: its target class, and its "file"
        // extra, which must be the tapped file's URL unchanged.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/files/passport.jpg", next.getStringExtra("file"));
        WebViewClassActivity viewer = Robolectric.buildActivity(WebViewClassActivity.class, next).setup().get();
        dialogWith(R.id.img_dialog_resume_template_cut).findViewById(R.id.img_dialog_resume_template_cut).performClick();
        // Idling the main looper lets work posted by the click run before isFinishing is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(viewer.isFinishing()); // so the attachments list shows again, not an empty screen
    }
}
