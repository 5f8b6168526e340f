package com.squareup.unitselection

import com.squareup.server.account.status.MerchantUnit

/**
 * Starts the unit selection flow: the units (locations) to choose from, the tokens of those chosen
 * so far and the token of the unit signed in.
 */
data class UnitSelectionProps(
  val units: List<MerchantUnit>,
  val selectedUnitTokens: Set<String>,
  val currentUnitToken: String
)
