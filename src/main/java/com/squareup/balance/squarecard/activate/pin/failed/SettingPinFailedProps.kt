package com.squareup.balance.squarecard.activate.pin.failed

/**
 * A Props class for [SettingPinFailedWorkflow]
 */
data class SettingPinFailedProps(
  val isWeakPasscode: Boolean
)
