package com.galnevo.converge.career;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.AppTestBase;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.util.SessionManagement;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the career and visa finance tests: the portal stand-in on a copy of src/test/resources/portal/careervisafinance (a
 * test may add files there, e.g. the module's tabs), a signed-in user, and the module screen
 * (CustomActivity) opened as a dashboard tile opens it.
 */
public abstract class ModuleTestBase extends AppTestBase {
    protected SessionManagement start(String userGroup, String id) throws Exception {
        startPortalOnCopy("src/test/resources/portal/careervisafinance");
        return login(userGroup, id);
    }

    /** Opens a module screen whose only tab is the given tab value, as a dashboard tile does. */
    protected CustomActivity openModule(String moduleId, String tabValue, String title) throws Exception {
        return openModule(moduleId, new String[]{tabValue}, title);
    }

    /** Opens a module screen with these tabs and, when there are two or more, moves to the last. */
    protected CustomActivity openModule(String moduleId, String[] tabValues, String title) throws Exception {
        StringBuilder tabs = new StringBuilder();
        for (String v : tabValues) {
            tabs.append(tabs.length() == 0 ? "" : ",").append("{\\\"value\\\":\\\"").append(v)
                    .append("\\\",\\\"status\\\":\\\"true\\\",\\\"title\\\":\\\"").append(v).append("\\\"}");
        }
        serve("mobapi/Taskgrid/getModuleTabsApp.json", "{\"status\":\"true\",\"data\":{\"id\":\"" + moduleId
                + "\",\"name\":\"" + title + "\",\"tab_sections\":\"[" + tabs + "]\"}}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("moduleid", moduleId).putExtra("modulename", title);
        CustomActivity a = Robolectric.buildActivity(CustomActivity.class, in).setup().get();
        idle();
        if (tabValues.length > 1) {
            // a page's loads start when the user moves to it
            CustomActivity.mViewPager.setCurrentItem(tabValues.length - 1);
            idle();
        }
        return a;
    }

    /** The row at an adapter position of a list, once the list is laid out. */
    protected static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
