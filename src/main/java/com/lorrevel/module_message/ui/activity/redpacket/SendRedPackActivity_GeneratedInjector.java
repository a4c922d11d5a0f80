/*
 * Declares the single method that injects members into a SendRedPackActivity.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

public interface SendRedPackActivity_GeneratedInjector {
  void injectSendRedPackActivity(SendRedPackActivity sendRedPackActivity);
}
