/*
 * Shares the dialog's shareInfo through ShareManager from the activity set by showGiftCode, then
 * closes the dialog.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.view.View;

import com.jalnorix.lib.share.ShareManager;

class ShareClickListener implements View.OnClickListener {
    final GiftCodeDialog dialog;

    ShareClickListener(GiftCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ShareManager.share(dialog.activity, dialog.shareInfo);

        dialog.dismiss();
    }
}
