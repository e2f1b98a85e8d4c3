/*
 * Deletes the app's files directory and the player folder under FileUtils.getRootPath() in the
 * background. While it runs, a progress bar replaces the cache size label. When it finishes, the
 * label reads 0KB and is shown again.
 */
package com.jalnorix.syflsq.setting;

import android.os.AsyncTask;
import android.view.View;

import com.jalnorix.lib.util.FileUtils;

class ClearCacheTask extends AsyncTask<Void, Void, Void> {
    final ClearCacheListener listener;

    ClearCacheTask(ClearCacheListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.activity.cacheSizeView.setVisibility(View.GONE);
        listener.activity.cacheProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            FileUtils.delete(listener.activity.getFilesDir().getAbsolutePath());
            FileUtils.delete(FileUtils.getRootPath()+"/18touch_bbs/player");
        } catch (Exception ignored) {}
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        listener.activity.cacheSizeView.setText("0KB");
        listener.activity.cacheSizeView.setVisibility(View.VISIBLE);
        listener.activity.cacheProgress.setVisibility(View.GONE);
    }

}
