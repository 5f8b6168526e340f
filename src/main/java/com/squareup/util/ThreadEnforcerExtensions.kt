package com.squareup.util

import com.squareup.thread.enforcer.ThreadEnforcer
import timber.log.Timber

/** Logs, without throwing, when called off the enforcer's thread. */
fun ThreadEnforcer.logIfNotThread() {
  if (!isTargetThread()) {
    Timber.w(
        IllegalStateException("Expected ${targetThread().name}, on ${Thread.currentThread().name}"),
        "Called off the expected thread"
    )
  }
}
