/*
 * Builds the user-facing strings for BLE card reader pairing screens by filling Phrase string
 * templates with a reader's name and a serial number taken from that name. Each template is then
 * evaluated against the injected Application's resources. Four title and message variants share
 * one private helper. The confirmation content fills only the serial number.
 */
package com.squareup.cdx.blepairing

import android.app.Application
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cdx.blepairing.LastFourDigits.getLastDigitsAsSerialNumber
import com.squareup.ui.model.resources.PhraseModel
import javax.inject.Inject

class CardReaderMessages @Inject constructor(
  val application: Application
) {
  fun getScanResultRowTitle(bleCardreaderIdentifier: BleCardreaderIdentifier): String =
      getNameSerialNumMessage(bleCardreaderIdentifier.name, R.string.pairing_list_row_text)

  fun getProgressTitle(bleCardreaderIdentifier: BleCardreaderIdentifier): String =
      getNameSerialNumMessage(bleCardreaderIdentifier.name, R.string.pairing_progress_title)

  fun getPairingFailureMessage(bleCardreaderIdentifier: BleCardreaderIdentifier): String =
      getNameSerialNumMessage(bleCardreaderIdentifier.name, R.string.ble_pairing_failed_message)

  fun getConfirmationTitle(bleCardreaderIdentifier: BleCardreaderIdentifier): String =
      getNameSerialNumMessage(bleCardreaderIdentifier.name, R.string.pairing_confirmation_title)

  /**
   * This template has only a serial_number placeholder, so the name is used only to work out the
   * digits.
   */
  fun getConfirmationContent(bleCardreaderIdentifier: BleCardreaderIdentifier): String =
      PhraseModel(R.string.pairing_confirmation_message)
          .with("serial_number", getLastDigitsAsSerialNumber(bleCardreaderIdentifier.name))
          .evaluate(application)
          .toString()

  private fun getNameSerialNumMessage(
    name: String?,
    resId: Int
  ): String = PhraseModel(resId)
      .with("name", name ?: "")
      .with("serial_number", getLastDigitsAsSerialNumber(name))
      .evaluate(application)
      .toString()
}
