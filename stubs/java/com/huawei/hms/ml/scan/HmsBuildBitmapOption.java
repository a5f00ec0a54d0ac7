// Stand-in for the Huawei scan kit's HmsBuildBitmapOption: how a code image is drawn.
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public enum ErrorCorrectionLevel { L, M, Q, H }

    public final ErrorCorrectionLevel errorCorrection;
    public final int margin;
    public final int color;
    public final int backgroundColor;

    HmsBuildBitmapOption(Creator c) {
        errorCorrection = c.errorCorrection;
        margin = c.margin;
        color = c.color;
        backgroundColor = c.backgroundColor;
    }

    public static class Creator {
        private ErrorCorrectionLevel errorCorrection = ErrorCorrectionLevel.L;
        private int margin = 1;
        private int color = Color.BLACK;
        private int backgroundColor = Color.WHITE;

        public Creator setQRErrorCorrection(ErrorCorrectionLevel level) {
            errorCorrection = level;
            return this;
        }

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
