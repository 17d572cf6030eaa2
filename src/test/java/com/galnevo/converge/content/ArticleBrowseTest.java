package com.galnevo.converge.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ArticleActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Browsing articles: the featured list and a category's list. */
public class ArticleBrowseTest extends ContentTestBase {

    @Test
    public void articlesShowTheFeaturedListAndEachCategorysList() {
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class, new Intent(app(), ArticleActivity.class).putExtra("tab_select", "0"))
                .setup().get();
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Funding your master's"));
        ((ViewPager) screen.findViewById(R.id.viewpagerCategory)).setCurrentItem(1);
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Scholarships in Canada"));
        assertEquals("3", last("mobapi/Articles/loadCategorywiseArticles").field("content_group"));
    }

    /** Opened with no tab chosen, the screen still switches categories from its tabs. */
    @Test
    public void articlesOpenedWithoutATabSwitchCategoriesFromTheTabs() {
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class).setup().get();
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Funding your master's"));
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpagerCategory)).getCurrentItem());
    }
}
