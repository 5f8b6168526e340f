package com.squareup.setupguide

/**
 * Used to share whether or not the setup guide has been dismissed.
 */
interface SetupGuideDismissal {
  /**
   * Shared state telling callers whether the setup guide has been dismissed.
   */
  val isDismissed: Boolean

  fun dismiss()
}
