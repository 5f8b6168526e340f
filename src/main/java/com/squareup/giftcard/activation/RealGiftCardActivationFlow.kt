/*
 * Chooses which screen starts gift card activation and which screen shows a card's balance, each
 * wrapped in a new GiftCardLoadingScope.
 */
package com.squareup.giftcard.activation

import com.squareup.giftcardactivation.GiftCardActivationFlow
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.settings.server.Features
import com.squareup.ui.main.MainActivityScope
import com.squareup.ui.main.RegisterTreeKey
import javax.inject.Inject

class RealGiftCardActivationFlow @Inject constructor(val features: Features) :
  GiftCardActivationFlow {
  override fun activationScreen(): RegisterTreeKey {
    // With EGIFT_CARD_IN_POS on, the flow opens on the type chooser, otherwise directly on lookup;
    // both scopes start with no gift card under MainActivityScope.
    return if (features.isEnabled(Features.Feature.EGIFT_CARD_IN_POS)) {
      GiftCardChooseTypeScreen(GiftCardLoadingScope(null, MainActivityScope.INSTANCE))
    } else {
      GiftCardLookupScreen(GiftCardLoadingScope(null, MainActivityScope.INSTANCE))
    }
  }

  override fun checkBalanceFor(
    giftCard: GiftCard,
    parentKey: RegisterTreeKey
  ): RegisterTreeKey {
    // This scope carries the given card and nests under the caller's key.
    return GiftCardHistoryScreen(GiftCardLoadingScope(giftCard, parentKey))
  }
}
