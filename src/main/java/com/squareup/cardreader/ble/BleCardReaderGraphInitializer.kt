package com.squareup.cardreader.ble

import com.squareup.cardreader.CardReaderFactory
import timber.log.Timber

/** Starts and stops a Bluetooth LE reader's graph by starting and stopping its backend listener. */
class BleCardReaderGraphInitializer(
  private val bleBackendListenerV2: BleBackendListenerV2,
  private val bleConnectType: BleConnectType
) : CardReaderFactory.CardReaderGraphInitializer {
  override fun initialize() {
    Timber.tag("BleCardReaderGraph").d("Starting (%s)", bleConnectType)
    bleBackendListenerV2.initialize()
  }

  override fun destroy() {
    bleBackendListenerV2.destroy()
  }
}
