/*
 * Maps each printer the tracker reports as available into a logging record, checking the tracker
 * again on every call.
 */
package com.squareup.connectedperipherals

import com.squareup.printers.ConnectionType
import com.squareup.printers.HardwarePrinterTrackerV2
import javax.inject.Inject

/** The printers available now, with their connection, maker, model and id. */
class ConnectedPrintersLoggingProvider @Inject constructor(
  private val hardwarePrinterTracker: HardwarePrinterTrackerV2
) : ConnectedPeripheralsLoggingProvider {
  override fun getConnectedPeripherals(): List<ConnectedPeripheralData> =
    hardwarePrinterTracker.availablePrinters().map { printer ->
      val info = printer.hardwareInfo
      // BT maps to BLUETOOTH and TCP to NETWORK; any other connection type gives UNKNOWN. The
      // unique id is the tracker's printer id, not a value from the hardware info.
      ConnectedPeripheralData(
        connectionType = when (info.connectionType) {
          ConnectionType.USB -> ConnectedPeripheralType.USB
          ConnectionType.BT -> ConnectedPeripheralType.BLUETOOTH
          ConnectionType.TCP -> ConnectedPeripheralType.NETWORK
          else -> ConnectedPeripheralType.UNKNOWN
        },
        deviceType = "printer",
        manufacturer = info.manufacturer,
        model = info.model,
        uniqueId = printer.id
      )
    }
}
