/*
 * Sends one form POST over the HttpURLConnection chosen by BaseHttpConnection.selectConnection and
 * packs the outcome into a VHNetResponse. The parameters are encoded by FormUtils and written as
 * the body with an explicit Content-Length. Once the server answers, its status code is recorded,
 * but the body is read only for 200. An IOException is caught and its message stored instead of
 * being thrown.
 */
package com.pelvador.httpclient.impl;

import com.pelvador.httpclient.core.BaseHttpConnection;
import com.pelvador.httpclient.core.IVHNetRequestConfig;
import com.pelvador.httpclient.core.VHNetResponse;
import com.pelvador.httpclient.utils.FormUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

final class VHPostFormNetWork {
    private IVHNetRequestConfig ivhNetConfig;

    public VHPostFormNetWork(IVHNetRequestConfig config) {
        ivhNetConfig = config;
    }

    public VHNetResponse postForm(String url, Map<String, String> params) {
        final VHNetResponse.Builder builder = new VHNetResponse.Builder();
        try {
            HttpURLConnection httpURLConnection = BaseHttpConnection.selectConnection(url, ivhNetConfig).getHttpConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            // With a null or empty map no body or Content-Length is written; getResponseCode below
            // still sends the request.
            if (params != null && params.size() > 0) {
                String strParams = FormUtils.convertPostParams(params);
                // getBytes() uses the platform default charset, and the length is the byte count:
                // with a UTF-8 default "a=é" is 3 characters but 4 bytes.
                byte[] data = strParams.getBytes();
                // Must come before getOutputStream, because opening the stream commits the request
                // headers.
                httpURLConnection.setRequestProperty(BaseHttpConnection.CONTENT_LENGTH, String.valueOf(data.length));
                OutputStream outputStream = httpURLConnection.getOutputStream();
                outputStream.write(data);
                outputStream.flush();
                outputStream.close();
            }
            // Blocks until the server answers; non-200 codes are kept with a null result.
            int code = httpURLConnection.getResponseCode();
            builder.setResponseCode(code);
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine strips line terminators, so a body "a\nb" comes back as "ab".
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();
                br.close();
                builder.setResult(sb.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the result stays null and the code stays 0 unless getResponseCode had
            // already returned.
            builder.setErrorMessage(e.getMessage());
        }
        return builder.build();
    }
}
