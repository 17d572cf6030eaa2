package com.galnevo.converge.content;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galnevo.converge.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Browsing videos: the category tabs and the featured videos. */
public class VideoBrowseTest extends ContentTestBase {

    @Test
    public void videosShowTheirCategoriesAndTheFeaturedList() {
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, new Intent(app(), VideoActivity.class).putExtra("tab_select", "0"))
                .setup().get();
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Writing a statement of purpose"));
        String shown = screen(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Canada"));
    }
}
