/*
 * Checks the two article screens, ArticleActivity and ArticlePageActivity. Each loads a post's
 * page from the stub server and renders it as HTML into a WebView with loadDataWithBaseURL. open
 * waits for that render and then calls the client's onPageStarted itself, since Robolectric's
 * WebView does not. Tests cover the toolbar buttons, stepping through the news and favourite
 * lists, taps and flings, link routing by URL scheme, and the network error text. A freshly opened
 * screen must show the like, favourite and font size that an earlier screen set.
 */
package com.valrerel.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;

import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.StubServerTest;
import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.FavoriteInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;

/** J19: the two article screens against the stub server's page JSON. */
public class ArticleActivityTest extends StubServerTest {
    /**
     * Both screens, for the tests that must behave the same on either one.
     */
    private static final Class<?>[] SCREENS = {ArticleActivity.class, ArticlePageActivity.class};

    private static WebView web(Activity a) {
        return (WebView) a.findViewById(R.id.webView);
    }

    private static String html(Activity a) {
        // Only valid once a load has been recorded, which open waits for.
        return shadowOf(web(a)).getLastLoadDataWithBaseURL().data;
    }

    /** Opens screen, waits for its page and, as a WebView would, tells its client the page started. */
    private static Activity open(Class<?> screen, Intent intent) {
        // asSubclass throws ClassCastException for a class that is not an Activity.
        Activity a = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        await(() -> shadowOf(web(a)).getLastLoadDataWithBaseURL() != null);
        // An empty URL and no favicon.
        shadowOf(web(a)).getWebViewClient().onPageStarted(web(a), "", null);
        // Gives posted work, such as showing the toolbar, 400 ms to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return a;
    }

    private Intent post(int id) {
        // The same post URL that a click in the activities list passes to ArticleActivity.
        return new Intent().putExtra("url", server.url() + "/bbs/Post?Id=" + id);
    }

