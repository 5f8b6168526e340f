package com.squareup.buyercheckout

import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BUYER_CHECKOUT
import javax.inject.Inject

/**
 * The buyer checkout is offered when the account has it and a smart reader that can take the
 * payment is connected. Read anew each time, so it follows the readers as they come and go.
 */
class RealSelectMethodBuyerCheckoutEnabled @Inject constructor(
  private val cardReaderHubUtils: CardReaderHubUtils,
  private val features: Features
) : SelectMethodBuyerCheckoutEnabled {
  override val isEnabled: Boolean
    get() = features.isEnabled(BUYER_CHECKOUT) &&
      cardReaderHubUtils.isPaymentReadySmartReaderConnected
}
