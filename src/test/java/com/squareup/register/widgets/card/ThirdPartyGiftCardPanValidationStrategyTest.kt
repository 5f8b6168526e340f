/*
 * Checks ThirdPartyGiftCardPanValidationStrategy: only an empty number counts as empty, while any
 * typed value, letters included, counts as valid. Letters and digits are accepted and other
 * characters are not. A length of 255 counts as the maximum, while 254 does not. A plain 16-digit
 * number gets no known brand.
 */
package com.squareup.register.widgets.card

import com.squareup.Card
import com.squareup.Pan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ThirdPartyGiftCardPanValidationStrategyTest {
  private val strategy = ThirdPartyGiftCardPanValidationStrategy(false)

  @Test fun anyTypedNumberIsCompleteAndOnlyAnEmptyOneIsEmpty() {
    assertEquals(
      CardNumberState.EMPTY,
      strategy.determineCardNumberState(Pan.fromUnmaskedDigits(""), Card.Brand.UNKNOWN, true)
    )
    assertEquals(
      CardNumberState.VALID,
      strategy.determineCardNumberState(Pan.fromUnmaskedDigits("AB12"), Card.Brand.UNKNOWN, true)
    )
  }

  @Test fun lettersAndDigitsAreAcceptedUpToExactly255Characters() {
    assertTrue(strategy.panCharacterValid('Q'))
    assertTrue(strategy.panCharacterValid('7'))
    assertFalse(strategy.panCharacterValid('-'))
    // 254 is still under the limit; 255 reaches it.
    assertFalse(strategy.isMaximumLength(Card.Brand.UNKNOWN, 254))
    assertTrue(strategy.isMaximumLength(Card.Brand.UNKNOWN, 255))
  }

  @Test fun brandsOtherThanSquareGiftCardsAreUnknown() {
    // Even a 16-digit, all-digit number gets the UNKNOWN brand.
    assertEquals(Card.Brand.UNKNOWN, strategy.getBrand(Pan.fromUnmaskedDigits("4111111111111111")))
  }
}
