/*
 * A lazily created shared entry point that wraps a URL plus JSON or form parameters into an
 * IVHRequest and hands it to VHNetInternal, which runs it with OkHttp either blocking on the
 * caller's thread or with a callback. setGlobalConfig passes its config to OKHttpUtils, the same
 * helper VHNetInternal calls to create clients and build requests.
 */
package com.pelvador.httpclient.api;

import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHGlobalConfig;
import com.pelvador.httpclient.utils.OKHttpUtils;

import java.util.Map;

import org.json.JSONObject;

public class VHNetApi {

    private static VHNetApi api;

    /**
     * The first call creates the instance; the second null check inside the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static VHNetApi getNetApi() {
        if (api == null) {
            synchronized (VHNetApi.class) {
                if (api == null) {
                    api = new VHNetApi();
                }
            }
        }
        return api;
    }

    public String doGet(String url, Map<String, String> params) {
        return null;
    }

    /**
     * 同步请求JsonPost
     *
     * @param url        请求地址
     * @param jsonParams JSON请求参数
     * @return 请求结果字符串
     */
    public String doPost(String url, JSONObject jsonParams) {
        // Blocks the calling thread and returns the body text, or null when VHNetInternal catches
        // an IOException.
        return VHNetInternal.doPostImpl(new IVHRequest.Builder()
                .setUrl(url)
                .setJson(jsonParams)
                .build());
    }

    public String doPost(IVHRequest ivhRequest) {
        return VHNetInternal.doPostImpl(ivhRequest);
    }

    /**
     * Returns at once; the callback is reached later through ExecutorUtils.postUiThread, for both
     * success and failure.
     */
    public void doPost(IVHRequest ivhRequest, IVHNetCallback ivhNetCallback) {
        VHNetInternal.doPostImpl(ivhRequest, ivhNetCallback);
    }

    /**
     * 同步请求FormPost请求
     *
     * @param url        请求地址
     * @param formParams FormPost请求参数
     * @return 请求结果字符串
     */
    public String doPost(String url, Map<String, String> formParams) {
        // Same blocking path as the JSON overload, but the parameters are added as form fields
        // instead of a JSON body.
        return VHNetInternal.doPostImpl(new IVHRequest.Builder()
                .setUrl(url)
                .addFormParas(formParams)
                .build());
    }

    /**
     * 全局配置
     */
    public void setGlobalConfig(VHGlobalConfig vhGlobalConfig) {
        OKHttpUtils.setConfig(vhGlobalConfig);
    }
}
