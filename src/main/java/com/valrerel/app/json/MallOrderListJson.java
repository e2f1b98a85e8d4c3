package com.valrerel.app.json;

import java.util.List;

/**
 * One page of the user's mall orders.
 */
public class MallOrderListJson {
    public List<MallOrderInfo> List;

    public static class MallOrderInfo {
        public int Id;
        public String Name;
        public int Point;
        public String Time;
        public String Status;
    }
}
