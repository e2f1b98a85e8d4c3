/*
 * Gift list paired with a total count that only code in this package can read.
 */
package com.jalnorix.syflsq.entity;

import java.io.Serializable;
import java.util.List;

public class GiftEntityJson implements Serializable {

	/**
	 * 总数
	 */
	int TotalCount;
	/**
	 * 礼包列表
	 */
	public List<HotGiftsActivity> List;

}
