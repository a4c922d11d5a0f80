/*
 * Declares the single method that injects members into a RedPacketListManagerActivity.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

public interface RedPacketListManagerActivity_GeneratedInjector {
  void injectRedPacketListManagerActivity(RedPacketListManagerActivity redPacketListManagerActivity);
}
