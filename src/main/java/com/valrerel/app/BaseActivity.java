package com.valrerel.app;

import android.app.Activity;
import android.content.Intent;

import com.jalnorix.lib.util.ToastUtils;
import com.jalnorix.syflsq.MainActivity;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.util.UiHelper;
import com.valrerel.app.util.UiUtils;

/**
 * Base of the article screens and the settings screen: toasts, sharing, comments and the way back
 * to the main screen.
 */
public class BaseActivity extends Activity {

    /**
     * Toasts are short; ms is not used.
     */
    void showMessage(String text, int ms) {
        showToast(text, ms);
    }

    void showToast(String text, int ms) {
        ToastUtils.showToast(this, text);
    }

    void share(ArticleInfo article) {
        UiHelper.shareArticle(this, article);
    }

    void openComments(ArticleInfo article) {
        UiUtils.openComments(this, article);
    }

    /**
     * Opens the activities tab of the main screen.
     */
    public void openAction() {
        openMain(3);
    }

    /**
     * Back to the main screen at tab position (the screens above it are closed), then finishes.
     */
    void openMain(int position) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("position", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
