// Stand-in for the live-video SDK's goods data.
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfoData implements Serializable {
    public List<GoodsInfo> list = new ArrayList<>();

    public static class GoodsInfo implements Serializable {
        public String goods_id = "";
        public String third_goods_id = "";
        public String name = "";
        public String description = "";
        public String price = "";
        public String discount_price = "";
        public String cover_img = "";
        public int order_num;
        public List<Image> images = new ArrayList<>();

        public static class Image implements Serializable {
            public String img_url = "";
        }
    }
}
