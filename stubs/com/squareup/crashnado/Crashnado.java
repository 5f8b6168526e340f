// Stand-in for the maker's native crash reporter library (Crashnado): the calls the app makes,
// doing no native work. install() reports itself installed and calls back.
package com.squareup.crashnado;

/** Catches crashes of the native code and reports them. */
public interface Crashnado {
  /** Installs the native crash handler, then calls {@code listener} on the calling thread. */
  void install(CrashnadoListener listener);

  /** Readies the calling thread's stack for native code that may crash. */
  void prepareStack();

  /** Told when {@link #install} has finished. */
  interface CrashnadoListener {
    void onCrashnadoInstalled();
  }
}
