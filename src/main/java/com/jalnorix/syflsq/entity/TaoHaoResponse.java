/*
 * Reply listing gift codes that can be picked up: a status flag, reason and code, then a counted
 * list of entries nested two classes deep.
 */
package com.jalnorix.syflsq.entity;

import java.io.Serializable;
import java.util.List;

public class TaoHaoResponse implements Serializable {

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
    public TaoCodeList Result;

    public class TaoCodeList {
        /**
         * 总数
         */
        public int TotalCount;
        /**
         * 淘号列表
         */
        public List<TaoCodeEntry> List;

        public class TaoCodeEntry {
            /**
             * 淘号代码
             */
            public String TaoCode;
            /**
             * TaoCount is kept as a string, unlike the int TotalCount above.
             */
            public String TaoCount;
        }
    }
}
