/*
 * Tests the gift detail screen LiBaoInfoActivity and the related-gifts list against the stub
 * server. open() builds the detail for a gift id and waits until the claim button is enabled or
 * the error panel shows. claim() also waits for a given button text, clears the toast and dialog
 * logs, clicks, and waits for either kind of result before settling. button() and clip() read the
 * claim button and the clipboard's first item. The tests pair them with fixed gift ids whose stub
 * status decides the button text and the outcome: a toast, a code dialog, a list of codes, or the
 * login screen.
 */
package com.jalnorix.syflsq.fragment.libao;

import static com.jalnorix.syflsq.fragment.libao.GiftListsTest.find;
import static com.jalnorix.syflsq.fragment.libao.GiftListsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.StubServerTest;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.valrerel.app.ArticleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J7 gift detail and J8 related gifts, with the claim rules they rest on. */
public class GiftDetailTest extends StubServerTest {

    /** Opens the detail of gift id and waits until it has loaded (or failed). */
    static LiBaoInfoActivity open(String id) {
        final LiBaoInfoActivity info = Robolectric.buildActivity(LiBaoInfoActivity.class,
                new Intent().putExtra("LIBAO_ID", id)).setup().get();
        // Success enables the button and failure shows errorLayout; waiting on either keeps open()
        // usable for ids the server lacks.
        await(() -> button(info).isEnabled() || info.errorLayout.getVisibility() == View.VISIBLE);
        return info;
    }

