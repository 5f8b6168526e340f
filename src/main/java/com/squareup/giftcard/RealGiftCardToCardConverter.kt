/*
 * Turns a typed gift card number into a Card only when it validates as a Square gift card V2. The
 * validation strategy is chosen on each call from the third-party gift card feature flag. The
 * third-party strategy comes through Lazy, so it is created only on first use. Numbers that fail
 * validation or have another brand give null.
 */
package com.squareup.giftcard

import com.squareup.Card
import com.squareup.Pan
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.PanValidationStrategy
import com.squareup.register.widgets.card.ThirdPartyGiftCardPanValidationStrategy
import com.squareup.util.Strings
import dagger.Lazy
import javax.inject.Inject

@ContributesBinding(
  ActivityScope::class
)
class RealGiftCardToCardConverter
@Inject constructor(
  private val giftCards: GiftCards,
  private val thirdPartyGiftCardStrategyProvider: Lazy<ThirdPartyGiftCardPanValidationStrategy>
) : GiftCardToCardConverter {

  private fun getLegacyStrategy(): PanValidationStrategy {
    return if (giftCards.isThirdPartyGiftCardFeatureEnabled()) {
      thirdPartyGiftCardStrategyProvider.get()
    } else {
      CardPanValidationStrategy()
    }
  }

  override fun ganToCard(gan: String): Card? {
    // Spaces are stripped before validation, so "1234 5678" is checked as "12345678".
    val pan = Pan.fromUnmaskedDigits(Strings.removeSpaces(gan))

    val validatedCard = getLegacyStrategy().validateAndBuildCard(pan, giftCards)

    // Validation failures and cards of any other brand both end as null here.
    return validatedCard?.takeIf {
      it.brand == Card.Brand.SQUARE_GIFT_CARD_V2
    }?.let {
      // Continue building the card with empty placeholder values.
      getLegacyStrategy().validateAndContinueBuildingCard(it, giftCards, "", "", "", false)
    }
  }
}
