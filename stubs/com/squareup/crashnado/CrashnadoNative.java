// Stand-in for the maker's native crash reporter library (Crashnado): its deliberate crash, for
// diagnostics, as a thrown error since there is no native code here.
package com.squareup.crashnado;

public final class CrashnadoNative {
  private CrashnadoNative() {
  }

  /** Crashes the process on purpose. */
  public static void crash() {
    throw new IllegalStateException("Deliberate native crash");
  }
}
