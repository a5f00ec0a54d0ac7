/*
 * Groups the lottery requests for a webinar: history list, winners, prize info, joining a lottery
 * with a code, eligibility check, winner detail, the winner's filled-in state and submission of
 * winner details. Every request method is static and needs no instance. Several of them first
 * validate their string arguments and, on failure, report an error through
 * PelvadorCallback.ErrorCallback and return early; otherwise each forwards to the matching
 * PelvadorSDK call with the caller's callback. An instance, made only through Builder, registers
 * an optional LotteryMessageCallBack with NewH5ImManager under "key_lottery" and files a log
 * report.
 */
package com.pelvador.business.module.lottery;

import android.content.Context;
import android.text.TextUtils;

import com.pelvador.business.ErrorCode;
import com.pelvador.business.NewH5ImManager;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.common.LogReportManager;
import com.pelvador.business.data.LotteryPrizeListInfo;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.vhss.data.LotteryWinningDetailData;
import com.pelvador.vhss.data.LotteryWinningUserInfoData;

import java.util.List;

/**
 * Function  : 抽奖模块
 *
*/
public class LotteryServer {
    private Context context;
    private WebinarInfo webinarInfo;
    private LotteryMessageCallBack lotteryMessageCallBack;

    private void LotteryServer() {
        initNetRequestInfo();
    }

    private LotteryServer(Builder builder) {
        this.context = builder.context;
        this.webinarInfo = builder.webinarInfo;
        this.lotteryMessageCallBack=builder.lotteryMessageCallBack;
        // Registration happens only for a non-null callback, always under the fixed key
        // "key_lottery".
        if (this.lotteryMessageCallBack != null) {
            NewH5ImManager.getInstance().setMessageCallBackMap("key_lottery", lotteryMessageCallBack);
        }
        initNetRequestInfo();
        LogReportManager.doReport("115044");
    }

    private static void initNetRequestInfo() {

    }

    /**
     * 查询所有的历史抽奖<br/>
     *
     * @param webinar_id 活动号
     * @param callback   回调监听
     */
    public static void getHistoryLotteryList(String webinar_id, RequestDataCallback callback) {
        // This is the only method here that checks login; when logged out it fails with code 20004
        // and ErrorCode.ERROR_MSG_ISLOGIN. webinar_id itself is not checked for emptiness.
        if (!PelvadorSDK.isLogin()) {
            PelvadorCallback.ErrorCallback(callback, 20004, ErrorCode.ERROR_MSG_ISLOGIN);
            return;
        }
        PelvadorSDK.getHistoryLotteryList(webinar_id, callback);
    }

