/*
 * Turns each reader the hub holds into a logging record, reading the hub afresh per call; the
 * reader's connection type goes through toPeripheralType and its reader type gives the model.
 */
package com.squareup.connectedperipherals

import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderInfo
import javax.inject.Inject

/** The card readers the hub has now, with their kind, connection and serial number. */
class ConnectedCardReadersLoggingProvider @Inject constructor(
  private val cardReaderHub: CardReaderHub
) : ConnectedPeripheralsLoggingProvider {
  override fun getConnectedPeripherals(): List<ConnectedPeripheralData> =
    cardReaderHub.cardReaders.map { reader ->
      val info = reader.cardReaderInfo
      // Manufacturer stays null for every reader; model is null when the reader type is null.
      ConnectedPeripheralData(
        connectionType = info.connectionType.toPeripheralType(),
        deviceType = DEVICE_TYPE,
        manufacturer = null,
        model = info.readerType?.name,
        uniqueId = info.hardwareSerialNumber
      )
    }

  /**
   * A null connection type, and any type not listed below, become UNKNOWN, so no enum value is
   * left without a result.
   */
  private fun CardReaderInfo.ConnectionType?.toPeripheralType(): ConnectedPeripheralType =
    when (this) {
      CardReaderInfo.ConnectionType.AUDIO -> ConnectedPeripheralType.AUDIO
      CardReaderInfo.ConnectionType.BLE -> ConnectedPeripheralType.BLE
      CardReaderInfo.ConnectionType.BLUETOOTH -> ConnectedPeripheralType.BLUETOOTH
      else -> ConnectedPeripheralType.UNKNOWN
    }

  private companion object {
    const val DEVICE_TYPE = "card_reader"
  }
}
