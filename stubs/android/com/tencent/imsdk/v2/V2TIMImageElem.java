// Stand-in for the Tencent IM SDK's V2TIMImageElem: an image message keeps the local path or uri of its picture.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMImageElem implements Serializable {
    String path;

    public String getPath() {
        return path;
    }
}
