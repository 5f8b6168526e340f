package com.squareup.activity

import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import javax.inject.Inject

/**
 * Whether the enhanced history's lists are live (the Activity applet's scope is entered). Updates
 * made while they are not are dropped: the lists load afresh from the server on the next entry.
 */
class ActiveUpdateTracker @Inject constructor(
  @Main private val mainThread: ThreadEnforcer
) {
  private var active = false

  val isActive: Boolean
    get() {
      mainThread.confine()
      return active
    }

  fun start() {
    mainThread.confine()
    active = true
  }

  fun stop() {
    mainThread.confine()
    active = false
  }
}
