package com.jalnorix.syflsq.fragment.adapter;

/**
 * Data for one gift type row, with a link back to its adapter.
 */
class GiftType {
	public GiftType(GiftTypeAdapter obj, int iconRes, String title, String desc){
		adapter = obj;
		this.iconRes = iconRes;
		this.title = title;
		description = desc;
	}
    final GiftTypeAdapter adapter;
    public int iconRes;
    public String title;
    public String description;
}
