package com.galnevo.converge.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.AppTestBase;

/** The shared test base on this part's data folder (src/test/resources/portal/p02p03). */
public abstract class PortalTest extends AppTestBase {

    protected static void startPortal() throws Exception {
        startPortal("src/test/resources/portal/p02p03");
    }

    /** Measures and lays out a list on a 1080-pixel-wide screen, so its rows exist. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
