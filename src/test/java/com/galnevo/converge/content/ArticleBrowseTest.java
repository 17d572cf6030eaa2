/*
 * Robolectric tests of the article screens and the background article sync. The first two tests
 * open ArticleActivity and switch its category pages, once through the ViewPager and once through
 * the tabs. The third test fills Realm through the sync call and reads the stored featured
 * articles back.
 */
package com.galnevo.converge.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ArticleActivity;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.util.BackgroundApi.BackgroundApiCalling;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.Realm.RealmOperationBackground;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Browsing articles: the featured list and a category's list. */
public class ArticleBrowseTest extends ContentTestBase {

    @Test
    public void articlesShowTheFeaturedListAndEachCategorysList() {
        // tab_select "0" opens the screen on its first page, the featured list.
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class, new Intent(app(), ArticleActivity.class).putExtra("tab_select", "0"))
                .setup().get();
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Funding your master's"));
        ((ViewPager) screen.findViewById(R.id.viewpagerCategory)).setCurrentItem(1);
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Scholarships in Canada"));
        // The category request sends content_group "3", the category that page 1 stands for.
        assertEquals("3", last("mobapi/Articles/loadCategorywiseArticles").field("content_group"));
    }

    /** Opened with no tab chosen, the screen still switches categories from its tabs. */
    @Test
    public void articlesOpenedWithoutATabSwitchCategoriesFromTheTabs() {
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class).setup().get();
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Funding your master's"));
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        // The pager is checked with no wait: selecting the tab must move it at once.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpagerCategory)).getCurrentItem());
    }

    /** The dashboard's background sync keeps the featured articles, which the article screens show first. */
    @Test
    public void theBackgroundSyncKeepsTheFeaturedArticles() throws Exception {
        // The helper is set on BaseActivityNew, where the sync call reads it from.
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // Stored articles are cleared first, so the single row found below comes only from this
        // sync.
        BaseActivityNew.realmOperationBackground.deleteAllArticlesData();
        BackgroundApiCalling.callArticleSyncApi(app());
        awaitCall("mobapi/Articles/loadFeaturedArticles");
        List<ArticlesBackgroundSync> kept = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(), 0, 10, "");
        assertEquals(1, kept.size());
        // The one kept row is article 77, the featured article that the portal copy serves.
        assertEquals("77", kept.get(0).getArticleId());
    }
}
