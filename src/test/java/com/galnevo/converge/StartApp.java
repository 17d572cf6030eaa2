package com.galnevo.converge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevo.converge.activity.LaunchActivity;
import com.galnevo.converge.stubs.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): runs the app in its host here, Robolectric, against the portal and chat
 * stand-ins. It launches LaunchActivity as Android would, follows each screen the app itself opens,
 * prints the screen's activity and the texts it shows, and saves a picture of it under target/start/.
 * Not one of the tests: Surefire runs it only when asked for by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        startPortal("src/test/resources/portal/shell");
        ChatServer chat = ChatServer.start(0);
        System.setProperty("converge.chat.url", chat.getUrl());
        System.out.println("portal stand-in: " + server.getPortalUrl() + "  chat stand-in: " + chat.getUrl());
        File out = new File("target/start");
        out.mkdirs();
        // setup() takes the activity through create, start and resume, as a real launch would.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // A screen that keeps opening screens cannot run forever, because the count stops at
        // eight.
        for (int n = 1; n <= 8 && screen != null; n++) {
            Activity activity = screen.get();
            Intent next = null;
            long end = System.currentTimeMillis() + 8_000;
            // Each pass moves the main looper 100 ms ahead so posted work and delays run. It then
            // sleeps 50 ms of real time so network threads can answer. getNextStartedActivity
            // hands out a started intent only once.
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
            // Shown even when nothing was started, so the last screen of the chain is printed and
            // saved too.
            show(n, activity, out);
            // An intent without a component, such as one handed to another app, cannot be built
            // here, so the walk ends.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The next screen is built from the started intent's own class and extras, just as the
            // app asked for it.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup();
        }
        chat.stop();
    }

    private static void show(int n, Activity activity, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("screen " + n + ": " + activity.getClass().getName() + "\n  texts:" + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB bitmap is transparent, so a white ground is painted first and gaps in the
        // views show as white.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The screen's number is padded to two digits, so the third screen, a LaunchActivity,
        // becomes "03-LaunchActivity.png" and the files sort in order.
        File png = new File(out, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  picture: " + png.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        // Neither INVISIBLE nor GONE views count, and neither do any of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and each text is put in brackets so neighbouring texts stay
        // apart on the printed line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
