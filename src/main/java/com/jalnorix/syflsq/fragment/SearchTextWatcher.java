/*
 * Toggles the search activity's clear button from the length of the input text.
 */
package com.jalnorix.syflsq.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the search screen's clear button while the keyword input holds text.
 */
class SearchTextWatcher implements TextWatcher {

    final SyflsSearchActivity activity;

    SearchTextWatcher(SyflsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, so emptying the input by any means, including setText, hides
        // the button again.
        activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
