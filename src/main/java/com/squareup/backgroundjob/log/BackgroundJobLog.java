/*
 * An analytics action event that records one log entry from the background-job library. It holds
 * the entry's priority, job tag, message and throwable, with the throwable rendered as a
 * stack-trace string.
 */
package com.squareup.backgroundjob.log;

import android.util.Log;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

public class BackgroundJobLog extends ActionEvent {
  public final int log_priority;
  public final String error_message;
  public final String stack_trace;
  public final String job_tag;

  public BackgroundJobLog(int log_priority, String job_tag, String error_message,
      Throwable throwable) {
    super(RegisterActionName.BACKGROUND_JOB_LOG);
    this.log_priority = log_priority;
    this.job_tag = job_tag;
    this.error_message = error_message;
    // The throwable is kept only as its formatted stack-trace text, not as the object.
    this.stack_trace = Log.getStackTraceString(throwable);
  }
}
