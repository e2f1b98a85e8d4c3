/*
 * Serializable activity post used in the home response; unlike ActivityPostEntity, its Id is an
 * int rather than a string.
 */
package com.jalnorix.syflsq.entity;

import java.io.Serializable;

public class ActivityPosts implements Serializable {

	/**
	 * "帖子Id"
	 */
	public int Id;
	/**
	 * "类型：0-普通帖子，1-连接帖子"
	 */
	public int Type;
	/**
	 * "标题"
	 */
	public String Title;
	/**
	 * "图标"
	 */
	public String Icon;
	/**
	 * "状态：None-暂无,Hot-热，Reload-刷新"
	 */
	public String Status;
	/**
	 * "标签"
	 */
	public String Tag;
	/**
	 * "描述"
	 */
	public String Desc;
}
