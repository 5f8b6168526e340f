package com.squareup.connectedperipherals

import com.squareup.cashdrawer.CashDrawerTracker
import javax.inject.Inject

/** The cash drawers available now, by name; how each is connected isn't known here. */
class ConnectedCashDrawersLoggingProvider @Inject constructor(
  private val cashDrawerTracker: CashDrawerTracker
) : ConnectedPeripheralsLoggingProvider {
  override fun getConnectedPeripherals(): List<ConnectedPeripheralData> =
    cashDrawerTracker.getAvailableCashDrawers().map { drawer ->
      ConnectedPeripheralData(
        connectionType = ConnectedPeripheralType.UNKNOWN,
        deviceType = "cash_drawer",
        manufacturer = null,
        model = drawer.name,
        uniqueId = null
      )
    }
}
