package com.squareup.consent

import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps track of if a user has interacted with the consent banner.
 */
interface ConsentBannerHistory {
  /**
   * Informs the app of whether the user has interacted with the consent banner.
   */
  val hasInteractionWithBanner: StateFlow<Boolean>

  /**
   * Cues the app that this device has had a user interact with the consent banner.
   */
  fun recordInteractionWithBanner()
}
