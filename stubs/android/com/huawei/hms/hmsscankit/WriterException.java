// Stand-in for com.huawei.hms.hmsscankit.WriterException (Huawei HMS ScanKit, not on Maven Central):
// a code picture could not be built.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
