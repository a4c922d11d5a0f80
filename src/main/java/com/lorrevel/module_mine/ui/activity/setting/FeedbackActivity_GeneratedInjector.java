/*
 * Declares one method that injects a FeedbackActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.setting;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
