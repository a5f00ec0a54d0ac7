package com.pelvador.httpclient;

/**
 * The multipart body of a file post (VHNetWork.postFile). No network here sends one yet, so it
 * carries no parts.
 */
public class VHMultiPartBody {
}
