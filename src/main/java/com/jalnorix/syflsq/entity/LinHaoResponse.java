/*
 * Reply to a gift-code claim: a success flag, a failure reason and a numeric code, plus the
 * claimed code and its description.
 */
package com.jalnorix.syflsq.entity;

import java.io.Serializable;

public class LinHaoResponse implements Serializable {

    /**
     * 是否成功
     */
    public boolean Ok;
    /**
     * 错误原因
     */
    public String Reason;
    public int Code;
    /**
     * 结果
     */
    public ClaimResult Result;

    /**
     * 领号结果
     */
    public class ClaimResult {
        /**
         * 礼包代码
         */
        public String GiftCode;
        /**
         * 礼包描述
         */
        public String GiftDesc;

    }
}
