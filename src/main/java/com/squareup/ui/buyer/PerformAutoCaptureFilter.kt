package com.squareup.ui.buyer

import com.squareup.autocapture.PerformAutoCapture
import io.reactivex.functions.Predicate

/**
 * Lets each [PerformAutoCapture] event through once: the replay of an event already let through
 * (on a new subscription to the subject holding it) is dropped, one not yet seen passes.
 */
class PerformAutoCaptureFilter : Predicate<PerformAutoCapture> {
  private var lastPassed: PerformAutoCapture? = null

  override fun test(event: PerformAutoCapture): Boolean {
    if (event === lastPassed) return false
    lastPassed = event
    return true
  }
}
