/*
 * RtcInternal is a package-private base that gives IInteractiveApi an empty body for each of its
 * methods, so Rtc and its subclasses override only the operations they support. None of these
 * bodies calls its callback, so a caller waiting on a RequestCallback or RequestDataCallbackV2
 * gets no reply from the base version.
 */
package com.pelvador.business_interactive;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business_interactive.internal.IInteractiveApi;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.data.UserStateListData;

/**
 * Not abstract, so it must implement every interface method. Each body shown is empty.
 */
class RtcInternal implements IInteractiveApi {
    @Override
    public void apply(final RequestCallback callback) {

    }

    @Override
    public void rejectApply(String roomId, final RequestCallback callback) {
    }

    @Override
    public void agreeApply(String roomId, final RequestCallback callback) {
    }

    @Override
    public void invite(String roomId, final RequestCallback callback) {
    }

    @Override
    public void agreeInvite(final RequestCallback callback) {
    }

    @Override
    public void rejectInvite(final RequestCallback callback) {
    }

    @Override
    public void cancelApply(final RequestCallback callback) {
    }

    /**
     * The user list callback is never invoked here. A subclass must override this to deliver any
     * page of users.
     */
    @Override
    public void getLimitUserList(int page, int size, final RequestDataCallbackV2<UserStateListData> userListCallback) {
    }

    @Override
    public void setMainSpeaker(String roomId, final RequestCallback callback) {
    }

    @Override
    public void setKickOut(String roomId, String account_id, final RequestCallback callback) {
    }

    @Override
    public void downMic(String userId, RequestCallback callback) {

    }

    @Override
    public void setEnableBeautify(boolean enableBeautify) {

    }

    @Override
    public void setBeautifyLevel(int value) {

    }

    @Override
    public void setHandsUp(String account_id, final RequestCallback callback) {

    }

    /**
     * This string-typed switchDevice is a separate overload from Rtc's abstract int-based
     * switchDevice.
     */
    @Override
    public void switchDevice(String streamId, String deviceType, String on, RequestCallback callback) {

    }


    @Override
    public void getOnlineUserList(int page, int size, final RequestDataCallbackV2<UserStateListData> userListCallback) {
    }

    /**
     * Rtc redeclares both doc cloud render methods abstract, so these empty bodies never reach a
     * concrete Rtc subclass.
     */
    @Override
    public void startDocCloudRender(RequestCallback requestCallback) {

    }

    @Override
    public void stopDocCloudRender(RequestCallback requestCallback) {

    }

    @Override
    public void getDocList(int page, int size, String webinar_id, final RequestDataCallbackV2<DocListInfoData> callback) {
    }

    @Override
    public void setUserNoSpeak(RequestCallback callback) {
    }

    @Override
    public void setBanned(String roomId, String account_id, RequestCallback callback) {
    }
}
