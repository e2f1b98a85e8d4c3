/*
 * Gson fills these fields by their exact capitalized names.
 */
package com.valrerel.app.json;

import java.util.List;

/**
 * The shop's goods.
 */
public class GoodsListJson {
    public List<Goods> List;

    public static class Goods {
        public String Name;
        public int Point;
        public String Picture;
    }
}
