package com.squareup.readertenderpayment

import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState

/** The connected readers' payment capabilities, their contactless state and the NFC field's. */
data class ReaderState(
  val readerCapabilities: Set<ConnectedReaderCapabilities>,
  val nfcState: NfcState,
  val nfcFieldEnabled: Boolean
)
