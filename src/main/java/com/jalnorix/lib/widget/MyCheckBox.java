package com.jalnorix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The alert dialog's check box, declared in XML.
 */
public class MyCheckBox extends CheckBox {

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
