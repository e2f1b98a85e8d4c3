/*
 * Opens UiHelper's text-size dialog, passing the activity's WebView in a single-element list.
 */
package com.valrerel.app;

import android.view.View;
import android.webkit.WebView;

import com.valrerel.app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

class TextSizeClickListener implements View.OnClickListener {
    final ArticlePageActivity activity;

    TextSizeClickListener(ArticlePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<WebView> wvList = new ArrayList<>();
        wvList.add(this.activity.webView);
        UiHelper.showTextSizeDialog(v.getContext(), wvList);
    }
}
