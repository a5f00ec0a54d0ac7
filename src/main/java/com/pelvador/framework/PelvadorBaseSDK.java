/*
 * Holds process-wide SDK state in a singleton that is created on first use: app id, user id, user
 * info JSON, device id, the Base64 atom header and the API host, which VHAPI reads directly when
 * it builds requests. Initialization runs only in the main process. It fills this state, derives
 * the package check value, sets up log reporting and, unless disabled, binds
 * PelvadorConnectService. Once the binding delivers a ConnectBinder, mService is set and the join,
 * leave, sendMsg and user setters forward to it; before that they log an error and return false.
 * Changing the user id or user info rebuilds the atom and pushes the new identity to the service.
 */
package com.pelvador.framework;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvador.beautify.IVHBeautifyInitListener;
import com.pelvador.framework.beautify.BeautifyRegServiceImpl;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.framework.utils.InternalUtils;
import com.pelvador.framework.utils.SignatureUtil;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.logmanager.VLog;
import com.pelvador.logmanager.PelvadorDeviceId;

import org.json.JSONException;
import org.json.JSONObject;

public class PelvadorBaseSDK {

    private static final String TAG = "PelvadorBaseSDK";
    /**
     * Six positional slots, filled in getAtom in this order: version, brand plus manufacturer, the
     * constant 5, user id, an empty string and the device id.
     */
    private static final String atomFormat = "cv=%s&dt=%s&pf=%s&uid=%s&cn=%s&imei=%s";
    private static PelvadorBaseSDK mInstance;
    protected String APP_ID = "";              //appId，第三方接入凭证
    protected String packageCheck = "";       //包名校验签名
    private InitCallback initCallback;
    private Context mContext;
    /**
     * Runs during field initialization, so the version is "v2.4.5" before any init call.
     */
    private String mVersion = getVersionImpl();
    private String packageName;
    private String signature;
    public String mUserId = "";
    private String mUserInfo = "";
    protected String mAtom = "";
    public String mIMEI = "";

    public String mAPIHost = "https://api.service.example/sdk/";// API HOST
    public String mDocHost = ""; //文档地址
    public String mLogHost = ""; //日志采集地址

    /**
     * 消息服务
     */
    private PelvadorConnectService mService = null;
    private BaseConnection mConnection = null;

    /**
     * Read only inside initImpl, so setStartService must be called before init to have any effect.
     */
    private boolean startService = true;

    /**
     * Sent as the "hint" extra each time the service is bound, and forwarded to a connected
     * service by setHide.
     */
    private boolean hide = false;

    //支持的文档格式
    public String documentExt = "[\"txt\",\"doc\",\"docx\",\"xls\",\"xlsx\",\"ppt\",\"pptx\",\"pdf\",\"gif\",\"jpeg\",\"jpg\",\"png\",\"bmp\"]";
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    public int documentMaxSize = 50 * 1024 * 1024;

