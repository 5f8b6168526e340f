/*
 * Maps account eligibility, the connected readers' capabilities, an NFC field flag and isHodor
 * onto a single NfcState.
 */
package com.squareup.readertenderpayment

import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_ECR_TAP
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_EXTERNAL_TAP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Inject

/** Works out the contactless state the select method screen shows from the connected readers. */
class NfcStateFactory @Inject constructor(
  private val settings: AccountStatusSettings
) {
  /**
   * Branches are tried in order and the first match wins. With an eligible account,
   * SUPPORTS_TAP_AND_HAS_SS, shouldEnableNfcField false, isHodor false and no other capability,
   * the result is DISABLED. Adding SUPPORTS_ECR_TAP makes it AVAILABLE_WITHOUT_TAP.
   */
  fun create(
    isHodor: Boolean,
    readerCapabilities: Set<ConnectedReaderCapabilities>,
    shouldEnableNfcField: Boolean
  ): NfcState = when {
    // Ineligibility overrides every reader capability and isHodor.
    !settings.paymentSettings.eligibleForSquareCardProcessing() -> NfcState.DISABLED
    shouldEnableNfcField && readerCapabilities.contains(SUPPORTS_TAP_AND_HAS_SS) -> NfcState.AVAILABLE
    isHodor ||
      readerCapabilities.contains(SUPPORTS_EXTERNAL_TAP_AND_HAS_SS) ||
      readerCapabilities.contains(SUPPORTS_ECR_TAP) -> NfcState.AVAILABLE_WITHOUT_TAP
    else -> NfcState.DISABLED
  }
}
