// Stand-in for the Tencent IM SDK's V2TIMGroupAtInfo: marks an unread group message that mentions the user.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
}
