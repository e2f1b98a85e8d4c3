/*
 * Banner list and its count, as returned by the banner request.
 */
package com.jalnorix.syflsq.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页——横幅
 */
public class HomeBannerJson implements Serializable {

	/**
	 * A null or empty list is ignored by both HomeFragment.refreshBanner and BannerCallback.
	 */
	public ArrayList<HomeBannerEntity> List;
	/**
	 * 总数
	 */
	public int TotalCount;

	/**
	 * Non-static inner class, so creating an instance needs an enclosing HomeBannerJson.
	 */
	public class HomeBannerEntity {
		public int Id;       //"横幅ID"
		public String Slider;  //"幻灯片",
		public String Title;   //"标题",
		public String Sub;    //"子标题",
		public String Url;     //"Url",
		public String Type;    //"类型，None-暂无，Url-链接,Post-帖子"
		public int ImageId;   //"图片Id"
	}
}
