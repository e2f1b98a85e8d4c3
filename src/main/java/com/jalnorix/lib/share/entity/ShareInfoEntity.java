package com.jalnorix.lib.share.entity;

import java.io.Serializable;

/**
 * What to share: title, text, picture URL and link (filled from the server's JSON).
 */
public class ShareInfoEntity implements Serializable {
    public String Title;
    public String Text;
    public String Image;
    public String Url;
}
