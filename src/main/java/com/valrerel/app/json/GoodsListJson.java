package com.valrerel.app.json;

import java.util.List;

/**
 * One page of the shop's goods.
 */
public class GoodsListJson {
    public List<Goods> List;

    public static class Goods {
        public String Name;
        public int Point;
        public String Picture;
    }
}
