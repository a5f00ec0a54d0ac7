// Stand-in for the IM SDK's com.netease.nimlib.sdk.msg.MessageBuilder: builds the messages that the local IM
// stand-in (NIMClient) stores and hands to its observers.
package com.netease.nimlib.sdk.msg;

import android.graphics.BitmapFactory;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.File;
import java.util.Map;
import java.util.UUID;

public class MessageBuilder {

    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        LocalMessage message = new LocalMessage(sessionId, sessionType, MsgTypeEnum.undef);
        message.time = time;
        return message;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        LocalMessage message = new LocalMessage(sessionId, sessionType, MsgTypeEnum.text);
        message.content = text;
        return message;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.tip);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        ImageAttachment attachment = new ImageAttachment();
        fill(attachment, file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        attachment.setWidth(Math.max(options.outWidth, 0));
        attachment.setHeight(Math.max(options.outHeight, 0));
        return withAttachment(sessionId, sessionType, MsgTypeEnum.image, attachment, "[圖片]");
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment attachment = new AudioAttachment();
        fill(attachment, file);
        attachment.setDuration(duration);
        return withAttachment(sessionId, sessionType, MsgTypeEnum.audio, attachment, "[語音]");
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        fill(attachment, file);
        attachment.setDuration(duration);
        attachment.setWidth(width);
        attachment.setHeight(height);
        attachment.setDisplayName(displayName);
        return withAttachment(sessionId, sessionType, MsgTypeEnum.video, attachment, "[視頻]");
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                  double longitude, String address) {
        LocationAttachment attachment = new LocationAttachment();
        attachment.setLatitude(latitude);
        attachment.setLongitude(longitude);
        attachment.setAddress(address);
        return withAttachment(sessionId, sessionType, MsgTypeEnum.location, attachment, address);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return withAttachment(sessionId, sessionType, MsgTypeEnum.custom, attachment, null);
    }

    private static void fill(FileAttachment attachment, File file) {
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        String name = file.getName();
        attachment.setDisplayName(name);
        int dot = name.lastIndexOf('.');
        attachment.setExtension(dot >= 0 ? name.substring(dot + 1) : "");
    }

    private static IMMessage withAttachment(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type,
                                            MsgAttachment attachment, String content) {
        LocalMessage message = new LocalMessage(sessionId, sessionType, type);
        message.attachment = attachment;
        message.content = content;
        return message;
    }

    /** A message of the local IM stand-in; sent by the account logged in when it was built. */
    static final class LocalMessage implements IMMessage {
        private final String uuid = UUID.randomUUID().toString();
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum msgType;
        private String fromAccount = NIMClient.currentAccount();
        private MsgDirectionEnum direct = MsgDirectionEnum.Out;
        private MsgStatusEnum status = MsgStatusEnum.sending;
        String content;
        long time = System.currentTimeMillis();
        MsgAttachment attachment;
        private Map<String, Object> localExtension;
        private Map<String, Object> remoteExtension;
        private Map<String, Object> pushPayload;
        private String pushContent;
        private CustomMessageConfig config;

        LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
        }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public void setFromAccount(String account) { fromAccount = account; }
        @Override public String getFromNick() { return NIMClient.nickOf(fromAccount); }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public long getTime() { return time; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public Map<String, Object> getLocalExtension() { return localExtension; }
        @Override public void setLocalExtension(Map<String, Object> extension) { localExtension = extension; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> extension) { remoteExtension = extension; }
        @Override public Map<String, Object> getPushPayload() { return pushPayload; }
        @Override public void setPushPayload(Map<String, Object> payload) { pushPayload = payload; }
        @Override public String getPushContent() { return pushContent; }
        @Override public void setPushContent(String content) { pushContent = content; }
        @Override public CustomMessageConfig getConfig() { return config; }
        @Override public void setConfig(CustomMessageConfig config) { this.config = config; }
        @Override public boolean isTheSame(IMMessage message) { return message != null && uuid.equals(message.getUuid()); }

        void setTime(long time) { this.time = time; }
    }

    /** Lets the local IM stand-in stamp the time a message is stored under. */
    public static void stamp(IMMessage message, long time) {
        if (message instanceof LocalMessage) {
            ((LocalMessage) message).setTime(time);
        }
    }
}
