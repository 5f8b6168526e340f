package com.squareup.orderhub.settings

import io.reactivex.Observable

/**
 * Holds a preference for whether OrderHub quick actions are enabled or not.
 */
interface QuickActionsPreference {
  /**
   * Stream of the stored flag. The real implementation drops consecutive repeats.
   */
  val preferenceUpdated: Observable<Boolean>
  fun set(newValue: Boolean)
  fun isEnabled(): Boolean
}
