/*
 * Holds one gift-type entry for GiftTypeAdapter: an icon resource, a title and a description, plus
 * the adapter that created it.
 */
package com.jalnorix.syflsq.fragment.adapter;

class GiftType {
	public GiftType(GiftTypeAdapter adapter, int iconRes, String title, String desc){
		this.adapter = adapter;
		this.iconRes = iconRes;
		this.title = title;
		description = desc;
	}
    final GiftTypeAdapter adapter;
    public int iconRes;
    public String title;
    public String description;
}
