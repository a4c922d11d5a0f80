/*
 * Declares the single method that injects members into a GroupManagerActivity.
 */
package com.lorrevel.module_message.ui.activity.chat;

public interface GroupManagerActivity_GeneratedInjector {
  void injectGroupManagerActivity(GroupManagerActivity groupManagerActivity);
}
