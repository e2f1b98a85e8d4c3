/*
 * Copies one gift code to the system clipboard when its copy button is tapped. The view holder
 * makes one listener per code row, pairing the button with that row's code text.
 */
package com.jalnorix.syflsq.fragment.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnorix.lib.util.ToastUtils;

class CodeCopyListener implements View.OnClickListener {
    final LiBaoViewHolder holder;
    final TextView codeView;

    CodeCopyListener(LiBaoViewHolder holder, TextView codeView) {
        this.holder = holder;
        this.codeView = codeView;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager cmb = (ClipboardManager) holder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, so whatever the code view shows then is copied.
        ClipData clipData = ClipData.newPlainText("simple text", codeView.getText().toString());
        cmb.setPrimaryClip(clipData);
        ToastUtils.show(holder.context, "已复制到剪贴板");
    }
}
