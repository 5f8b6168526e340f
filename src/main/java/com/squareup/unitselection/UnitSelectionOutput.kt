package com.squareup.unitselection

import com.squareup.server.account.status.MerchantUnit

/**
 * How the unit selection flow ends: with a new choice of units, or left without one.
 */
sealed class UnitSelectionOutput {
  data class UnitSelectionChanged(val units: List<MerchantUnit>) : UnitSelectionOutput()

  object Cancelled : UnitSelectionOutput()
}
