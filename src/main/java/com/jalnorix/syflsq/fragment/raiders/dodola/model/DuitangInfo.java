package com.jalnorix.syflsq.fragment.raiders.dodola.model;

/**
 * Item of a waterfall list (Infos holds a list of them).
 */
public class DuitangInfo {
}