    /**
     * Joins APP_ID, the signing SHA1 and the package name with "|", hashes the result with
     * sha256Signature and keeps the first 16 characters. Values given through setPackageCheck win,
     * because the lookups only run while the fields are still null. If hashing throws, the
     * unhashed joined string is returned.
     */
    private String getPackageCheck() {
        if (packageName == null) {
            packageName = SignatureUtil.getPackageName(mContext);
        }
        if (signature == null) {
            signature = SignatureUtil.getSignatureSHA1(mContext, packageName);
        }
        String signatureW = APP_ID + "|" + signature + "|" + packageName;
        try {
            signatureW = SignatureUtil.sha256Signature(signatureW).subSequence(0, 16).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signatureW;
    }

    private String getVersionImpl() {
        return String.format("v%s", "2.4.5");
    }

    private void initImpl(Context context, String appID, String userId, String host, InitCallback initCallback) {
        if (InternalUtils.isMainProcess(context)) {
            if (!TextUtils.isEmpty(host)) {
                mAPIHost = "https://" + host + "/sdk/";
            }
            this.initCallback = initCallback;
            this.APP_ID = appID;
            this.mContext = context;
            // An empty or null user id falls back to the current time in milliseconds, as a
            // decimal string.
            mUserId = TextUtils.isEmpty(userId) ? String.valueOf(System.currentTimeMillis()) : userId;
            refreshAtom();
            // userInfo gets a default only when none was set earlier, so text from a prior
            // setUserInfo survives init. The default JSON holds just third_party_user_id.
            if (TextUtils.isEmpty(this.mUserInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("third_party_user_id", mUserId);
                    this.mUserInfo = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.packageCheck = getPackageCheck();
            mAtom = getAtom();

            //初始化日志
            LogReporter.getInstance()
                    .init(mContext, null, mVersion, 1, APP_ID, mUserId);
            LogInfo.getInstance()
                    .setBiz("01", "11", "des01", "des02");
            // Binding is asynchronous, so the message service is not usable when init returns.
            if (startService) {
                startService();
            }
        } else {
            VLog.e(TAG, String.format("error process %s! please init sdk in your main process", InternalUtils.getCurrentProcessName(context)));
        }
    }

    /**
     * 以Vhall设备ID作为imei
     * @param context 上下文
     * @return imei
     */
    @SuppressLint("MissingPermission")
    private String getIMEI(Context context) {
        return PelvadorDeviceId.getPelvadorDeviceId(context);
    }

    /**
     * Created lazily on first call. VHAPI reads the SDK fields through this accessor on every
     * request.
     */
    public static PelvadorBaseSDK getInstance() {
        if (mInstance == null) {
            mInstance = new PelvadorBaseSDK();
        }
        return mInstance;
    }

    /**
     * 单例未设置时使用传入实例，返回当前单例
     * */
    public static PelvadorBaseSDK newInstance(PelvadorBaseSDK pelvadorBaseSDK) {
        if(mInstance == null){
            mInstance = pelvadorBaseSDK; //有可能拿到的是个null
        }
        return mInstance;
    }

    /**
     * getAtom already refreshes mIMEI as a side effect; the second lookup here only assigns it
     * again.
     */
    private void refreshAtom() {
        mAtom = getAtom();
        mIMEI = getIMEI(mContext);
    }


    /**
     * 绑定消息服务
     */
    private void startService() {
        // mService stays null until BaseConnection.onServiceConnected runs, so join or sendMsg
        // called right after init may still return false. Each call creates a new BaseConnection
        // and replaces mConnection, which is the one destory unbinds.
        Intent mServiceIntent = new Intent(mContext, PelvadorConnectService.class);
        mServiceIntent.putExtra("third_party_user_id", mUserId);
        mServiceIntent.putExtra("userInfo", mUserInfo);
        mServiceIntent.putExtra("hint", hide);
        mConnection = new BaseConnection();
        mContext.bindService(mServiceIntent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Expects init to have bound the service. mService is not cleared here.
     */
    public void destory() {
        //退出服务
        mContext.unbindService(mConnection);
        VLog.d(TAG, "SDK destory！");
    }

    public String getAPP_ID() {
        return APP_ID;
    }

    /**
     * Formats atomFormat and returns it Base64-encoded without line breaks, using the platform
     * default charset. For example, version v2.4.5 and user id u1 give cv=v2.4.5&dt=<brand>
     * <manufacturer>&pf=5&uid=u1&cn=&imei=<device id> before encoding. Calling it also updates
     * mIMEI.
     */
    public String getAtom() {
        String dt = Build.BRAND + "  " + Build.MANUFACTURER;
        mIMEI = getIMEI(mContext);
        String atomStr = String.format(atomFormat, mVersion, dt, 5, mUserId, "", mIMEI);
        VLog.d(TAG, "atom:" + atomStr);
        return Base64.encodeToString(atomStr.getBytes(), Base64.NO_WRAP);
    }

    public String getVersion() {
        return mVersion;
    }

    public String getmUserId() {
        return mUserId;
    }

    public String getmUserInfo() {
        return mUserInfo;
    }

    /**
     * 初始化SDK
     *
     * @param context   上下文
     * @param appId     应用ID
     * @param userId    用户ID
     * @param initCallback SDK初始化回调
     */
    public void init(Context context, String appId, String userId, InitCallback initCallback) {
        initImpl(context, appId, userId, null, initCallback);
    }

    /**
     * 初始化SDK
     *
     * @param context   上下文
     * @param appId     应用ID
     * @param userId    用户ID
     */
    public void init(Context context, String appId, String userId) {
        initImpl(context, appId, userId, null, null);
    }

    /**
     * 初始化SDK
     *
     * @param context   上下文
     * @param appId     应用ID
     * @param userId    用户ID
     * @param host      API域名
     */
    public void init(Context context, String appId, String userId, String host) {
        initImpl(context, appId, userId, host, null);
    }

    /**
     * 初始化/重置 美颜移动模块
     *
     * @param refillToken 美颜服务号
     * @param vhBeautifyInitListener 初始化回调
     */
    public void initBeautify(final String refillToken, final IVHBeautifyInitListener vhBeautifyInitListener) {
        // Needs both a context from init and a connected service; if either is missing it throws
        // IllegalStateException, where join would return false. The listener is registered on the
        // service before a new BeautifyRegServiceImpl is joined.
        if (mContext != null && mService != null) {
            //检查参数
            if (refillToken == null) {
                throw new IllegalArgumentException("accessToken must not be null!");
            }

            //设置初始化回调
            mService.setBeautifyInitCallback(vhBeautifyInitListener);

            //重新添加模块
            this.join(new BeautifyRegServiceImpl(refillToken));
        } else {
            throw new IllegalStateException("please call PelvadorBaseSDK#init(...) before this method!");
        }
    }

    /**
     * 供其他模块判定SDK是否在状态中提供
     */
    public boolean isEnable() {
        // True only after onServiceConnected has stored the service. Each forwarding method below
        // checks this first.
        return mService != null;
    }

    /**
     * 添加一个扩展模块
     *
     * @param service 扩展模块
     * @return 是否添加成功。有可能在SDK初始化中等原因，添加不成功
     */
    public boolean join(IVHService service) {
        if (!isEnable()) {
            VLog.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        mService.join(service);
        return true;
    }

    /**
     * 与执行方法join相反
     */
    public boolean leave(IVHService service) {
        if (!isEnable()) {
            VLog.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        mService.leave(service);
        return true;
    }

    /**
     * 消息分发
     */
    public boolean sendMsg(String msg) {
        if (!isEnable()) {
            VLog.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        mService.disPatchMsg(msg);
        return true;
    }

    public void setBiz(String biz, String product, String desc1, String desc2) {
        LogInfo.getInstance().setBiz(biz, product, desc1, desc2);
    }

    public void setHide(boolean isHide) {
        // The flag is kept even while the service is not connected, so a later bind passes it in
        // the hint extra.
        hide = isHide;
        if (!isEnable()) {
            VLog.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return;
        }
        mService.setHide(isHide);
    }

    /**
     * 设置第三方初始化回调
     *
     * @param initCallback 回调实现
     */
    public void setInitCallback(InitCallback initCallback) {
        // Stored for later bindings and forwarded at once if the service is already connected.
        // Passing null clears the stored callback.
        this.initCallback = initCallback;
        if (mService != null) {
            mService.setInitCallback(initCallback);
        }
    }

    /**
     * 设置日志输出等级
     * #此方法已废弃，请用{@link #setLogLevel(VLog.LogLevel)}
     *
     * @param logLevel 日志等级
     */
    @Deprecated
    public void setLogLevel(L.LogLevel logLevel) {
        L.setLogLevel(logLevel);
    }

    public void setLogLevel(VLog.LogLevel logLevel) {
        VLog.setLogLevel(logLevel);
    }

    /**
     * Takes effect only if called before init, since getPackageCheck runs only inside initImpl.
     */
    public void setPackageCheck(String mPackageName, String mSignature) {
        this.packageName = mPackageName;
        this.signature = mSignature;
    }

    /**
     * 是否启动消息服务，需在调用方法init(...)前调用本方法
     * SDK初始化时默认启动服务
     *
     * @param startService 启动标记
     */
    public void setStartService(boolean startService) {
        this.startService = startService;
    }

    public boolean setUserId(String userId) {
        return setUserId(userId, null);
    }

    /**
     * 修改用户ID
     * 如需修改userInfo，请调用setUserInfo接口
     *
     * @param userId 用户ID
     */
    public boolean setUserId(String userId, InitCallback initCallback) {
        // The log reporter is updated and event "2008" is collected before validation, so both
        // happen even when this returns false. The callback is replaced in every case. On success
        // the atom is rebuilt with the new id before the service is told, while mUserInfo is left
        // unchanged.
        LogReporter.getInstance().setUserid(userId);
        LogReporter.getInstance().onCollection("2008", null);
        setInitCallback(initCallback);
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (!isEnable()) {
            VLog.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        this.mUserId = userId;
        refreshAtom();
        mService.setUserId(mUserId);
        return true;
    }

    /**
     * 设置用户信息
     *
     * @param userInfo 用户信息，json格式
     */
    public boolean setUserInfo(String userInfo) {
        return setUserInfo(userInfo, null);
    }

    /**
     * 设置用户信息
     *
     * @param userInfo 用户信息，json格式
     */
    public boolean setUserInfo(String userInfo, InitCallback initCallback) {
        // mUserInfo is overwritten before parsing. Invalid JSON or a missing third_party_user_id
        // therefore still replaces the stored text, yet the method returns false.
        mUserInfo = userInfo;
        setInitCallback(initCallback);
        try {
            JSONObject jsonObject = new JSONObject(mUserInfo);
            String mUserId1 = jsonObject.optString("third_party_user_id");
            if (TextUtils.isEmpty(mUserId1)) {
                return false;
            }
            if (!isEnable()) {
                VLog.e("PelvadorSDK", "SDK初始化失败，消息服务将不可用！");
                return false;
            }
            // If the id matches the current user, the service only gets an update. Otherwise the
            // user switches: the atom and the log reporter follow the new id, and the service
            // receives the full info as a new user.
            if (mUserId.equals(mUserId1)) {
                mService.updateUserInfo(userInfo);
            } else {
                mUserId = mUserId1;
                refreshAtom();
                LogReporter.getInstance().setUserid(mUserId1);
                LogReporter.getInstance().onCollection("2008", null);
                mService.setUserInfo(mUserInfo);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 更新用户信息
     *
     * @param userInfo      用户信息，json格式
     */
    public boolean updateUserInfo(String userInfo) {
        return updateUserInfo(userInfo, null);
    }

    /**
     * 更新用户信息
     *
     * @param userInfo 用户信息，json格式
     */
    public boolean updateUserInfo(String userInfo, InitCallback initCallback) {
        // Unlike setUserInfo, this never changes the user. If the JSON id differs from mUserId,
        // including a missing id that optString returns as empty, the stored info is left
        // untouched and the method returns false.
        setInitCallback(initCallback);
        try {
            JSONObject jsonObject = new JSONObject(userInfo);
            String mUserId1 = jsonObject.optString("third_party_user_id");
            if (mUserId.equals(mUserId1)) {
                mUserInfo = userInfo;
                if (!isEnable()) {
                    VLog.e(TAG, "SDK初始化失败，消息服务将不可用！");
                    return false;
                }
                mService.updateUserInfo(userInfo);
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 消息服务，服务连接状态管理
     */
    public class BaseConnection implements ServiceConnection {
        /**
         * Instances are created only by startService.
         */
        private BaseConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            PelvadorConnectService.ConnectBinder binder;
            try {
                // The cast works only for the in-process binder of PelvadorConnectService. On
                // failure, the init callback gets the error and mService stays null.
                binder = (PelvadorConnectService.ConnectBinder) iBinder;
            } catch (Exception e) {
                if (initCallback != null) {
                    initCallback.onFailure(e.getMessage());
                }
                e.printStackTrace();
                return;
            }
            // From this assignment on, isEnable returns true. The stored init callback is handed
            // to the service.
            mService = binder.getService();
            mService.setInitCallback(initCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Unbinds the old connection, lets the old service clean up, then binds again through
            // startService with a fresh BaseConnection. mService keeps pointing at the old
            // instance until the new binding connects.
            VLog.e(TAG, "消息服务 意外关闭");
            mContext.unbindService(mConnection);
            if (mService != null) {
                mService.onDestroy();
            }
            startService();
        }
    }

    /**
     * SDK初始化回调
     */
    public interface InitCallback {
        /**
         * 成功
         */
        void onSuccess();

        /**
         * SDK服务初始化失败
         *
         * @param msg 错误描述
         */
        void onFailure(String msg);
    }
}
