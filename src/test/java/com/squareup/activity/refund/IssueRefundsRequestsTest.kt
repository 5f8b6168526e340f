/*
 * Builds a refund request from refund data spread over three tenders, then checks the request
 * after a round trip through the wire adapter. Each tender that gives money back gets its own
 * refund, linked by its tender token. Every refund shares the request token, bill id and source
 * unit. The card-reader data goes only on the card tender's refund.
 */
package com.squareup.activity.refund

import com.squareup.billhistory.model.TenderHistory
import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.IssueRefundsRequest
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A refund asked over two tenders is sent as one refund per tender, the card read going along. */
class IssueRefundsRequestsTest {
  private fun money(cents: Long) = Money(cents, CurrencyCode.USD)

  /**
   * Every tender paid 1000 cents and starts with nothing to refund, so only the type and residual
   * differ; card presence is required only for the CARD tender.
   */
  private fun tender(token: String, type: TenderHistory.Type, residual: Long) = TenderDetails(
      sourceTenderToken = token, type = type, name = token, glyph = GlyphTypeface.Glyph.CARD_BACK,
      imageResourceId = 0, totalMoney = money(1000), residualRefundableMoney = money(residual),
      refundMoney = money(0), editable = true, isCardPresenceRequired = type == TenderHistory.Type.CARD
  )

  @Test fun eachTenderGivingMoneyBackGetsItsOwnLinkedRefund() {
    // Asking 700 takes the card's full 400 residual first and then 300 of the cash's 600, so
    // nothing is left for the third tender's 300.
    val data = RefundData(
        authorizedEmployeeToken = "employee",
        clientRequestToken = "request",
        sourceBillId = IdPair.Builder().server_id("bill").build(),
        currencyCode = CurrencyCode.USD,
        tenderDetails = listOf(
            tender("card", TenderHistory.Type.CARD, residual = 400),
            tender("cash", TenderHistory.Type.CASH, residual = 600),
            tender("other", TenderHistory.Type.OTHER, residual = 300)
        )
    )
        .copyWithRefundAmount(money(700))
        .copyWithRefundReason("Returned", Refund.ReasonOption.RETURNED_GOODS)
        .copyWithAuthorizationData(CardData.ReaderType.R12, byteArrayOf(1, 2, 3))

    // The trailing lambda fails the test if it is ever invoked, so building this request must not
    // reach it; null is passed as the third argument.
    val request = IssueRefundsRequests.createIssueRefundRequest(
        "unit", "source-unit", null, data
    ) { error("no gift card in this refund") }
    // Encoding and then decoding with the adapter makes the asserts read the fields as a receiver
    // of the bytes would.
    val sent = IssueRefundsRequest.ADAPTER.decode(IssueRefundsRequest.ADAPTER.encode(request))

    assertEquals("request", sent.request_uuid)
    assertEquals("bill", sent.bill_id_pair.server_id)
    assertEquals("source-unit", sent.source_unit_token)
    // The third tender gives nothing back, so it gets no refund.
    assertEquals(listOf("card", "cash"), sent.refund.map { it.write_only_linked_tender_server_token })
    // The card refund is its whole 400 residual and the cash refund is the 300 left of the 700
    // asked.
    assertEquals(listOf(400L, 300L), sent.refund.map { it.write_only_amount.amount })
    assertEquals(Refund.ReasonOption.RETURNED_GOODS, sent.refund[0].reason_option)
    assertEquals(
        ByteString.of(1, 2, 3),
        sent.refund[0].write_only_card_data.r12_card.encrypted_reader_data
    )
    // The cash tender's refund carries no card data.
    assertNull(sent.refund[1].write_only_card_data)
  }
}
