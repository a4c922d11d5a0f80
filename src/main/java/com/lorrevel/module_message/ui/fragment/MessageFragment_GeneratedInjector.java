/*
 * Declares a single method that injects dependencies into a MessageFragment.
 */
package com.lorrevel.module_message.ui.fragment;

public interface MessageFragment_GeneratedInjector {
  void injectMessageFragment(MessageFragment messageFragment);
}
