// Stand-in for the live-video SDK's goods message callback: the room's goods changes handed to the app.
package com.pelvador.business.module.goods;

import com.pelvador.business.MessageServer;
import com.pelvador.vhss.data.GoodsInfoData;
import com.pelvador.vhss.data.OrderInfoData;

import java.util.List;

public abstract class GoodsMessageCallBack {
    public abstract void updateGoodsList(String goods_list_cdn_url);

    public abstract void deleteGoods(List<String> del_goods_ids, String goods_list_cdn_url);

    public abstract void updateGoodsInfo(GoodsInfoData.GoodsInfo goodsInfo, String goods_list_cdn_url);

    public abstract void addGoodsInfo(GoodsInfoData.GoodsInfo goodsInfo, String goods_list_cdn_url);

    /** type 1 shows the card, type 2 takes it down. */
    public abstract void pushGoodsCard(MessageServer.MsgInfo msgInfo, int type);

    public abstract void orderStatusChange(OrderInfoData orderInfo);
}
