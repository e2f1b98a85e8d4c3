package com.valrerel.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valrerel.app.R;

import java.util.List;
import java.util.Locale;

/**
 * Stores the chosen font_size value and sets the matching text size on the pages.
 */
class FontSizeClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final List<WebView> webViews;

    FontSizeClickListener(Context context, List<WebView> webViews) {
        this.context = context;
        this.webViews = webViews;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The values are the WebSettings.TextSize names in lower case, e.g. "larger".
        String size = this.context.getResources().getStringArray(R.array.font_size)[which];
        AppConfig.getInstance().putString("font_size", size);
        for (WebView webView : this.webViews) {
            webView.getSettings().setTextSize(WebSettings.TextSize.valueOf(size.toUpperCase(Locale.US)));
        }
    }
}
