/*
 * Turns the job library's log calls into analytics events, but only while the Mortar scope it
 * belongs to is alive. Entering the scope adds it to the library's global logger list through
 * JobConfig, and exiting removes it. Errors and most warnings become BackgroundJobLog events.
 * Everything else is at most written to logcat.
 */
package com.squareup.backgroundjob.log;

import android.util.Log;

import com.evernote.android.job.JobConfig;
import com.evernote.android.job.util.JobLogger;
import com.squareup.analytics.Analytics;

import java.util.Locale;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Forwards warnings and errors from the job library to analytics.
 */
public class BackgroundJobLogger implements JobLogger, Scoped {
  /**
   * A compile-time switch: while it is false, the default branch writes nothing at all.
   */
  private static final boolean VERBOSE_LOGGING = false;

  private final Analytics analytics;

  @Inject BackgroundJobLogger(Analytics analytics) {
    this.analytics = analytics;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    JobConfig.addLogger(this);
  }

  @Override
  public void onExitScope() {
    JobConfig.removeLogger(this);
  }

  @Override
  public void log(int priority, String tag, String message, Throwable t) {
    switch (priority) {
      case android.util.Log.ERROR:
        analytics.logEvent(new BackgroundJobLog(priority, tag, message, t));
        break;
      case android.util.Log.WARN:
        // Warnings whose message starts with "Job requires" skip analytics. They fall through to
        // the default branch, so they reach logcat only when VERBOSE_LOGGING is on.
        if (!message.startsWith("Job requires")) {
          analytics.logEvent(new BackgroundJobLog(priority, tag, message, t));
          break;
        } // else fall through
      default:
        if (VERBOSE_LOGGING) Log.d("JobManager", formattedMessage(tag, message, t));
    }
  }

  private String formattedMessage(String tag, String message, Throwable t) {
    return String.format(Locale.US, "BACKGROUND_JOB -> tag=%s. %s \n%s", tag, message,
        Log.getStackTraceString(t));
  }
}
