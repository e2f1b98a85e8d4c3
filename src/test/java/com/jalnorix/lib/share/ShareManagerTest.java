/*
 * Tests ShareManager against SDK classes that count their calls and keep the last content.
 * Claiming a gift and then sharing its code sets the share text and the QQ target link, and the
 * settings screen opens the SDK's user centre. A second test drives the QQ, Weibo and Tencent
 * logins. With no account they toast and broadcast nothing; with one they send one OpenLogin
 * broadcast per platform.
 */
package com.jalnorix.lib.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.StubServerTest;
import com.jalnorix.syflsq.fragment.libao.GiftCodeDialog;
import com.jalnorix.syflsq.fragment.libao.LiBaoInfoActivity;
import com.jalnorix.syflsq.setting.SettingActivity;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class ShareManagerTest extends StubServerTest {

    @Test
    public void sharesClaimedGiftAndOpensUserCenter() {
        login("gamer", "secret123");
        Intent intent = new Intent().putExtra("LIBAO_ID", "101");
        Button claim = (Button) Robolectric.buildActivity(LiBaoInfoActivity.class, intent).setup().get().findViewById(R.id.claimButton);
        await(() -> claim.isEnabled());
        claim.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftCodeDialog);
        UMSocialService sdk = ShareManager.controller;
        // Counts are read before each click and compared after it, so the checks hold whatever
        // earlier tests added to the shared controller.
        int opened = sdk.openShareCount;
        ShadowDialog.getLatestDialog().findViewById(R.id.giftcode_dialog_sharebutton).performClick();
        assertEquals(opened + 1, sdk.openShareCount);
        assertEquals("我在礼包中心领到了新手礼包", sdk.shareContent);
        // The shared link is the gift's activity page on the stub server, built from the LIBAO_ID
        // of 101.
        assertEquals(server.url() + "/v1.0/Activity?Id=101", sdk.shareMedia.get(QQShareContent.class).targetUrl);

        int centre = sdk.openUserCenterCount;
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.local_soft_layout).performClick();
        assertEquals(centre + 1, sdk.openUserCenterCount);
    }

    @Test
    public void platformLoginBroadcastsTheAccountOrToastsTheRefusal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test relies on sent being the live list, since it later waits for its size to reach
        // 3.
        final List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Static SDK state is cleared first: with no OAuth record and no account, the QQ login
        // ends in the server-error toast.
        UMInfoAgent.oauthed.clear();
        UMSocialService.account = null;
        ShareManager.loginWithQQ(activity);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("服务器异常，请稍候再试...", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());

        UMSocialService.account = Map.of("uid", "u42", "screen_name", "玩家42", "gender", "0");
        try {
            ShareManager.loginWithQQ(activity);
            ShareManager.loginWithWeibo(activity);
            ShareManager.loginWithTencent(activity);
            await(() -> sent.size() == 3);
            // Broadcasts are checked in the order they were sent, matched to the type each login
            // call reports.
            String[] types = {"qq", "weibo", "tqq"};
            for (int i = 0; i < 3; i++) {
                assertEquals("com.jalnorix.bbs.action.OpenLogin", sent.get(i).getAction());
                assertEquals(types[i], sent.get(i).getStringExtra("openlogin_type"));
                assertEquals("u42", sent.get(i).getStringExtra("openlogin_uid"));
                assertEquals("玩家42", sent.get(i).getStringExtra("openlogin_nickname"));
                assertEquals(0, sent.get(i).getIntExtra("openlogin_gender", -1));
            }
            // The expiry extra is a millisecond timestamp held as a string; requiring more than 14
            // days leaves room for time passing during the test.
            long expires = Long.parseLong(sent.get(0).getStringExtra("openlogin_expiretime"));
            assertTrue(expires - System.currentTimeMillis() > 14 * 24 * 3600 * 1000L); // 15 days ahead
        } finally {
            // Static account and OAuth state are reset even when an assertion fails, so later
            // tests start logged out of every platform.
            UMSocialService.account = null;
            UMInfoAgent.oauthed.clear();
        }
    }
}
