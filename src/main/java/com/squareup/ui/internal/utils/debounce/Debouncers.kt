package com.squareup.ui.internal.utils.debounce

import android.view.View

/**
 * Only performs something once until a runnable posted to the view has enabled it again.
 */
object Debouncers {
  @Volatile
  private var enabled = true

  private val enableAgain = Runnable { enabled = true }

  fun setEnabledForTesting(enabled: Boolean) {
    this.enabled = enabled
  }

  /** Returns true if we should do something, false if we shouldn't. */
  fun attemptPerform(view: View): Boolean {
    return if (enabled) {
      enabled = false
      // One flag serves every view, so all calls fail until this runnable runs on the view's
      // message queue.
      view.post(enableAgain)
      true
    } else {
      false
    }
  }
}
