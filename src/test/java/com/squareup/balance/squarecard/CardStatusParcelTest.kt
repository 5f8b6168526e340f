/*
 * Writes CardStatus.Ordered into an Android Parcel under Robolectric and reads it back through
 * CREATOR. The copy must equal the original and keep the card proto's SHIPPED state. Recycling in
 * finally returns the parcel even when an assertion fails.
 */
package com.squareup.balance.squarecard

import android.os.Parcel
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData.CardState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardStatusParcelTest {
  @Test fun anOrderedCardCrossesAParcelAsItsEncodedProto() {
    val card = CardData.Builder()
      .card_token("card-1")
      .card_state(CardState.SHIPPED)
      .pan_last_four("4242")
      .name_on_card("Ada Lovelace")
      .build()
    val parcel = Parcel.obtain()
    try {
      CardStatus.Ordered(card, isStoredBalance = true).writeToParcel(parcel, 0)
      // Writing leaves the position at the end of the data, so without this rewind the read would
      // start past everything written.
      parcel.setDataPosition(0)

      val read = CardStatus.Ordered.CREATOR.createFromParcel(parcel)

      assertEquals(CardStatus.Ordered(card, isStoredBalance = true), read)
      assertEquals(CardState.SHIPPED, read.cardData.card_state)
    } finally {
      parcel.recycle()
    }
  }
}
