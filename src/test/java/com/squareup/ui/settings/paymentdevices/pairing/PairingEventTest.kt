package com.squareup.ui.settings.paymentdevices.pairing

import android.bluetooth.BluetoothDevice
import com.squareup.analytics.ReaderEventName.BLE_CONNECTION_FAILURE
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.WirelessConnection
import com.squareup.dipper.events.BleErrorType
import com.squareup.eventstream.v1.EventStream
import com.squareup.protos.client.bills.CardData
import org.junit.Assert.assertEquals
import org.junit.Test

class PairingEventTest {
  private fun connection(type: Int) = object : WirelessConnection {
    override fun getName() = "Reader 4321"
    override fun getAddress() = "00:11:22:33:44:55"
    override fun getType() = type
    override fun getBluetoothDevice(): BluetoothDevice? = null
  }

  @Test fun aFailedPairingIsLoggedWithTheReaderSerialAddressAndError() {
    val event = PairingEvent.eventBuilder(BLE_CONNECTION_FAILURE)
      .forWirelessConnection(connection(type = 2))
      .errorType(BleErrorType.UNABLE_TO_CREATE_BOND)
      .build()

    assertEquals(CardReaderInfo.ConnectionType.BLE, event.connectionType)
    assertEquals(CardData.ReaderType.R12, event.readerType)
    // The test expects type 2 to read as an R12 over BLE, and UNABLE_TO_CREATE_BOND to read as
    // "Failed to bond".
    assertEquals(
      "R12 BLE ${EventStream.Name.READER}: BLE Connection Attempt Failed; Failed to bond; " +
        "4321, 00:11:22:33:44:55",
      event.toString()
    )
  }

  @Test fun anUnknownDeviceTypeIsLoggedAsAnUnknownReaderWithNoError() {
    val event = PairingEvent.eventBuilder(BLE_CONNECTION_FAILURE)
      .forWirelessConnection(connection(type = 1))
      .build()

    // With no error type set, the error part and its separator are left out of the text entirely.
    assertEquals(
      "UNKNOWN UNKNOWN ${EventStream.Name.READER}: BLE Connection Attempt Failed; " +
        "4321, 00:11:22:33:44:55",
      event.toString()
    )
  }
}
