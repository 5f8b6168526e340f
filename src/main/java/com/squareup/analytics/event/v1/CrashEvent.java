/*
 * Turns a Throwable into a CRASH event stream record holding its class name, message, root cause
 * and an out-of-memory flag. Two further flags, is_bran and is_native_crash, are set by one of
 * four static factories, one for each combination.
 */
package com.squareup.analytics.event.v1;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.util.Throwables;

public class CrashEvent extends EventStreamEvent {

  public final String error_class;
  public final String error_message;
  public final String root_cause;
  public final boolean is_oom;
  public final boolean is_bran;
  public final boolean is_native_crash;

  /**
   * Both constants are true, and the factories pass their negation to mean false. For example,
   * posJavaCrash passes false for is_bran and !IS_NATIVE_CRASH for is_native_crash.
   */
  protected static final boolean IS_BRAN = true;
  protected static final boolean IS_NATIVE_CRASH = true;

  public static CrashEvent posJavaCrash(Throwable t) {
    return new CrashEvent(t, false, !IS_NATIVE_CRASH);
  }

  public static CrashEvent posNativeCrash(Throwable t) {
    return new CrashEvent(t, false, IS_NATIVE_CRASH);
  }

  public static CrashEvent branJavaCrash(Throwable t) {
    return new CrashEvent(t, IS_BRAN, !IS_NATIVE_CRASH);
  }

  public static CrashEvent branNativeCrash(Throwable t) {
    return new CrashEvent(t, IS_BRAN, IS_NATIVE_CRASH);
  }

  protected CrashEvent(Throwable e, boolean is_bran, boolean is_native) {
    super(EventStream.Name.CRASH, "Crash Event: Uncaught Exception");
    // e must be non-null, because getClass throws on null. error_message can be null when the
    // throwable has no message.
    this.error_class = e.getClass().getName();
    this.error_message = e.getLocalizedMessage();
    this.root_cause = Throwables.getRootCauseAsExceptionString(e);
    this.is_oom = Throwables.matches(OutOfMemoryError.class, e);
    this.is_bran = is_bran;
    this.is_native_crash = is_native;
  }
}
