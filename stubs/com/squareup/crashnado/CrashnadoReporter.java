// Stand-in for the maker's native crash reporter library (Crashnado): the reporter the app gives it.
package com.squareup.crashnado;

/** Receives what the native crash handler has to report. */
public interface CrashnadoReporter {
  void logCrashnadoState(String message);

  void reportCrash(Throwable error, String minidump);

  void failedToInstall(Throwable throwable);

  void preparingIllegalStack(String threadName);
}
