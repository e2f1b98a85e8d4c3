/*
 * Opens SettingActivity with Robolectric and checks the cache size display, cache clearing, and
 * where each row leads. Share and feedback are checked through static counters on the share
 * service and on FeedbackAgent. Those counters are read before the click and compared after it, so
 * counts left by other tests do not matter. The about and activities rows are checked through the
 * intents they start.
 */
package com.jalnorix.syflsq.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnorix.bbs.config.AppConfig;
import com.jalnorix.lib.util.CacheUtil;
import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.StubServerTest;
import com.jalnorix.syflsq.fragment.AboutActivity;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The settings screen: cache size and clearing, and where each row leads. */
public class SettingActivityTest extends StubServerTest {

    private static SettingActivity open() {
        final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The size text is filled in after creation, so callers wait until it is non-empty before
        // reading it.
        await(() -> settings.cacheSizeView.getText().length() > 0);
        return settings;
    }

    @Test
    public void clearCacheEmptiesTheFilesToZero() {
        // 3000 NUL chars turned into 'x', saved under "home", so the size cannot read 0KB.
        CacheUtil.saveCache(RuntimeEnvironment.getApplication(), "home", new String(new char[3000]).replace('\0', 'x'));
        final SettingActivity settings = open();
        assertNotEquals("0KB", settings.cacheSizeView.getText().toString());
        settings.clearCacheItem.performClick();
        // The progress view is hidden once clearing has finished.
        await(() -> settings.cacheProgress.getVisibility() == View.GONE);
        assertEquals("0KB", settings.cacheSizeView.getText().toString());
        // Clearing leaves the files directory without any entries.
        assertEquals(0, settings.getFilesDir().list().length);
        // A freshly opened screen computes its size again and must also read 0KB.
        assertEquals("0KB", open().cacheSizeView.getText().toString());
    }

    @Test
    public void rowsOpenShareFeedbackAboutAndTheActivitiesTab() {
        SettingActivity settings = open();
        UMSocialService share = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
        int shared = share.openUserCenterCount;
        int feedback = FeedbackAgent.startCount;
        settings.shareItem.performClick();
        settings.feedbackItem.performClick();
        assertEquals(shared + 1, share.openUserCenterCount);
        assertEquals(feedback + 1, FeedbackAgent.startCount);

        settings.aboutItem.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals(settings.getString(R.string.app_name),
                ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        // The version label is AppConfig.VERSION with a "V" in front.
        assertEquals("V" + AppConfig.VERSION, ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        about.findViewById(R.id.about_back).performClick();
        assertTrue(about.isFinishing());

        settings.actionItem.performClick();
        next = shadowOf(settings).getNextStartedActivity();
        // The activities row opens the main screen with position 3, which selects tab 3; the
        // settings screen finishes itself.
        assertEquals(3, next.getIntExtra("position", -1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, main.currentTab);
        assertTrue(settings.isFinishing());

        // A separate instance, so the back button is checked on a screen that has not yet
        // finished.
        SettingActivity other = open();
        other.backButton.performClick();
        assertTrue(other.isFinishing());
    }
}