    /**
     * 根据抽奖id，获取得奖详情<br/>
     *
     * @param webinar_id 活动号
     * @param id       抽奖id
     * @param callback 回调监听
     */
    public static void getLotteryWinner(String webinar_id, String id, RequestDataCallback callback) {
        // Both ids must be non-empty; they are not trimmed, so a whitespace-only value such as " "
        // passes this test and is sent as is.
        if (TextUtils.isEmpty(webinar_id) || TextUtils.isEmpty(id)) {
            PelvadorCallback.ErrorCallback(callback, 20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }
        PelvadorSDK.getLotteryWinner(webinar_id, id, callback);
    }

    /**
     * 获取抽奖数据信息<br/>
     *
     * @param lotteryId 抽奖id
     * @param callback  回调监听
     */
    @Deprecated
    public static void getPrizeInfo(String lotteryId, RequestDataCallback callback) {
        // This single-id form requires only a non-empty lotteryId and sends no webinar id.
        if (TextUtils.isEmpty(lotteryId)) {
            PelvadorCallback.ErrorCallback(callback, 20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }
        PelvadorSDK.getPrizeInfo(lotteryId, callback);
    }

    /**
     * 获取抽奖数据信息
     *
     * @param webinar_id 活动id
     * @param lotteryId  抽奖id
     * @param callback   回调监听
     */
    public static void getPrizeInfo(String webinar_id, String lotteryId, RequestDataCallback callback) {
        // Only webinar_id is validated; lotteryId may be null or empty and is forwarded unchanged.
        if (TextUtils.isEmpty(webinar_id)) {
            PelvadorCallback.ErrorCallback(callback, 20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }
        PelvadorSDK.getPrizeInfo(webinar_id, lotteryId, callback);
    }

    /**
     * 加入口令抽奖<br/>
     *
     * @param webinar_id 活动号
     * @param id       抽奖id
     * @param code   <br/>
     *               口令抽奖口令
     * @param callback 回调接口
     */
    public static void joinCodeLottery(String webinar_id, String id, String code, RequestCallback callback) {
        // The isEmpty tests come first, so the trim() calls after them never run on null. Blank
        // values are then rejected after trimming, e.g. code "  " passes isEmpty but fails on "".
        // The trimmed values are the ones sent.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(id) || TextUtils.isEmpty(webinar_id) || TextUtils.isEmpty(code.trim()) || TextUtils.isEmpty(id.trim()) || TextUtils.isEmpty(webinar_id.trim())) {
            PelvadorCallback.ErrorCallback(callback, 20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }
        PelvadorSDK.joinCodeLottery(webinar_id.trim(), id.trim(), code.trim(), callback);
    }

    /**
     * 是否可以参加抽奖 <br/>
     *
     * @param callback 回调接口
     */
    public static void lotteryCheck( RequestDataCallback callback) {
        PelvadorSDK.lotteryCheck( callback);
    }
    /**
     * 获取获奖信息，仅允许中奖用户参加<br/>
     *
     * @param room_id 活动id
     * @param lottery_id 抽奖id
     * @param callback 回调接口
     */
    public static void lotteryWinningDetail(String room_id, String lottery_id, RequestDataCallbackV2<LotteryWinningDetailData> callback) {
        // room_id and lottery_id go out without any local check, unlike the id checks in the
        // methods above.
        PelvadorSDK.lotteryWinningDetail(room_id, lottery_id, callback);
    }
    /**
     * 获奖用户是否填写信息<br/>
     *
     * @param id 抽奖ID
     * @param callback 回调接口
     */
    public static void lotteryWinningUserInfo(String id,  RequestDataCallbackV2<LotteryWinningUserInfoData> callback) {
        PelvadorSDK.lotteryWinningUserInfo(id, callback);
    }
    /**
     * 提交用户信息<br/>
     * @param room_id  活动id
     * @param id       抽奖id,从当前指定抽奖数据中获取
     * @param name     用户姓名
     * @param mobile 中奖者的手机号
     * @param email   中奖者的邮箱
     * @param callback 回调接口
     */
    public static void submitLotteryInfo(String room_id, String id, String name, String mobile, String email, RequestCallback callback) {
        // room_id, id and name are required and are rejected when null, empty or blank after
        // trimming, checked in the same null-first order as joinCodeLottery.
        if (TextUtils.isEmpty(room_id) || TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || TextUtils.isEmpty(room_id.trim()) || TextUtils.isEmpty(id.trim()) || TextUtils.isEmpty(name.trim())) {
            PelvadorCallback.ErrorCallback(callback, 20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }

        // mobile and email are optional: null or empty becomes "", anything else is trimmed, so
        // the SDK always receives non-null strings. For example null gives "", "  " gives "" and "
        // x " gives "x".
        if(TextUtils.isEmpty(mobile)){
            mobile = "";
        }else {
            mobile = mobile.trim();
        }
        if(TextUtils.isEmpty(email)){
            email = "";
        }else {
            email = email.trim();
        }
        PelvadorSDK.submitLotteryInfo(room_id.trim(), id.trim(), name.trim(),mobile,email, callback);
    }

    /**
     * 提交用户信息<br/>
     *
     * @param room_id  活动id
     * @param prizeList       抽奖信息列表
     * @param callback 回调接口
     */
    public static void submitLotteryInfo(String room_id, List<LotteryPrizeListInfo> prizeList, RequestCallback callback) {
        // room_id.trim() is reached only after room_id is known to be non-null. The list must be
        // non-null and non-empty, but its elements are not inspected.
        if (TextUtils.isEmpty(room_id) || TextUtils.isEmpty(room_id.trim()) || prizeList == null || prizeList.isEmpty()) {
            PelvadorCallback.ErrorCallback(callback, 20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }

        PelvadorSDK.submitLotteryInfo(room_id.trim(), prizeList, callback);
    }



    public static class Builder {
        Context context;
        WebinarInfo webinarInfo;

        LotteryMessageCallBack lotteryMessageCallBack;

        /**
         * 上下文context
         */
        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * WebinarInfo
         */
        public Builder webinarInfo(WebinarInfo webinarInfo) {
            this.webinarInfo = webinarInfo;
            return this;
        }

        /**
         * 设置消息监听回调
         */
        public Builder lotteryMessageCallBack(LotteryMessageCallBack lotteryMessageCallBack) {
            this.lotteryMessageCallBack = lotteryMessageCallBack;
            return this;
        }

        /**
         * Among the module builders in this document, only this one also refuses a null context.
         */
        public LotteryServer build() {
            if (webinarInfo == null) {
                throw new IllegalArgumentException("webinarInfo can not be null");

            }
            if (this.context == null) {
                throw new IllegalArgumentException("context can not be null");
            }
            // When is_new_version is 3, WebinarInfoData and its interact field must exist, or
            // building fails with the same message as a null webinarInfo.
            if (webinarInfo.is_new_version == 3 && (webinarInfo.getWebinarInfoData() == null || webinarInfo.getWebinarInfoData().interact == null)) {
                throw new IllegalArgumentException("webinarInfo can not be null");
            }
            return new LotteryServer(this);
        }
    }


}
