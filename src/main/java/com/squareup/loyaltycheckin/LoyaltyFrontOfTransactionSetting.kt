package com.squareup.loyaltycheckin

import io.reactivex.Observable

/** The seller's setting to ask buyers to check in to loyalty at the start of a transaction. */
interface LoyaltyFrontOfTransactionSetting {
  /** The setting's value, each time it changes. */
  val valuesStream: Observable<Boolean>

  /** Whether the feature behind the setting is on for this merchant. */
  fun featureFlagOn(): Boolean

  /** The setting's current value. */
  val value: Boolean

  /** Changes the setting on this device. */
  fun setValueLocally(enabledLocally: Boolean)
}
