/*
 * Holds a page of activity posts together with a total count, which is kept as a string.
 */
package com.jalnorix.syflsq.entity;

import java.util.ArrayList;
import java.util.List;

public class ActivityPostJson {

	/**
	 * 列表总数
	 */
	public String TotalCount;
	/**
	 * 列表子对象
	 */
	public List<ActivityPostEntity> List = new ArrayList<ActivityPostEntity>();
}
