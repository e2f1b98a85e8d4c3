package com.jalnorix.syflsq;

/**
 * IDs for files kept as raw resources, with type byte 0x05.
 */
public final class R$raw {
    /**
     * Index 0, followed by 1 and 2. The indexes follow the alphabetical order of the names.
     */
    public static final int libarm=0x7f050000;
    public static final int newdatatoast=0x7f050001;
    public static final int notificationsound=0x7f050002;
}
