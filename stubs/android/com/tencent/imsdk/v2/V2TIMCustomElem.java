// Stand-in for the Tencent IM SDK's V2TIMCustomElem: the payload (JSON, UTF-8) of a custom message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMCustomElem implements Serializable {
    byte[] data;

    public byte[] getData() {
        return data;
    }
}
