/*
 * Tag object that GiftTypeAdapter attaches to each inflated gift-type row; it holds no fields.
 */
package com.jalnorix.syflsq.fragment.adapter;

class GiftTypeViewHolder {
}
