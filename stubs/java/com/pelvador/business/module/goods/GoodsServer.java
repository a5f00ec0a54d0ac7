// Stand-in for the live-video SDK's goods module: the room's goods on LiveRoomServer, and its goods
// changes handed to the app's GoodsMessageCallBack.
package com.pelvador.business.module.goods;

import com.pelvador.business.LiveRoomServer;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.vhss.data.GoodsInfoData;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GoodsServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final LiveRoomServer.Room room;

    private GoodsServer(Builder builder) {
        room = LiveRoomServer.room(builder.webinarInfo.webinar_id);
        if (builder.goodsMessageCallBack != null) {
            LiveRoomServer.listenToGoods(room, builder.goodsMessageCallBack);
        }
    }

    public void getGoodsList(RequestDataCallbackV2<GoodsInfoData> callback) {
        GoodsInfoData data = new GoodsInfoData();
        synchronized (LiveRoomServer.class) {
            data.list.addAll(room.goods);
        }
        MAIN.post(() -> callback.onSuccess(data));
    }

    /** A good of any room by its id. */
    public static void getGoodsInfo(String goodsId, RequestDataCallbackV2<GoodsInfoData.GoodsInfo> callback) {
        GoodsInfoData.GoodsInfo found = LiveRoomServer.findGoods(goodsId);
        if (found == null) {
            MAIN.post(() -> callback.onError(20010, "goods not found"));
        } else {
            MAIN.post(() -> callback.onSuccess(found));
        }
    }

    public static class Builder {
        Context context;
        WebinarInfo webinarInfo;
        GoodsMessageCallBack goodsMessageCallBack;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder webinarInfo(WebinarInfo webinarInfo) {
            this.webinarInfo = webinarInfo;
            return this;
        }

        public Builder goodsMessageCallBack(GoodsMessageCallBack goodsMessageCallBack) {
            this.goodsMessageCallBack = goodsMessageCallBack;
            return this;
        }

        public GoodsServer build() {
            if (webinarInfo == null) {
                throw new IllegalArgumentException("webinarInfo can not be null");
            }
            return new GoodsServer(this);
        }
    }
}
