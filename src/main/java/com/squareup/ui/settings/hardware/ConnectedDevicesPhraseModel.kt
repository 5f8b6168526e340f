/*
 * Turns a count of connected peripherals or enabled printer stations into a phrase model. Zero
 * gives null, one picks the singular string and any other count the plural, each filling the
 * "count" placeholder.
 */
package com.squareup.ui.settings.hardware

import com.squareup.settingsapplet.R
import com.squareup.ui.model.resources.PhraseModel

internal fun connectedDevicesPhraseModel(numConnected: Int): PhraseModel? = when (numConnected) {
  0 -> null
  1 -> PhraseModel(R.string.peripheral_connected_one)
    .with("count", numConnected.toString())
  else -> PhraseModel(R.string.peripheral_connected_many)
    .with("count", numConnected.toString())
}

internal fun enabledPrinterStationsPhraseModel(numEnabled: Int): PhraseModel? = when (numEnabled) {
  0 -> null
  1 -> PhraseModel(R.string.printer_station_enabled_one)
    .with("count", numEnabled.toString())
  else -> PhraseModel(R.string.printer_station_enabled_many)
    .with("count", numEnabled.toString())
}
