/*
 * Starts one favourite change per click. While the button's tag is "1", clicks are dropped, and
 * each accepted click gets its own thread and handler.
 */
package com.valrerel.app;

import android.view.View;

/**
 * 收藏按钮：FavoriteThread 添加或取消收藏，FavoriteHandler 显示结果
 */
class CollectClickListener implements View.OnClickListener
{
    final ArticlePageActivity activity;

    CollectClickListener(ArticlePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // 标记为"1"时上一次操作还未完成
        if (!"1".equals(v.getTag()))
        {
            new FavoriteThread(this, new FavoriteHandler(this)).start();
        }
    }
}
