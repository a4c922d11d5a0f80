/*
 * Declares the single method that injects members into a SetGroupManagerActivity.
 */
package com.lorrevel.module_message.ui.activity.chat;

public interface SetGroupManagerActivity_GeneratedInjector {
  void injectSetGroupManagerActivity(SetGroupManagerActivity setGroupManagerActivity);
}
