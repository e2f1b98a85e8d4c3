/*
 * Closes the GiftCodeDialog it was built with when the dialog's close image is clicked.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.view.View;

class CodeDialogDismissListener implements View.OnClickListener {
    final GiftCodeDialog dialog;

    CodeDialogDismissListener(GiftCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
