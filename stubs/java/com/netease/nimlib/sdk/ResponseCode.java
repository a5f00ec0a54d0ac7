// Stand-in for the IM SDK's com.netease.nimlib.sdk.ResponseCode: the result codes the local stand-in answers with.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_UNLOGIN = 402;
    int RES_ENONEXIST = 404;
    int RES_EXCEPTION = 1000;
}
