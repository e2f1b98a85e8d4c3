/*
 * Copies the code shown in GiftCodeDialog to the system clipboard when its copy button is tapped,
 * then shows a toast of the code plus fixed text.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.jalnorix.bbs.util.AppUtil;

class CodeCopyDialogClickListener implements View.OnClickListener {
    final GiftCodeDialog dialog;

    CodeCopyDialogClickListener(GiftCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        ClipboardManager cmb = (ClipboardManager) dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Passes the view's CharSequence as is; the toast below uses its String form.
        ClipData clip = ClipData.newPlainText("simple text", dialog.codeText.getText());
        cmb.setPrimaryClip(clip);
        AppUtil.showToast(dialog.context, dialog.codeText.getText().toString() + "\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
    }
}
