package com.pelvador.httpclient.core;

import org.json.JSONObject;

import java.util.Map;

/**
 * One request for OKHttpUtils: form parameters make a form POST, else a JSON body a JSON POST,
 * else a GET of the url.
 */
public interface IVHRequest {

    String getUrl();

    Map<String, Object> getHeader();

    Map<String, String> getFormParams();

    String getPostJson();

    static class Builder {
        String url;
        Map<String, String> formParams;
        String postJson;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setJson(JSONObject json) {
            // A null json clears an earlier one, so the request becomes a form POST or a GET.
            this.postJson = json == null ? null : json.toString();
            return this;
        }

        public Builder addFormParas(Map<String, String> formParams) {
            // The map is kept by reference, not copied; later changes to it show in built
            // requests.
            this.formParams = formParams;
            return this;
        }

        public IVHRequest build() {
            // Copied to finals so later builder calls leave an already built request unchanged.
            final String url = this.url;
            final Map<String, String> formParams = this.formParams;
            final String postJson = this.postJson;
            return new IVHRequest() {
                @Override
                public String getUrl() {
                    return url;
                }

                @Override
                public Map<String, Object> getHeader() {
                    // Built requests never carry their own headers.
                    return null;
                }

                @Override
                public Map<String, String> getFormParams() {
                    return formParams;
                }

                @Override
                public String getPostJson() {
                    return postJson;
                }
            };
        }
    }
}
