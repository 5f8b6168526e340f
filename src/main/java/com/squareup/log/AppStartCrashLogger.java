package com.squareup.log;

import android.os.SystemClock;
import com.squareup.crash.CrashMetadata;
import javax.inject.Inject;
import javax.inject.Provider;
import tart.legacy.AppStart;

import static com.squareup.crash.CrashMetadata.Tab.APP;

/**
 * Adds how the process started to each crash report: how long it had been up since its start, and
 * its importance when it started; or why nothing was recorded. The start is read at crash time.
 */
public final class AppStartCrashLogger implements CrashMetadata.Client {
  private final Provider<AppStart> appStartProvider;

  @Inject public AppStartCrashLogger(Provider<AppStart> appStartProvider) {
    this.appStartProvider = appStartProvider;
  }

  @Override public void logCrashMetadata(Throwable throwable, CrashMetadata crashMetadata) {
    AppStart appStart = appStartProvider.get();
    if (appStart instanceof AppStart.AppStartData) {
      AppStart.AppStartData data = (AppStart.AppStartData) appStart;
      crashMetadata.set(APP, "processUptimeSinceStartMs",
          Long.toString(SystemClock.uptimeMillis() - data.getProcessStartUptimeMillis()));
      crashMetadata.set(APP, "startImportance", Integer.toString(data.getImportance()));
    } else if (appStart instanceof AppStart.NoAppStartData) {
      crashMetadata.set(APP, "appStart", ((AppStart.NoAppStartData) appStart).getReason());
    }
  }
}
