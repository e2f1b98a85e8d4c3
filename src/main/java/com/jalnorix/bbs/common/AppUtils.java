package com.jalnorix.bbs.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.http.callback.BroadcastCallback;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.jalnorix.lib.share.ShareManager;
import com.jalnorix.lib.share.entity.ShareInfoEntity;
import com.jalnorix.lib.util.StringUtils;
import com.jalnorix.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * App helpers: the one broadcast receiver registry (keyed by context and action), toasts, the
 * login screen and sharing.
 */
public class AppUtils {
    private static final List<CallbackReceiver> receivers = new ArrayList<CallbackReceiver>();

    /** Registers callback for the global broadcast action on context. */
    public static BroadcastReceiver registerBroadcast(Context context, String action, BroadcastCallback callback) {
        CallbackReceiver receiver = new CallbackReceiver(context, action, callback);
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        receivers.add(receiver);
        return receiver;
    }

    /** Unregisters what was registered for (context, action); does nothing when there is none. */
    public static void unregisterBroadcast(Context context, String action) {
        for (Iterator<CallbackReceiver> it = receivers.iterator(); it.hasNext(); ) {
            CallbackReceiver receiver = it.next();
            if (receiver.context == context && receiver.action.equals(action)) {
                it.remove();
                context.unregisterReceiver(receiver);
            }
        }
    }

    public static void showToast(Context context, String text) {
        ToastUtils.showToast(context, text);
    }

    public static void toast(Context context, String text) {
        ToastUtils.showToast(context, text);
    }

    /** Opens the forum login screen. */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, ForumLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shares the forum board page of id (extra, when given, is the text); flag is unused. */
    public static void share(Context context, String id, String extra, boolean flag) {
        ShareInfoEntity info = new ShareInfoEntity();
        info.Url = BbsConfig.baseUrl + "/Board?Id=" + id;
        info.Text = StringUtils.isEmpty(extra) ? info.Url : extra;
        ShareManager.share((Activity) context, info);
    }

    /** Hands the registered broadcast to its callback. */
    static class CallbackReceiver extends BroadcastReceiver {
        final Context context;
        final String action;
        final BroadcastCallback callback;

        CallbackReceiver(Context context, String action, BroadcastCallback callback) {
            this.context = context;
            this.action = action;
            this.callback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            callback.onReceive(context, intent);
        }
    }
}
