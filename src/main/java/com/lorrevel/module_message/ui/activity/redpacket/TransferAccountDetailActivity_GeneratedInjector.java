/*
 * Declares the single method that injects members into a TransferAccountDetailActivity.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

public interface TransferAccountDetailActivity_GeneratedInjector {
  void injectTransferAccountDetailActivity(
      TransferAccountDetailActivity transferAccountDetailActivity);
}
