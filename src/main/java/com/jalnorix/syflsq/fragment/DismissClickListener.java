/*
 * Closes the user menu dialog it was built with when the view it is bound to, the dialog's close
 * button, is tapped.
 */
package com.jalnorix.syflsq.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class DismissClickListener implements OnClickListener {
    final UserMenuDialog dialog;

    DismissClickListener(UserMenuDialog userMenuDialog) {
        dialog = userMenuDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
