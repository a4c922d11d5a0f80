/*
 * Declares the single method that injects members into a TransferAccountActivity.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

public interface TransferAccountActivity_GeneratedInjector {
  void injectTransferAccountActivity(TransferAccountActivity transferAccountActivity);
}
