/*
 * Checks that redacting a refund request through its adapter clears the keyed card number and CVV
 * in the write-only card data of each refund. The nested card structure stays in place, so it can
 * still be read after redaction.
 */
package com.squareup.protos.client.bills

import org.junit.Assert.assertNull
import org.junit.Test

class IssueRefundsRequestRedactTest {
  @Test fun redactingARequestClearsTheKeyedCardOfEachRefund() {
    val card = CardData.Builder()
        .reader_type(CardData.ReaderType.KEYED)
        .keyed_card(CardData.KeyedCard.Builder().card_number("4111111111111111").cvv("123").build())
        .build()
    val request = IssueRefundsRequest.Builder()
        .request_uuid("request")
        .refund(listOf(Refund.Builder().write_only_card_data(card).build()))
        .build()

    val keyed = IssueRefundsRequest.ADAPTER.redact(request).refund[0].write_only_card_data.keyed_card

    assertNull(keyed.card_number)
    assertNull(keyed.cvv)
  }
}
