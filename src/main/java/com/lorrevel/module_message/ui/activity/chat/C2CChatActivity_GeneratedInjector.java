/*
 * Declares the single method that injects members into a C2CChatActivity.
 */
package com.lorrevel.module_message.ui.activity.chat;

public interface C2CChatActivity_GeneratedInjector {
  void injectC2CChatActivity(C2CChatActivity c2CChatActivity);
}
