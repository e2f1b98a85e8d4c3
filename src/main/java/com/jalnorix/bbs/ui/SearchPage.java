package com.jalnorix.bbs.ui;

import android.view.View;

/**
 * A page of the search screen: its view, and a search for a keyword.
 */
public interface SearchPage {
    View getContentView();

    void search(String keyword);
}
