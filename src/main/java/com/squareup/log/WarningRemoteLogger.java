package com.squareup.log;

import com.squareup.crash.CrashReporter;
import com.squareup.logging.RemoteLogger;
import javax.inject.Inject;
import timber.log.Timber;

/** Reports each warning to the {@link CrashReporter}; a message goes to the log beside it. */
public final class WarningRemoteLogger implements RemoteLogger {
  private final CrashReporter crashReporter;

  @Inject public WarningRemoteLogger(CrashReporter crashReporter) {
    this.crashReporter = crashReporter;
  }

  @Override public void w(Throwable throwable) {
    crashReporter.warningThrowable(throwable);
  }

  @Override public void w(Throwable throwable, String message) {
    Timber.w(throwable, message);
    crashReporter.warningThrowable(throwable);
  }
}
