package com.squareup.unitselection

import com.squareup.server.account.status.MerchantUnit

/**
 * Receives the units (locations) the merchant chose in the unit selection flow.
 */
interface UnitSelectionOutputHandler {
  fun onUnitSelectionUpdated(units: List<MerchantUnit>)
}
