// Stand-in for TUIKit's ErrorMessageConverter: the stand-in IM's messages are already readable.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        return msg;
    }
}
