/*
 * Sends a JSON string as a POST body over the connection chosen by
 * BaseHttpConnection.selectConnection and returns the response text. It returns a bare String, not
 * a VHNetResponse: the body for 200, and null for any other status or for an IOException, so
 * callers cannot tell those cases apart.
 */
package com.pelvador.httpclient.impl;

import android.text.TextUtils;

import com.pelvador.httpclient.core.BaseHttpConnection;
import com.pelvador.httpclient.core.IVHNetRequestConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;

final class VHPostJsonNetWork {
    private IVHNetRequestConfig ivhNetConfig;

    public VHPostJsonNetWork(IVHNetRequestConfig config) {
        ivhNetConfig = config;
    }

    public String postJson(String url, String jsonParams) {
        try {
            HttpURLConnection httpURLConnection = BaseHttpConnection.selectConnection(url, ivhNetConfig).getHttpConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            //请求不使用缓存
            httpURLConnection.setUseCaches(false);
            // TextUtils.isEmpty is true for null and for "", so neither writes a body or a
            // Content-Length.
            if (!TextUtils.isEmpty(jsonParams)) {
                // The platform default charset encodes the text; Content-Length counts bytes, so
                // non-ASCII characters add more than one each.
                byte[] data = jsonParams.getBytes();
                httpURLConnection.setRequestProperty(BaseHttpConnection.CONTENT_LENGTH, String.valueOf(data.length));
                OutputStream outputStream = httpURLConnection.getOutputStream();
                outputStream.write(data);
                outputStream.flush();
                outputStream.close();
            }
            // Sends the request if nothing was written and blocks until the server replies.
            int code = httpURLConnection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                // Line terminators are dropped, so pretty-printed JSON arrives joined into a
                // single line.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();
                br.close();
                return sb.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
            e.getMessage();
        }
        // Reached for both a non-200 status and a caught IOException.
        return null;
    }
}
