package com.squareup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The activity search takes typed input as a card number only when it is one. */
class CardFromPanTest {
  @Test fun aCardNumberIsACardAndOtherInputIsNot() {
    assertEquals(Card.Brand.VISA, Card.createFromPAN(Pan("4111111111111111".toCharArray()))!!.brand)
    assertNull(Card.createFromPAN(Pan("4111111111111112".toCharArray())))
    assertNull(Card.createFromPAN(Pan("bagel".toCharArray())))
  }
}
