/*
 * Closes the GiftCodeListDialog it was built with when the dialog's close image is clicked.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.view.View;

class ListDialogDismissListener implements View.OnClickListener {
    final GiftCodeListDialog dialog;

    ListDialogDismissListener(GiftCodeListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