    @Test
    public void articleScreenToolbar() {
        final ArticleActivity a = (ArticleActivity) open(ArticleActivity.class, post(201));
        // Post 201's title is rendered as the heading.
        assertTrue(html(a).contains("<h1>夏日狂欢：超票限时抢</h1>"));
        assertEquals(View.VISIBLE, a.toolbarView.getVisibility());
        a.findViewById(R.id.buttonComment).performClick();
        // The comment button opens the comments URL for the same post id.
        assertEquals(server.url() + "/bbs/Comments?Id=201", shadowOf(a).getNextStartedActivity().getStringExtra("url"));

        UMSocialService sdk = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
        int opened = sdk.openShareCount;
        a.findViewById(R.id.buttonShare).performClick();
        assertEquals(opened + 1, sdk.openShareCount);
        // The share text is the title, a space, then the start of the post's summary.
        assertTrue(sdk.shareContent.startsWith("夏日狂欢：超票限时抢 夏日狂欢活动开启"));
        QQShareContent qq = (QQShareContent) sdk.shareMedia.get(QQShareContent.class);
        // The QQ share carries the post's large image and links back to the post URL.
        assertEquals(server.url() + "/img/post201-big.png", qq.shareImage.url);
        assertEquals(post(201).getStringExtra("url"), qq.targetUrl);

        a.findViewById(R.id.buttonFont).performClick();
        // Item 3 of the font dialog is LARGEST, and it is stored as "largest".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(TextSize.LARGEST, a.webView.getSettings().getTextSize());
        assertEquals("largest", PreferenceManager.getDefaultSharedPreferences(a).getString("font_size", null));

        a.likeButton.performClick();
        a.collectButton.performClick();
        // Waits because the selected state may only be set after a server answer.
        await(() -> a.likeButton.isSelected() && a.collectButton.isSelected());
        // A new screen on the same post reads back the like, the favourite and the font size.
        ArticleActivity again = (ArticleActivity) open(ArticleActivity.class, post(201));
        assertTrue(again.likeButton.isSelected() && again.collectButton.isSelected());
        assertEquals(TextSize.LARGEST, again.webView.getSettings().getTextSize());
        again.findViewById(R.id.buttonHome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void pageScreenToolbar() {
        final ArticlePageActivity p = (ArticlePageActivity) open(ArticlePageActivity.class, post(213));
        assertTrue(html(p).contains("大家最近在玩什么游戏？"));
        UMSocialService sdk = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
        int opened = sdk.openShareCount;
        p.findViewById(R.id.buttonComment).performClick();
        // The comment button must not open the share panel.
        assertEquals(opened, sdk.openShareCount);
        assertEquals(server.url() + "/bbs/Comments?Id=213", shadowOf(p).getNextStartedActivity().getStringExtra("url"));
        p.findViewById(R.id.buttonShare).performClick();
        assertEquals(opened + 1, sdk.openShareCount);
        p.buttonLike.performClick();
        p.buttonCollect.performClick();
        await(() -> p.buttonLike.isSelected() && p.buttonCollect.isSelected());
        // The favourite is stored in AppState's preferences under id 213.
        assertTrue(new Favorites(AppState.getInstance().prefs).isFavorite(213));

        final ArticlePageActivity again = (ArticlePageActivity) open(ArticlePageActivity.class, post(213));
        assertTrue(again.buttonLike.isSelected() && again.buttonCollect.isSelected());
        again.buttonCollect.performClick();
        await(() -> !again.buttonCollect.isSelected());
        assertFalse(new Favorites(AppState.getInstance().prefs).isFavorite(213));
    }

    @Test
    public void listModeStopsAtFirstAndLast() {
        // Puts posts 201 and 202, in that order, into both the news list and the favourites.
        AppState app = AppState.getInstance();
        for (int id = 201; id <= 202; id++) {
            ArticleInfo article = new ArticleInfo();
            article.url = post(id).getStringExtra("url");
            app.newsList.articles.add(article);
            FavoriteInfo favorite = new FavoriteInfo();
            favorite.id = id;
            favorite.url = article.url;
            app.favoriteManager.add(favorite);
        }
        Activity news = open(ArticlePageActivity.class, new Intent().putExtra("position", 0));
        Activity favourites = open(ArticleActivity.class, new Intent().putExtra("position", 1).putExtra("isFavoriteList", true));
        for (final Activity a : new Activity[] {news, favourites}) {
            // The sides are swapped: news moves on with the right sidebar, favourites with the
            // left. News starts at index 0, favourites at index 1, the last.
            int back = a == news ? R.id.sidebar_view_left : R.id.sidebar_view_right;
            int on = a == news ? R.id.sidebar_view_right : R.id.sidebar_view_left;
            String[] ends = {"已经是第一篇了", "已经是最后一篇了"}; // news start at the first, favourites at the last
            // Going back from the starting article gives the first-article toast for news and the
            // last-article toast for favourites.
            a.findViewById(back).performClick();
            assertEquals(ends[a == news ? 0 : 1], ShadowToast.getTextOfLatestToast());
            a.findViewById(on).performClick();
            // One step on loads the other post: 202 for news, 201 for favourites.
            await(() -> html(a).contains(a == news ? "星际远征限定手办预售" : "夏日狂欢：超票限时抢"));
            // A second step on hits the opposite end, so the other toast appears.
            a.findViewById(on).performClick();
            assertEquals(ends[a == news ? 1 : 0], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void tapTogglesBarsAndRightFlingCloses() {
        for (Class<?> screen : SCREENS) {
            Activity a = open(screen, post(201));
            View toolbar = a.findViewById(R.id.toolbar_view);
            // Robolectric's WebView has no size for the window to hit: the taps go to the page itself
            for (int visibility : new int[] {View.GONE, View.VISIBLE}) {
                // A 2 px move within 30 ms counts as a tap; the first hides the toolbar and the
                // second shows it again.
                swipe(web(a), 160, 162);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                assertEquals(visibility, toolbar.getVisibility());
            }
            assertFalse(a.isFinishing());
            // A 200 px move to the right in 30 ms on the whole window is a right fling, which
            // closes the screen.
            swipe(a.getWindow().getDecorView(), 50, 250);
            assertTrue(a.isFinishing());
        }
    }

    /** A press at x1 moved to x2 within 30 ms. */
    private static void swipe(View v, float x1, float x2) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x moves in thirds from x1 to x2. y uses integer math, 200 + i*2/3, giving 200, 200,
            // 201, 202.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, x1 + (x2 - x1) * i / 3, 200 + i * 2 / 3, 0));
        }
    }

    @Test
    public void linksRouteByScheme() {
        Class<?>[][] routes = {{ArticleActivity.class, ArticlePageActivity.class, ImageViewActivity.class},
                {ArticlePageActivity.class, ArticleActivity.class, ImageActivity.class}};
        for (Class<?>[] r : routes) {
            Activity a = Robolectric.buildActivity(r[0].asSubclass(Activity.class), post(201)).setup().get();
            // The part after the scheme is percent-decoded into the url extra.
            Intent api = route(a, "api://http%3A%2F%2Fs.example%2Fp%3FId%3D2");
            assertEquals(r[1].getName(), api.getComponent().getClassName());
            assertEquals("http://s.example/p?Id=2", api.getStringExtra("url"));
            Intent img = route(a, "img://http%3A%2F%2Fs.example%2Fa.png");
            assertEquals(r[2].getName(), img.getComponent().getClassName());
            assertEquals("http://s.example/a.png", img.getStringExtra("url"));
            // Builds the image screen from the routed intent, so it must start with that extra.
            Robolectric.buildActivity(r[2].asSubclass(Activity.class), img).setup();
            String[][] links = {{"tq://http%3A%2F%2Fs.example%2Ftq", "http://s.example/tq"},
                    {"video://http%3A%2F%2Fs.example%2Fv.mp4", "http://s.example/v.mp4"}, {"http://s.example/", "http://s.example/"}};
            for (String[] link : links) {
                Intent view = route(a, link[0]);
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals(link[1], view.getDataString());
            }
            // the page screen's client leaves pictures (.jpg links) alone
            assertEquals(r[0] == ArticlePageActivity.class, route(a, "http://s.example/pic.jpg") == null);
        }
    }

    /** The intent a tap on link starts, if any. */
    private static Intent route(Activity a, String link) {
        // The client must claim every link. The result is the started intent, or null when nothing
        // was started.
        assertTrue(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), link));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void failedOrEmptyLoadShowsNetworkText() throws IOException {
        // With the stub server stopped, post(201) cannot connect at all.
        server.stop();
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Length -1 sends status 200 with no body.
        empty.createContext("/", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); }); // a page server with nothing to say
        empty.start();
        for (Class<?> screen : SCREENS) {
            assertTrue(html(open(screen, post(201))).contains("网络不给力"));
            // Both the failed connection and the empty answer must show the network text.
            assertTrue(html(open(screen, new Intent().putExtra("url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/p"))).contains("网络不给力"));
        }
        empty.stop(0);
    }
}
