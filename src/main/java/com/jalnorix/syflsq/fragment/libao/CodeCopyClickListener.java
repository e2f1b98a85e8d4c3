/*
 * Copies the code shown in one list row to the system clipboard when the row's copy button is
 * tapped, then shows a toast of the code plus fixed text.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.jalnorix.lib.util.ToastUtils;

class CodeCopyClickListener implements View.OnClickListener {
    final GiftCodeViewHolder holder;

    CodeCopyClickListener(GiftCodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View paramView) {
        ClipboardManager cmb = (ClipboardManager) holder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the view at click time, so the clip holds the code the row shows now.
        ClipData clip = ClipData.newPlainText("simple text", holder.codeText.getText().toString());
        cmb.setPrimaryClip(clip);
        ToastUtils.showToast(holder.context, holder.codeText.getText().toString() + "\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
    }
}
