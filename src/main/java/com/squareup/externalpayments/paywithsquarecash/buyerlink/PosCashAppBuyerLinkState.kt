/*
 * Tracks the buyer-link QR flow as loading, showing or failed, each tied to a transaction id.
 */
package com.squareup.externalpayments.paywithsquarecash.buyerlink

import okio.ByteString

internal sealed class PosCashAppBuyerLinkState {
  abstract val transactionId: String

  data class LoadingQr(override val transactionId: String) : PosCashAppBuyerLinkState()
  /**
   * Unlike ShowingQrScreen, this state holds non-null QR bytes.
   */
  data class ShowingQr(
    override val transactionId: String,
    val qrImageByteString: ByteString
  ) : PosCashAppBuyerLinkState()

  data class ErrorGettingQr(override val transactionId: String) : PosCashAppBuyerLinkState()
}
