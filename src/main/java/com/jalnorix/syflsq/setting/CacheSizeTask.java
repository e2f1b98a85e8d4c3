/*
 * Adds the sizes that FileUtils.getSize reports for the app's files directory and for a player
 * folder under FileUtils.getRootPath(), off the main thread, then writes the text into the
 * activity's cacheSizeView on the UI thread. cacheSizeView must already be assigned when
 * onPostExecute runs.
 */
package com.jalnorix.syflsq.setting;

import android.os.AsyncTask;

import com.jalnorix.lib.util.FileUtils;

import java.io.File;

class CacheSizeTask extends AsyncTask<Void, Void, String> {
    final SettingActivity activity;

    CacheSizeTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        File cacheDir = activity.getFilesDir();
        File downloadDir = new File(FileUtils.getRootPath()+"/18touch_bbs/player");
        long cache = FileUtils.getSize(cacheDir);
        long download = FileUtils.getSize(downloadDir);
        long total = cache+download;
        // A total of zero or less skips formatting and shows the fixed text 0KB, the same text
        // ClearCacheTask writes after deleting.
        return total > 0 ? FileUtils.formatSize(total) : "0KB";
    }

    @Override
    protected void onPostExecute(String s) {
        activity.cacheSizeView.setText(s);
    }


}
