/*
 * Single method for injecting dependencies into a GroupApplyManagerActivity instance.
 */
package com.lorrevel.module_message.ui.activity;

public interface GroupApplyManagerActivity_GeneratedInjector {
  void injectGroupApplyManagerActivity(GroupApplyManagerActivity groupApplyManagerActivity);
}
