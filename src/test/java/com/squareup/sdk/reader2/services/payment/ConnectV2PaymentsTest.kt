/*
 * Converts one fully populated Connect v2 card payment, in the server's wire types, into the SDK's
 * Payment with toPayment, then compares the result with the SDK's own types. The checks cover
 * status, money, creation time, capabilities and the nested card details, so the conversion has to
 * map each nested server object as well as the top-level fields.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.protos.connect.v2.CardPaymentDetails as CxCardDetails
import com.squareup.protos.connect.v2.Payment as CxPayment
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money as CxMoney
import com.squareup.protos.connect.v2.resources.Card as CxCard
import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.CardPaymentDetails
import com.squareup.sdk.reader2.payment.CurrencyCode
import com.squareup.sdk.reader2.payment.Money
import com.squareup.sdk.reader2.payment.Payment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConnectV2PaymentsTest {
  @Test fun cardPaymentFromTheServerBecomesTheSdkPayment() {
    val payment = CxPayment(
        id = "pay-1",
        created_at = "2020-03-17T02:18:40.123Z",
        amount_money = CxMoney(1_000L, Currency.USD),
        total_money = CxMoney(1_200L, Currency.USD),
        tip_money = CxMoney(200L, Currency.USD),
        status = "APPROVED",
        source_type = "CARD",
        location_id = "loc-1",
        capabilities = listOf("EDIT_TIP_AMOUNT_UP"),
        card_details = CxCardDetails(
            status = "AUTHORIZED",
            entry_method = "EMV",
            verification_method = "NOT_A_METHOD",
            card = CxCard(
                card_brand = CxCard.Brand.VISA,
                last_4 = "1111",
                exp_month = 12L,
                exp_year = 2030L
            )
        )
    ).toPayment()

    assertEquals(Payment.Status.APPROVED, payment.status)
    // The total is compared here, 1,200 cents, and it differs from the 1,000 in amount_money, so
    // the test fails if totalMoney is filled from the wrong field.
    assertEquals(Money(1_200L, CurrencyCode.USD), payment.totalMoney)
    assertEquals(Money(200L, CurrencyCode.USD), payment.tipMoney)
    // 2020-03-17T02:18:40Z is 1584411520 seconds after the epoch (1584403200 for that midnight
    // plus 8320 seconds), and the .123 fraction adds 123 ms, so the parsed date must keep
    // milliseconds.
    assertEquals(1584411520123L, payment.createdAt.time)
    // The capability string EDIT_TIP_AMOUNT_UP must become a capability that canEditTipUp reports
    // as true.
    assertTrue(payment.capabilities.canEditTipUp())
    val details = payment.cardDetails!!
    assertEquals(CardPaymentDetails.EntryMethod.EMV, details.entryMethod)
    assertEquals(Card.Brand.VISA, details.card.brand)
    assertEquals("1111", details.card.lastFourDigits)
    // An unknown verification method leaves the field unset.
    assertNull(details.verificationMethod)
  }
}
