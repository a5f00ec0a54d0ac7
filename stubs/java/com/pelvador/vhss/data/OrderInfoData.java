// Stand-in for the live-video SDK's order data, handed to GoodsMessageCallBack.orderStatusChange.
package com.pelvador.vhss.data;

import java.io.Serializable;

public class OrderInfoData implements Serializable {
    public String order_id = "";
    public String goods_id = "";
    public int status;
}
