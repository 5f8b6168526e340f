// Stand-in for the maker's native crash reporter library (Crashnado): no native handler is
// installed; the state changes are reported as the real one reports them.
package com.squareup.crashnado;

import android.content.Context;
import android.os.Looper;

public final class RealCrashnado implements Crashnado {
  private final CrashnadoReporter reporter;
  private volatile boolean installed;

  public RealCrashnado(Context context, CrashnadoReporter reporter) {
    this.reporter = reporter;
  }

  @Override public void install(CrashnadoListener listener) {
    if (!installed) {
      installed = true;
      reporter.logCrashnadoState("installed");
    }
    listener.onCrashnadoInstalled();
  }

  /** The main thread's stack belongs to the app; native work must run on threads of its own. */
  @Override public void prepareStack() {
    if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
      reporter.preparingIllegalStack(Thread.currentThread().getName());
    }
  }
}
