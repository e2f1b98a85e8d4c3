package com.jalnorix.syflsq.entity;

/**
 * 首页-活动帖子
 */
public class ActivityPostEntity {
    /**
     * Id is text here, while ActivityPosts holds the same post id as an int.
     */
    public String Id;               // "帖子Id"
    public int Type;                //"类型：0-普通帖子，1-连接帖子"
    public String Title;            // "标题"
    public String Icon;             //"图标"
    public String Status;           //"状态：None-暂无,Hot-热，Reload-刷新"
    public String Tag;              //"标签"
    public String Desc;             //"描述"
}
