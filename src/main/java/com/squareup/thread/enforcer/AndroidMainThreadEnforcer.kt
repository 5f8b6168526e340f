package com.squareup.thread.enforcer

import android.os.Looper

/** Enforces Android's main thread, the thread of the main looper. */
object AndroidMainThreadEnforcer : ThreadEnforcer {
  override fun targetThread(): Thread = Looper.getMainLooper().thread

  /** Throws [IllegalStateException] unless called on the main thread. */
  @JvmStatic fun checkMainThread() {
    confine("Must be called on the main thread, not on ${Thread.currentThread().name}")
  }
}

/** Throws [IllegalStateException] unless called on the main thread. */
fun checkMainThread() = AndroidMainThreadEnforcer.checkMainThread()
