/*
 * Home-page payload holding hot and recommended gifts, hot boards and activity posts.
 */
package com.jalnorix.syflsq.entity;

import java.io.Serializable;
import java.util.List;

public class HomeInfoResponse implements Serializable {

    private static final long serialVersionUID = -985902445455409237L;

    /**
     * Both gift lists share one item type, so the home gift adapter can switch between them.
     */
    public List<HotGiftsActivity> HotGiftsActivity;   // 热门礼包

    public List<HotGiftsActivity> RecomGiftsActivity; // 热门推荐礼包

    public List<HotBoards> HotBoards; // 热门圈子

    public List<ActivityPosts> ActivityPosts; // 热门活动
}
