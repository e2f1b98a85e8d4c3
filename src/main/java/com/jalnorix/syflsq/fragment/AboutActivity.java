/*
 * About screen that fills in the app name and a "V"-prefixed AppConfig.VERSION; the back view's
 * click finishes the activity.
 */
package com.jalnorix.syflsq.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnorix.bbs.config.AppConfig;
import com.jalnorix.syflsq.R;

/**
 * 关于: the app's name and version; the back button closes it.
 */
public class AboutActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        ((TextView) findViewById(R.id.about_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.about_version)).setText("V" + AppConfig.VERSION);
        // This is the only view given this listener, so onClick does not check which view was
        // clicked.
        findViewById(R.id.about_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
