/*
 * Builds the Reader SDK's card Tender from a chip CardTender and a total through
 * ReaderSdkConversionUtils, then checks the converted brand, last digits, entry method and
 * authorization code, and that a tip in a currency other than the total's is refused.
 */
package com.squareup.sdk.reader

import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.common.CurrencyCode
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.checkout.Tender
import com.squareup.sdk.reader.checkout.TenderCardDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A completed chip payment handed back to the integrating app as the SDK's card tender. */
class ReaderSdkTenderTest {
  private val cardTender = CardTender.Builder()
      .card(
          CardTender.Card.Builder()
              .brand(CardTender.Card.Brand.VISA)
              .pan_suffix("1111")
              .entry_method(CardTender.Card.EntryMethod.EMV)
              .build()
      )
      .read_only_authorization(
          CardTender.Authorization.Builder().authorization_code("A1B2").build()
      )
      .build()
  private val total = com.squareup.protos.common.Money.Builder()
      .amount(1_500L)
      .currency_code(CurrencyCode.USD)
      .build()

  /**
   * Returns a new builder on each call, so a tip set in one test cannot carry over to another; no
   * tip is set here.
   */
  private fun cardTenderBuilder(): Tender.Builder = Tender.newCardTenderBuilder(
      "tender-1",
      ReaderSdkConversionUtils.from(total),
      TenderCardDetails.newBuilder(
          ReaderSdkConversionUtils.from(cardTender.card),
          ReaderSdkConversionUtils.from(cardTender.card.entry_method),
          ReaderSdkConversionUtils.from(cardTender)
      ).build()
  )

  @Test fun chipPaymentBecomesCardTender() {
    val tender = cardTenderBuilder().build()

    assertEquals(Tender.Type.CARD, tender.type)
    assertEquals(1_500L, tender.totalMoney.amount)
    // With no tip set, the tip reads as an amount of zero rather than being absent.
    assertEquals(0L, tender.tipMoney.amount)
    val details = tender.cardDetails
    assertEquals(Card.Brand.VISA, details.card.brand)
    assertEquals("1111", details.card.lastFourDigits)
    // The card's EMV entry method is reported in the SDK's own terms as CHIP.
    assertEquals(TenderCardDetails.EntryMethod.CHIP, details.entryMethod)
    assertEquals("A1B2", details.cardReceiptDetails.authorizationCode)
  }

  @Test fun tipInAnotherCurrencyIsRejected() {
    val builder = cardTenderBuilder()
        .tipMoney(Money(100, com.squareup.sdk.reader.checkout.CurrencyCode.EUR))

    // The total is in USD, so the EUR tip is refused when build() runs; the tipMoney() call above
    // is outside assertThrows and does not throw.
    assertThrows(IllegalArgumentException::class.java) { builder.build() }
  }
}
