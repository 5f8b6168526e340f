package com.squareup.onboardingv2.internal

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A flag that can be read as set only once: [get] returns the current value and clears it, so a
 * latch made with `true` answers `true` to the first read and `false` to every later one.
 */
class SingleUseLatch(set: Boolean) {
  private val set = AtomicBoolean(set)

  fun get(): Boolean = set.getAndSet(false)
}
