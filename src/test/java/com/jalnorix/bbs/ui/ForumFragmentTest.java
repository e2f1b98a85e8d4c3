/*
 * Drives the forum tab end to end against the stub server. The board list loads, and clicking a
 * board starts ArticleActivity with that board's URL and title. A post link in that page's HTML
 * then starts ArticlePageActivity. Robolectric only records started activities, so the test takes
 * each Intent from the shadow and builds the next activity from it itself.
 */
package com.jalnorix.bbs.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.StubServerTest;
import com.valrerel.app.ArticleActivity;
import com.valrerel.app.ArticlePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J18: the forum tab lists the boards; a board opens its page, whose post links open the posts. */
public class ForumFragmentTest extends StubServerTest {

    @Test
    public void boardOpensItsPageWhosePostLinksOpenThePosts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.first_tab).performClick();
        // The tab switch commits its fragment through the main looper, so the looper is idled
        // before the fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        final ListView boards = (ListView) main.getSupportFragmentManager()
                .findFragmentByTag(ForumFragment.class.getSimpleName()).getView().findViewById(R.id.bbs_list);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return rowCount(boards) == 4;
            }
        });
        // Positions count header views, so header count plus 1 is the second row, which the stub
        // server serves as board 2.
        boards.performItemClick(null, boards.getHeaderViewsCount() + 1, 0); // board 2
        Intent board = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(server.url() + "/bbs/Board?Id=2", board.getStringExtra("url"));
        assertEquals("礼包情报", board.getStringExtra("title"));

        ArticleActivity page = Robolectric.buildActivity(ArticleActivity.class, board).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.webView);
        final ShadowWebView web = shadowOf(webView);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return web.getLastLoadDataWithBaseURL() != null;
            }
        });
        Matcher link = Pattern.compile("href=\"(api://[^\"]+)\"").matcher(web.getLastLoadDataWithBaseURL().data);
        link.find();
        web.getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
        Intent post = shadowOf(page).getNextStartedActivity();
        assertEquals(ArticlePageActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(server.url() + "/bbs/Post?Id=215", post.getStringExtra("url"));
    }
}
