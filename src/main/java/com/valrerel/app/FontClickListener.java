/*
 * Click listener that opens the shared font dialog for ArticleActivity's single WebView, wrapping
 * it in a one-element list because the dialog takes a list of WebViews.
 */
package com.valrerel.app;

import android.view.View;
import android.webkit.WebView;

import com.valrerel.app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

class FontClickListener implements View.OnClickListener
{
    final ArticleActivity activity;

    FontClickListener(ArticleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        List<WebView> webviews = new ArrayList<WebView>();
        webviews.add(activity.webView);
        UiUtils.showFontDialog(v.getContext(), webviews);
    }
}
