// Stand-in for the Huawei scan kit's WriterException (the QR scanner SDK needs a device; see README).
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
