package com.jalnorix.bbs.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's fragment screens; context is the Activity itself.
 */
public class BaseActivity extends FragmentActivity {
    public Context context = this;
}
