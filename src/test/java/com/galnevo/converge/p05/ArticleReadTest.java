package com.galnevo.converge.p05;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.WebViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Reading an article and liking it. */
public class ArticleReadTest extends PartTestBase {

    @Test
    public void anArticleShowsItsDetailsAndALikeCountsAtOnce() {
        Intent open = new Intent(app(), WebViewActivity.class).putExtra("articleid", "77").putExtra("categoryid", "3")
                .putExtra("title", "Funding").putExtra("likescount", "4").putExtra("isExternal", "0").putExtra("type", "article");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        TextView title = screen.findViewById(R.id.txt_articleTitle);
        waitFor(() -> title.getText().toString().equals("Funding your master's"));
        assertEquals("4 likes", ((TextView) screen.findViewById(R.id.txt_articleLikesCount)).getText().toString());

        ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_like);
        TextView likes = screen.findViewById(R.id.txt_articleLikesCount);
        waitFor(() -> likes.getText().toString().equals("5"));
        assertEquals("77", last("mobapi/Articles/likeArticle").field("article_id"));
    }
}
