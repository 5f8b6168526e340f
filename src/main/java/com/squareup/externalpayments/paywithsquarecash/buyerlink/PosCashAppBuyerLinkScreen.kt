/*
 * Models the three screens of the Cash App buyer-link flow: loading, showing a QR code and error.
 * Every variant carries the tender amount due text and a back callback, so any of them can show
 * the amount and handle back.
 */
package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.ui.model.resources.TextModel
import okio.ByteString

internal sealed class PosCashAppBuyerLinkScreen {
  abstract val tenderAmountDue: TextModel<CharSequence>
  abstract val onBack: () -> Unit

  data class LoadingScreen(
    override val tenderAmountDue: TextModel<CharSequence>,
    override val onBack: () -> Unit
  ) : PosCashAppBuyerLinkScreen()

  /**
   * qrImageBytes defaults to null, so this screen can be built without image bytes, and readers of
   * it must handle null.
   */
  data class ShowingQrScreen(
    val qrImageBytes: ByteString? = null,
    override val tenderAmountDue: TextModel<CharSequence>,
    override val onBack: () -> Unit
  ) : PosCashAppBuyerLinkScreen()

  data class ErrorScreen(
    val onRetryTapped: () -> Unit,
    override val tenderAmountDue: TextModel<CharSequence>,
    override val onBack: () -> Unit
  ) : PosCashAppBuyerLinkScreen()
}
