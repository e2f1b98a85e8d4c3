/*
 * Short game record nested in gift entries: id, icon and name.
 */
package com.jalnorix.syflsq.entity;

public class STGame {

	public int Id;
	/**
	 * 图
	 */
	public String Icon;
	/**
	 * 名称
	 */
	public String Name;
}
