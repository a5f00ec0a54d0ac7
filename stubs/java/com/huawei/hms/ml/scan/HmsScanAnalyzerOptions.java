// Stand-in for the Huawei scan kit's HmsScanAnalyzerOptions: which code types a scan looks for.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int scanType;

    HmsScanAnalyzerOptions(int scanType) {
        this.scanType = scanType;
    }

    public static class Creator {
        private int scanType = HmsScanBase.ALL_SCAN_TYPE;

        public Creator setHmsScanTypes(int type) {
            scanType = type;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanType);
        }
    }
}
