/*
 * As a CrashAdditionalLogger, turns each crash into a Java crash event and hands it to analytics
 * through logCrashSync.
 */
package com.squareup.log;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.v1.CrashEvent;
import com.squareup.crash.CrashAdditionalLogger;

import javax.inject.Inject;

public class EventStreamCommonCrashLogger implements CrashAdditionalLogger {
  private final Analytics analytics;

  @Inject
  EventStreamCommonCrashLogger(Analytics analytics) {
    this.analytics = analytics;
  }

  @Override
  public void addLogs(Throwable throwable) {
    analytics.logCrashSync(CrashEvent.posJavaCrash(throwable));
  }
}
