/*
 * One hot board shown on the home page; its boxed Id becomes the item view's tag.
 */
package com.jalnorix.syflsq.entity;

import java.io.Serializable;

public class HotBoards implements Serializable {

	private static final long serialVersionUID = -8993958975068025682L;
	

	public Integer Id;
	/**
	 * "标题",
	 */
	public String Title;
	/**
	 * 图片
	 */
	public String Icon;
	/**
	 * 详情 Url 地址
	 */
	public String Url;

}
