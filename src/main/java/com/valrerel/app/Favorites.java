/*
 * Holds the favourite articles in memory and mirrors them to the "favorites" preference as a JSON
 * array. The constructor reads that array, using an empty one when the key is absent. Lookups scan
 * the list by article id, and add and remove rewrite the whole array after each change. Every
 * access to the list runs inside a method synchronized on the instance.
 */
package com.valrerel.app;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valrerel.app.json.FavoriteInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The favourites the article screens page through (favoriteManager and favorites), kept as JSON in
 * the preferences so that they survive a restart.
 */
public class Favorites {
    private static final Gson GSON = new Gson();
    private final SharedPreferences prefs;
    private final List<FavoriteInfo> list = new ArrayList<FavoriteInfo>();

    Favorites(SharedPreferences prefs) {
        this.prefs = prefs;
        list.addAll(Arrays.asList(GSON.fromJson(prefs.getString("favorites", "[]"), FavoriteInfo[].class)));
    }

    public synchronized FavoriteInfo getFavorite(int position) {
        return list.get(position);
    }

    public FavoriteInfo getItem(int position) {
        return getFavorite(position);
    }

    public synchronized int getCount() {
        return list.size();
    }

    public boolean isFavorite(int articleId) {
        return find(articleId) != null;
    }

    public boolean contains(int articleId) {
        return isFavorite(articleId);
    }

    public int getChannelId(int articleId) {
        FavoriteInfo info = find(articleId);
        return info == null ? 0 : info.channelId;
    }

    public synchronized String getChannelName(int channelId) {
        for (FavoriteInfo info : list) {
            if (info.channelId == channelId) {
                return info.channelName;
            }
        }
        return null;
    }

    /**
     * Keeps a copy, because the screens refill the same object for every article.
     */
    public synchronized boolean add(FavoriteInfo info) {
        // Removing first keeps one entry per id, so re-adding an article replaces its old entry
        // and moves it to the end. When the id is absent, remove(null) changes nothing.
        list.remove(find(info.id));
        list.add(GSON.fromJson(GSON.toJson(info), FavoriteInfo.class));
        return save();
    }

    public synchronized boolean remove(FavoriteInfo info) {
        // Returns false without saving when the article was not in the list.
        return list.remove(find(info.id)) && save();
    }

    private synchronized FavoriteInfo find(int articleId) {
        for (FavoriteInfo info : list) {
            if (info.id == articleId) {
                return info;
            }
        }
        return null;
    }

    private boolean save() {
        // commit writes synchronously and returns whether it succeeded, and add and remove pass
        // that result on.
        return prefs.edit().putString("favorites", GSON.toJson(list)).commit();
    }
}
