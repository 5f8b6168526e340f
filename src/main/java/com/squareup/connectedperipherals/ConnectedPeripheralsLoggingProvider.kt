package com.squareup.connectedperipherals

/** Lists the connected peripherals of one kind (card readers, printers...), on the main thread. */
interface ConnectedPeripheralsLoggingProvider {
  fun getConnectedPeripherals(): List<ConnectedPeripheralData>
}
