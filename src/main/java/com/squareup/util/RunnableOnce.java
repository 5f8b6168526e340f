package com.squareup.util;

/** A runnable whose work ({@link #runOnce()}) happens the first time it runs and never again. */
public abstract class RunnableOnce implements Runnable {
  private boolean ran;

  @Override public final void run() {
    if (ran) return;
    ran = true;
    runOnce();
  }

  protected abstract void runOnce();
}
