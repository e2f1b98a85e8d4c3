package com.jalnorix.bbs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A search page that builds a fresh view on every getContentView and loads data on search.
 */
public abstract class BasePage implements SearchPage {
    public Context context;
    public View rootView;

    public BasePage(Context context) {
        this.context = context;
    }

    public abstract View createView(LayoutInflater inflater);

    public abstract void loadData(String keyword);

    @Override
    public View getContentView() {
        rootView = createView(LayoutInflater.from(context));
        return rootView;
    }

    @Override
    public void search(String keyword) {
        loadData(keyword);
    }
}
