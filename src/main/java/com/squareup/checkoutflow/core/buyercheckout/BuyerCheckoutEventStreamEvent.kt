package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Events of the buyer's part of checkout. */
sealed class BuyerCheckoutEventStreamEvent(
  name: EventStream.Name,
  value: String
) : EventStreamEvent(name, value) {
  /** The payment prompt was shown to the buyer. */
  object ViewPaymentPrompt :
    BuyerCheckoutEventStreamEvent(EventStream.Name.VIEW, "Buyer Checkout: Payment Prompt")

  /** Taps of the buyer or the seller during buyer checkout. */
  sealed class TapTapTap(value: String) :
    BuyerCheckoutEventStreamEvent(EventStream.Name.TAP, value) {
    /** Checkout was canceled from [fromState]. */
    class CheckoutCanceledActionEnded(fromState: BuyerCheckoutState) :
      TapTapTap("Buyer Checkout: Checkout Canceled") {
      @JvmField val from_state: String = fromState::class.java.simpleName
    }
  }

  /** Buyer checkout started, with the settings it started with and the cart's size. */
  class EnterBuyerCheckout private constructor(
    @JvmField val default_buyer_checkout_enabled: Boolean,
    @JvmField val skip_cart_screen_enabled: Boolean,
    @JvmField val display_item_count: Int
  ) : BuyerCheckoutEventStreamEvent(EventStream.Name.ACTION, "Buyer Checkout: Enter") {
    companion object {
      fun of(
        isBuyerCheckoutDefaultEnabled: Boolean,
        isSkipCartScreenEnabled: Boolean,
        displayItems: List<DisplayItem>
      ) = EnterBuyerCheckout(isBuyerCheckoutDefaultEnabled, isSkipCartScreenEnabled, displayItems.size)
    }
  }
}
