/*
 * Robolectric tests for ShareActivty, whose title extra picks the list it shows, and for
 * ArticleDetailActivity. Ranking and recommendations read fixed rows, while 我的追剧 lists the LitePal
 * DataModel rows that opening an article stores. Tapping an item opens the article with that
 * item's title. The article test reads back the HTML the page loaded into its WebView through
 * ShadowWebView.
 */
package com.tordatia.lkejla.bofang;

import static com.tordatia.lkejla.bofang.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordatia.lkejla.bofang.activity.ArticleDetailActivity;
import com.tordatia.lkejla.bofang.activity.ShareActivty;
import com.tordatia.lkejla.bofang.adapter.ShareAdapter;
import com.tordatia.lkejla.bofang.entity.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** ShareActivty's three lists (from the shipped data.db and the local table) and the article page. */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

    /**
     * Only the title extra is set, and it alone selects the list.
     */
    private static ShareActivty open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivty.class).putExtra("title", title);
        return Robolectric.buildActivity(ShareActivty.class, intent).setup().get();
    }

    private static ShareAdapter adapter(ShareActivty share) {
        return (ShareAdapter) ((RecyclerView) share.findViewById(R.id.list)).getAdapter();
    }

    /** Taps the first item and returns the article page it opened. */
    private static ArticleDetailActivity tapFirst(ShareActivty share) {
        tapItem(share, R.id.list, 0);
        return next(share, ArticleDetailActivity.class);
    }

    @Test
    public void rankingListsRows101To149AndOpensTheArticle() {
        ShareActivty share = open("电影排行");
        assertEquals(49, adapter(share).getItemCount());
        // Ranking's first item must end with 第102部, and the article opened from it must carry the
        // same title.
        assertTrue(adapter(share).getItem(0).getTitle().endsWith("第102部"));
        assertEquals(adapter(share).getItem(0).getTitle(), title(tapFirst(share), R.id.topBar));
    }

    @Test
    public void recommendationsListRows51To99() {
        ShareActivty share = open("电影推荐");
        assertEquals(49, adapter(share).getItemCount());
        // Index 48 is the last of the 49 items.
        assertTrue(adapter(share).getItem(48).getTitle().endsWith("第100部"));
    }

    @Test
    public void myListShowsWhatWasOpenedOnce() {
        // The empty view must show while nothing has been opened yet.
        assertEquals(View.VISIBLE, open("我的追剧").findViewById(R.id.empty_view).getVisibility());
        ShareActivty ranking = open("电影排行");
        String title = adapter(ranking).getItem(0).getTitle();
        tapFirst(ranking);
        // Opening the same item a second time must not store a second row.
        tapFirst(ranking);
        assertEquals(1, LitePal.where("title=?", title).find(DataModel.class).size());
        ShareActivty mine = open("我的追剧");
        assertEquals(View.GONE, mine.findViewById(R.id.empty_view).getVisibility());
        assertEquals(1, adapter(mine).getItemCount());
        assertEquals(title, title(tapFirst(mine), R.id.topBar));
    }

    @Test
    public void articleSizesImagesAndDropsLinks() throws Exception {
        DataModel model = new DataModel("片名", "<img src=\"a.png\" style=\"width:900px\"><a href=\"http://a\">链接</a>", "电影");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model);
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals("片名", title(article, R.id.topBar));
        ShadowWebView web = shadowOf((android.webkit.WebView) article.findViewById(R.id.web_view));
        // Waits until some HTML was loaded, because setup alone need not have loaded the page.
        await(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // The inline 900px style must give way to width 100% and height auto, and the link must
        // lose its href.
        assertTrue(html.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(html.contains("<a>链接</a>"));
    }
}
