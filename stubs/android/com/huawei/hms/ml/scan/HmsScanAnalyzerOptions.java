// Stand-in for com.huawei.hms.ml.scan.HmsScanAnalyzerOptions (Huawei HMS ScanKit, not on Maven Central): which code
// types a scan looks for (the stand-in decodes QR codes).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int scanTypes;

    private HmsScanAnalyzerOptions(int scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {
        private int scanTypes = HmsScan.ALL_SCAN_TYPE;

        public Creator setHmsScanTypes(int type) {
            scanTypes = type;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes);
        }
    }
}
