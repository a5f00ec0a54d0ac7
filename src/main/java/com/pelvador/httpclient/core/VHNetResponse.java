/*
 * Holds a request's outcome: body text, error message and HTTP status code. The Builder's build()
 * returns a view that reads the builder's fields live.
 */
package com.pelvador.httpclient.core;

public interface VHNetResponse {

    String getResult();

    String getErrorMessage();

    int getResponseCode();

    boolean isOk();

    /**
     * Unset fields stay null or 0, so a response built without a code reports isOk() as false.
     */
    static class Builder {
        String result;
        int code;
        String errorMsg;

        public Builder setResult(String result) {
            this.result = result;
            return this;
        }

        public Builder setErrorMessage(String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public Builder setResponseCode(int code) {
            this.code = code;
            return this;
        }

        public VHNetResponse build() {
            return new VHNetResponse() {
                @Override
                public String getResult() {
                    return result;
                }

                @Override
                public String getErrorMessage() {
                    return errorMsg;
                }

                @Override
                public int getResponseCode() {
                    return code;
                }

                @Override
                public boolean isOk() {
                    // Only exactly 200 counts; 201 or 204 give false.
                    return code == 200;
                }
            };
        }
    }
}
