// Stand-in for the live-video streaming server that the SDK talks to (it can't be had here).
// Opens rooms from liveroom.json in the backend stand-in's data folder, keeps each room's state
// (live, paused, ended; chat, likes, notices, goods) and the signed-in viewer, and hands every
// change to the listeners of the players watching the room, on the main thread. Asked to (a test's
// present(), or -Dlive.presenter=true for a run), it plays the presenter's side that liveroom.json
// scripts for the room: a chat message, a good put on sale and a document shown, one a second.
package com.pelvador.business;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.data.UserInfo;
import com.pelvador.business.module.goods.GoodsMessageCallBack;
import com.pelvador.vhss.data.GoodsInfoData;

import stub.backend.StubBackend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LiveRoomServer {
    private LiveRoomServer() {
    }

    public static final class Room {
        public final String id;
        /** 1 live, 2 preview, 3 ended. */
        public int status = 1;
        public boolean paused;
        public boolean chatAllForbid;
        public String subject = "";
        public String introduction = "";
        public String startTime = "";
        public int likes;
        public int onlineCount;
        public final List<ChatServer.ChatInfo> chat = new ArrayList<>();
        public final List<GoodsInfoData.GoodsInfo> goods = new ArrayList<>();
        public final List<String> notices = new ArrayList<>();
        public final Set<String> kickedUsers = new HashSet<>();
        public final Set<String> mutedUsers = new HashSet<>();
        /** What the presenter does, in order (liveroom.json's "presenter"). */
        public final List<JSONObject> presenter = new ArrayList<>();
        final List<WatchLive> watchers = new ArrayList<>();
        final List<GoodsMessageCallBack> goodsListeners = new ArrayList<>();

        Room(String id) {
            this.id = id;
        }
    }

    private static final Map<String, Room> ROOMS = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static UserInfo user;

    /**
     * The room with this id, opened live on first use with what liveroom.json in the backend
     * stand-in's data folder tells of it.
     */
    public static synchronized Room room(String id) {
        Room room = ROOMS.get(id);
        if (room == null) {
            room = new Room(id);
            load(room);
            ROOMS.put(id, room);
        }
        return room;
    }

    private static void load(Room room) {
        File file;
        try {
            file = new File(StubBackend.dataFolder(), "liveroom.json");
        } catch (IllegalStateException noData) {
            return;
        }
        if (!file.isFile()) {
            return;
        }
        try {
            JSONArray rooms = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < rooms.length(); i++) {
                JSONObject item = rooms.getJSONObject(i);
                if (!room.id.equals(item.optString("id"))) {
                    continue;
                }
                room.status = item.optInt("status", 1);
                room.paused = item.optBoolean("paused");
                room.subject = item.optString("subject");
                room.introduction = item.optString("introduction");
                room.startTime = item.optString("start_time");
                room.likes = item.optInt("like_num");
                JSONArray script = item.optJSONArray("presenter");
                for (int p = 0; script != null && p < script.length(); p++) {
                    room.presenter.add(script.getJSONObject(p));
                }
                JSONArray goods = item.optJSONArray("goods");
                for (int g = 0; goods != null && g < goods.length(); g++) {
                    room.goods.add(goods(goods.getJSONObject(g)));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad " + file, e);
        }
    }

    /** A picture's address: the data's paths under /images/ are served by the backend stand-in. */
    private static String picture(String path) {
        return path.startsWith("/images/") ? config.ApiConfig.root() + path : path;
    }

    private static GoodsInfoData.GoodsInfo goods(JSONObject item) {
        GoodsInfoData.GoodsInfo goods = new GoodsInfoData.GoodsInfo();
        goods.goods_id = item.optString("goods_id");
        goods.third_goods_id = item.optString("third_goods_id");
        goods.name = item.optString("name");
        goods.description = item.optString("description");
        goods.price = item.optString("price");
        goods.discount_price = item.optString("discount_price");
        goods.cover_img = picture(item.optString("cover_img"));
        goods.order_num = item.optInt("order_num");
        JSONArray images = item.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) {
            GoodsInfoData.GoodsInfo.Image image = new GoodsInfoData.GoodsInfo.Image();
            image.img_url = picture(images.optString(i));
            goods.images.add(image);
        }
        return goods;
    }

    /** A good on sale in any room, by its id. */
    public static synchronized GoodsInfoData.GoodsInfo findGoods(String goodsId) {
        for (Room room : ROOMS.values()) {
            for (GoodsInfoData.GoodsInfo goods : room.goods) {
                if (goods.goods_id.equals(goodsId)) {
                    return goods;
                }
            }
        }
        return null;
    }

    public static synchronized void listenToGoods(Room room, GoodsMessageCallBack listener) {
        room.goodsListeners.add(listener);
    }

    /** Forgets every room and the signed-in viewer. */
    public static synchronized void reset() {
        ROOMS.clear();
        user = null;
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** A chat message said in the room: kept in its record and handed to every watcher. */
    public static void chat(Room room, ChatServer.ChatInfo info) {
        synchronized (LiveRoomServer.class) {
            room.chat.add(info);
        }
        for (WatchLive watcher : watchers(room)) {
            watcher.deliverChat(info);
        }
    }

    /** A room event (see MessageServer.MsgInfo) handed to every watcher. */
    public static void send(Room room, MessageServer.MsgInfo msg) {
        switch (msg.event) {
            case 0:
                room.status = 3;
                break;
            case 33:
                room.status = 1;
                room.paused = false;
                break;
            case 34:
                room.chatAllForbid = msg.status != 0;
                break;
            case 9:
                room.notices.add(msg.content);
                break;
            default:
                break;
        }
        for (WatchLive watcher : watchers(room)) {
            watcher.deliverMessage(msg);
        }
    }

    /** Adds likes to the room and tells every watcher the new total. */
    public static void like(Room room, int count) {
        MessageServer.MsgInfo msg = new MessageServer.MsgInfo();
        synchronized (LiveRoomServer.class) {
            room.likes += count;
            msg.likeNum = room.likes;
        }
        msg.event = 105;
        send(room, msg);
    }

    /** The host puts a good on sale in the room. */
    public static void addGoods(Room room, GoodsInfoData.GoodsInfo goods) {
        synchronized (LiveRoomServer.class) {
            room.goods.add(goods);
        }
        for (GoodsMessageCallBack listener : goodsListeners(room)) {
            post(() -> listener.addGoodsInfo(goods, ""));
        }
    }

    /** The host shows (type 1) or takes down (type 2) a good's card. */
    public static void pushGoodsCard(Room room, GoodsInfoData.GoodsInfo goods, int type) {
        MessageServer.MsgInfo msg = new MessageServer.MsgInfo();
        msg.goodsInfo = goods;
        for (GoodsMessageCallBack listener : goodsListeners(room)) {
            post(() -> listener.pushGoodsCard(msg, type));
        }
    }

    /** A viewer joined: a run started with -Dlive.presenter=true has the presenter begin. */
    static void joined(Room room) {
        if (Boolean.getBoolean("live.presenter")) {
            present(room);
        }
    }

    /**
     * The presenter plays the room's script, one step a second: "chat" says a message, "goods" puts
     * a good on sale and shows its card, "document" opens a document (room events 64 and 65).
     */
    public static void present(Room room) {
        List<JSONObject> script;
        synchronized (LiveRoomServer.class) {
            script = new ArrayList<>(room.presenter);
        }
        for (int i = 0; i < script.size(); i++) {
            JSONObject step = script.get(i);
            MAIN.postDelayed(() -> play(room, step), 1000L * (i + 1));
        }
    }

    private static void play(Room room, JSONObject step) {
        if (step.has("chat")) {
            ChatServer.ChatInfo info = new ChatServer.ChatInfo();
            info.event = "msg";
            info.role = "host";
            info.user_id = "host";
            info.user_name = step.optString("from", "Host");
            info.time = now();
            info.msgData.text = step.optString("chat");
            chat(room, info);
        }
        JSONObject goods = step.optJSONObject("goods");
        if (goods != null) {
            GoodsInfoData.GoodsInfo added = goods(goods);
            addGoods(room, added);
            pushGoodsCard(room, added, 1);
        }
        if (step.has("document")) {
            MessageServer.MsgInfo open = new MessageServer.MsgInfo();
            open.event = 64;
            open.watchType = 1;
            send(room, open);
            // Each player gets the document's page as a view of its own window.
            for (WatchLive watcher : watchers(room)) {
                MessageServer.MsgInfo page = new MessageServer.MsgInfo();
                page.event = 65;
                page.content = step.optString("document");
                page.h5DocView = watcher.documentView(page.content);
                watcher.deliverMessage(page);
            }
        }
    }

    static synchronized List<WatchLive> watchers(Room room) {
        return new ArrayList<>(room.watchers);
    }

    static synchronized List<GoodsMessageCallBack> goodsListeners(Room room) {
        return new ArrayList<>(room.goodsListeners);
    }
}
