package com.valrerel.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.jalnorix.bbs.common.AppUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The application state the article screens share: the article list and the favourites they page
 * through, likes and read marks (kept in the preferences), the forum session and the network type.
 */
public class AppState extends Application {
    private static AppState instance;

    public ArticleList articleList = new ArticleList();
    public ArticleList newsList = articleList;
    public Favorites favoriteManager;
    public Favorites favorites;
    public final Session bbsSession = new Session();
    SharedPreferences prefs;

    public static AppState getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        favoriteManager = favorites = new Favorites(prefs);
        AppUtils.registerBroadcast(this, "com.jalnorix.bbs.action.LoginSuccess", new AccessKeyReceiver(this, prefs));
    }

    public boolean isLiked(int articleId) {
        return prefs.getStringSet("likes", new HashSet<String>()).contains(String.valueOf(articleId));
    }

    /**
     * Stores a like (flag 1) or its removal (flag 0) on the device.
     */
    public boolean submitLike(int articleId, int flag) {
        mark("likes", String.valueOf(articleId), flag == 1);
        return true;
    }

    /**
     * Returns true only when the article was not marked read in that channel before.
     */
    public boolean markAsRead(int channelId, int articleId) {
        return mark("read", channelId + ":" + articleId, true);
    }

    public boolean needsListRefresh(int channelId, int articleId) {
        return markAsRead(channelId, articleId);
    }

    /**
     * ConnectivityManager type of the active network (0 mobile, 1 wifi), -1 when offline.
     */
    public int getNetworkType() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    private synchronized boolean mark(String key, String value, boolean on) {
        Set<String> set = new HashSet<String>(prefs.getStringSet(key, new HashSet<String>()));
        boolean changed = on ? set.add(value) : set.remove(value);
        if (changed) {
            prefs.edit().putStringSet(key, set).commit();
        }
        return changed;
    }

    public static class Channel {
        public int id;
        public String name;
    }

    public static class Session {
        public final LoginInfo loginInfo = new LoginInfo();

        public void setAccessKey(String accessKey) {
            loginInfo.AccessKey = accessKey;
        }
    }

    public static class LoginInfo {
        public String AccessKey;
    }
}