    /** Opens gift id, waits for the fresh detail's button text, clicks it and waits for a toast or a dialog. */
    static LiBaoInfoActivity claim(String id, final String buttonText) {
        final LiBaoInfoActivity info = open(id);
        // The expected text also checks the gift's status; gift 113, for example, shows one text
        // before its claim and another after it.
        await(() -> buttonText.equals(button(info).getText().toString()));
        ShadowToast.reset();
        // Both logs are cleared so that the wait below passes only on what this click raises.
        ShadowDialog.reset();
        button(info).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != null);
        settle();
        return info;
    }

    static Button button(LiBaoInfoActivity info) {
        return (Button) info.findViewById(R.id.claimButton);
    }

    static String clip(Context context) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip returns null when nothing was copied, so this throws rather than
        // returning an empty string.
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void detailPanelsShareRelatedAndLoginGate() {
        LiBaoInfoActivity info = open("101");
        assertEquals("新手礼包", ((TextView) info.findViewById(R.id.titleText)).getText().toString());
        // Gift 101 starts with 5 left for the app.
        assertEquals("APP剩余数量:5", ((TextView) info.findViewById(R.id.appQtyText)).getText().toString());
        assertEquals("领取", button(info).getText().toString());
        ViewGroup tab = (ViewGroup) info.findViewById(R.id.optionTab);
        // Tab child 1 swaps the basic info panel for the alternate action panel, and child 0 swaps
        // back.
        tab.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.altActionPanel).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.basicInfoLayout).getVisibility());
        UMSocialService share = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
        // The count is read before the two share clicks, so the check is a difference of 2
        // whatever earlier tests left.
        int shared = share.openShareCount;
        info.findViewById(R.id.shareButton).performClick();
        info.findViewById(R.id.bodyTitleShareButton).performClick();
        assertEquals(shared + 2, share.openShareCount);
        // The shared link is checked by loading it: ArticleActivity is built with it, and its
        // WebView must receive data containing the board's content.
        assertEquals(server.url() + "/bbs/Board?Id=2", share.shareContent); // a board the server has
        final WebView board = (WebView) Robolectric.buildActivity(ArticleActivity.class, new Intent().putExtra("url",
                share.shareContent)).setup().get().findViewById(com.valrerel.app.R.id.webView);
        await(() -> shadowOf(board).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(board).getLastLoadDataWithBaseURL().data.contains("礼包情报"));
        tab.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.basicInfoLayout).getVisibility());

        // The related link passes the game name as the keyword extra to LibaoRelevantActivity.
        info.findViewById(R.id.linkGameRelevant).performClick();
        Intent related = shadowOf(info).getNextStartedActivity();
        assertEquals(LibaoRelevantActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("星际远征", related.getStringExtra("keyword"));

        // No one is logged in here, so the claim button opens login.
        button(info).performClick();
        assertEquals(ForumLoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadShowsError() {
        LiBaoInfoActivity info = open("999");
        // Gift 999 is not on the stub, so the detail shows the load-failure text.
        assertEquals("礼包信息获取失败", info.errorText.getText().toString());
    }

    @Test
    public void claimByStatus() {
        login("gamer", "secret123");
        // Each pair is a gift id and the status text its button shows; for these statuses a click
        // only repeats that text as a toast.
        String[][] toasts = {{"106", "未开始"}, {"110", "等待淘号"}, {"111", "已结束"}};
        for (String[] t : toasts) {
            claim(t[0], t[1]);
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
        claim("101", "领取");
        assertEquals("XJYZ-NEW-A1B2", ((GiftCodeDialog) ShadowDialog.getLatestDialog()).codeText.getText().toString());
        // This user has already claimed gift 102, so the button offers a second claim and a new
        // code follows.
        claim("102", "再次领取");
        assertEquals("XJYZ-ANN-0002", ((GiftCodeDialog) ShadowDialog.getLatestDialog()).codeText.getText().toString());

        LiBaoInfoActivity info = claim("105", "淘号");
        // The code list is searched by text in the dialog's whole decor view.
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView code = find(list, "LZG-TAO-3102");
        assertNotNull(find(list, "LZG-TAO-3104"));
        ((View) code.getParent()).findViewById(R.id.giftcode_item_copybutton).performClick();
        assertEquals("LZG-TAO-3102", clip(info));

        // Gift 103 can be reserved once; after that the button shows the reserved status and a
        // click only toasts it.
        claim("103", "预定");
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        claim("103", "已预定");
        assertEquals("已预定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void claimLowersQtyAndOneTimeGiftIsRefusedTheSecondTime() {
        login("player2", "pass456");
        // player2 has not claimed gift 113 before; after this claim the same user is refused.
        LiBaoInfoActivity info = claim("113", "领取");
        GiftCodeDialog dialog = (GiftCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("TTSC-VIP-1301", dialog.codeText.getText().toString());
        dialog.findViewById(R.id.giftcode_dialog_copybutton).performClick();
        assertEquals("TTSC-VIP-1301", clip(info));
        UMSocialService share = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
        dialog.findViewById(R.id.giftcode_dialog_sharebutton).performClick();
        assertEquals("我在礼包中心领到了至尊礼包", share.shareContent);
        // Sharing from the dialog also closes it.
        assertFalse(dialog.isShowing());

        ShadowToast.reset();
        // The click repeats on the same screen without reopening it, and the refusal arrives after
        // a wait as a toast.
        button(info).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("领号失败！已经领取过", ShadowToast.getTextOfLatestToast());

        info = claim("113", "已领取");
        // Reopening shows the quantity lowered by the claim and the claimed status on the button.
        assertEquals("APP剩余数量:1", ((TextView) info.findViewById(R.id.appQtyText)).getText().toString());
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staleKeyOpensLogin() {
        login("gamer", "secret123");
        // Replacing the stored key after login gets the claim rejected, which opens login.
        BbsConfig.accessKey = "stale";
        final LiBaoInfoActivity info = open("112");
        button(info).performClick();
        // peek leaves the intent queued for the get on the next line.
        await(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(ForumLoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void relatedGiftsOfTheGameAndNoMore() {
        final LibaoRelevantActivity related = Robolectric.buildActivity(LibaoRelevantActivity.class,
                new Intent().putExtra("keyword", "星际远征")).setup().get();
        await(() -> related.listView.getAdapter() != null);
        // This game has three related gifts, and the third is 103.
        assertEquals(3, related.listView.getAdapter().getCount());
        assertEquals("103", related.gifts.get(2).Id);
        settle();
        await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // After settling, the list asks for a next page, gets none, and stays at page index 1.
        assertEquals(1, related.pageIndex);
    }
}
