/*
 * Single no-argument callback for reacting to a group join application.
 */
package com.tencent.qcloud.tuikit.tuichat.interfaces;

public interface ApplyGroupEventListener {
     void onApplyJoinGroup();
}
