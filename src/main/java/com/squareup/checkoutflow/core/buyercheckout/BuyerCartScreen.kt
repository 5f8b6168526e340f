/*
 * Rendering of the buyer cart, whose click helpers each send one output to onEvent.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/** The buyer's cart: its [displayItems] and [formattedAmount]; each tap goes to [onEvent]. */
data class BuyerCartScreen(
  val displayItems: List<DisplayItem>,
  val formattedAmount: TextModel<CharSequence>,
  val buyerLocale: Locale,
  val onEvent: (BuyerCartOutput) -> Unit
) : LayerRendering {
  fun onConfirmAndPayClicked() = onEvent(BuyerCartOutput.ConfirmAndPayClicked)

  /**
   * Going back from the cart is reported as a request to cancel the payment.
   */
  fun onBackClicked() = onEvent(BuyerCartOutput.CancelPaymentClicked)

  fun onBuyerLanguageClicked() = onEvent(BuyerCartOutput.BuyerLanguageClicked)
}
