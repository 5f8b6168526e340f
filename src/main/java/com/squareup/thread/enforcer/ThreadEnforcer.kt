package com.squareup.thread.enforcer

/**
 * Checks that code runs on (or off) one thread, the [targetThread]. Failing checks throw
 * [IllegalStateException].
 */
fun interface ThreadEnforcer {
  fun targetThread(): Thread

  fun isTargetThread(): Boolean = Thread.currentThread() === targetThread()

  /** Throws unless called on the target thread. */
  fun confine() {
    confine("Expected to run on ${targetThread().name}, not on ${Thread.currentThread().name}")
  }

  fun confine(message: String) {
    check(isTargetThread()) { message }
  }

  /** Throws when called on the target thread. */
  fun forbid() {
    forbid("Must not run on ${targetThread().name}")
  }

  fun forbid(message: String) {
    check(!isTargetThread()) { message }
  }
}
