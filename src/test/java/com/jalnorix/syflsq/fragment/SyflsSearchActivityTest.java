/*
 * Drives SyflsSearchActivity against the stub server. open() builds it and waits for the hot
 * keyword list, list() finds whatever list the content container shows now, and searchFor() types
 * a keyword and presses search. The container shows one child at a time, either a list or a view
 * wrapping a gift_list, so list() tries the gift list first and falls back to the child itself.
 * chooseGifts() switches the search type through a popup. The tests check post results, gift
 * paging, the input length rule, and that a rejected or empty search leaves the keyword list in
 * place.
 */
package com.jalnorix.syflsq.fragment;

import static com.jalnorix.syflsq.fragment.libao.GiftListsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.StubServerTest;
import com.jalnorix.syflsq.fragment.libao.LiBaoInfoActivity;
import com.valrerel.app.ArticleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** J9: the search screen (the title bar's search button opening it is in MainActivityTest). */
public class SyflsSearchActivityTest extends StubServerTest {

    /**
     * Set by open(); every helper reads it, so open() must run first in each test.
     */
    private SyflsSearchActivity search;

    private void open() {
        search = Robolectric.buildActivity(SyflsSearchActivity.class).setup().get();
        awaitRows(); // the hot keywords
    }

    /** The list now shown in the content area, once it has rows. */
    private ListView awaitRows() {
        await(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = list();
                // A list counts as loaded only with more rows than its header and footer views,
                // since those alone already make getCount() nonzero.
                return list != null && list.getAdapter() != null
                        && list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
            }
        });
        return list();
    }

    private ListView list() {
        ViewGroup content = (ViewGroup) search.findViewById(R.id.contentContainer);
        if (content.getChildCount() == 0) {
            return null;
        }
        ListView gifts = (ListView) content.getChildAt(0).findViewById(R.id.gift_list);
        // Gift results nest their ListView under gift_list; otherwise the child itself is taken as
        // the ListView, and the cast fails if it is neither.
        return gifts != null ? gifts : (ListView) content.getChildAt(0);
    }

    private void searchFor(String text) {
        ((EditText) search.findViewById(R.id.keywordInput)).setText(text);
        search.findViewById(R.id.searchButton).performClick();
    }

    private void chooseGifts() {
        search.findViewById(R.id.searchTypeLabel).performClick();
        // The popup is the latest one recorded by the application shadow, so it must be the one
        // just opened by the label click.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.section).performClick();
        // Choosing a section both closes the popup and changes the type label.
        assertFalse(popup.isShowing());
        assertEquals("礼包", ((TextView) search.findViewById(R.id.searchTypeLabel)).getText().toString());
    }

    @Test
    public void keywordRunsPostSearchAndGiftSearchLoadsMore() {
        open();
        // Position 0 is the header, so 1 is the first keyword. The tap fills the input and starts
        // a post search, whose rows the next line awaits.
        list().performItemClick(null, 1, 0); // 星际远征
        assertEquals("星际远征", ((EditText) search.findViewById(R.id.keywordInput)).getText().toString());
        // Position 1 is again the first result after the header; post 202 is the stub's match for
        // that keyword.
        awaitRows().performItemClick(null, 1, 0);
        Intent post = shadowOf(search).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(server.url() + "/bbs/Post?Id=202", post.getStringExtra("url"));

        chooseGifts();
        searchFor("礼包");
        ListView gifts = awaitRows();
        // 15 rows counting header and footer, and the count stays 15 after the load-more attempt
        // below.
        assertEquals(15, gifts.getCount());
        // This uses the row's own click handler rather than the list's item click; gift 101 is the
        // first result.
        gifts.getChildAt(0).performClick();
        Intent gift = shadowOf(search).getNextStartedActivity();
        assertEquals(LiBaoInfoActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("101", gift.getStringExtra("LIBAO_ID"));
        gifts.setSelection(14); // scrolled to the end, the footer asks for the next page: there is none
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "没有更多数据".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(15, gifts.getCount());

        search.findViewById(R.id.searchClearButton).performClick();
        assertEquals("", ((EditText) search.findViewById(R.id.keywordInput)).getText().toString());
        ((ViewGroup) search.findViewById(R.id.headerContainer)).getChildAt(0).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aShortPostResultAsksForNoNextPage() {
        open();
        searchFor("手办");
        ListView posts = awaitRows();
        // Idling 100 ms lets the list lay out and bind its footer, so the footer text can be
        // searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out, its one row shown
        // Neither the loading text nor the end-of-list text appears, so a result shorter than a
        // page starts no next-page request.
        assertNull(find(posts, "加载中..."));
        assertNull(find(posts, "没有更多了"));
    }

    @Test
    public void shortTextAndEmptyGiftResultStayOnKeywords() {
        open();
        ListView keywords = list();
        searchFor("星");
        // The length check toasts without any request, so a plain idle suffices where other steps
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索内容必须介于2个字和20个字之间", ShadowToast.getTextOfLatestToast());
        // assertSame shows that the content view was not replaced at all.
        assertSame(keywords, list());

        chooseGifts();
        searchFor("无此礼包");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "未找到符合搜索条件的礼包".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the empty gift result the keyword list remains, with the same keyword still at
        // position 1.
        assertEquals("星际远征", awaitRows().getItemAtPosition(1));
    }
}
