/*
 * Spreads asked refund amounts over a card tender with 4.00 left and a cash tender with 6.00 left.
 * It checks the split per tender, the amount left unassigned and when the data is ready to submit.
 */
package com.squareup.activity.refund

import com.squareup.billhistory.model.TenderHistory
import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** An asked refund goes on the tenders within what each can still give after earlier refunds. */
class RefundDataTest {
  private fun money(cents: Long) = Money(cents, CurrencyCode.USD)

  /**
   * Every tender is editable and starts with a zero refund; only the token, type, total and
   * residual vary.
   */
  private fun tender(token: String, type: TenderHistory.Type, total: Long, residual: Long) =
    TenderDetails(
        sourceTenderToken = token, type = type, name = token, glyph = GlyphTypeface.Glyph.CARD_BACK,
        imageResourceId = 0, totalMoney = money(total), residualRefundableMoney = money(residual),
        refundMoney = money(0), editable = true
    )

  // The card paid 10.00 and had 6.00 refunded before; the cash paid 6.00.
  private val data = RefundData(
      authorizedEmployeeToken = null,
      clientRequestToken = "request",
      sourceBillId = IdPair.Builder().server_id("bill").build(),
      currencyCode = CurrencyCode.USD,
      tenderDetails = listOf(
          tender("card", TenderHistory.Type.CARD, total = 1000, residual = 400),
          tender("cash", TenderHistory.Type.CASH, total = 600, residual = 600)
      )
  )

  @Test fun askedAmountIsSpreadWithinEachTendersResidual() {
    // Asking 800 takes the card's full 400 residual first and the remaining 400 from cash, leaving
    // 0 unassigned.
    val asked = data.copyWithRefundAmount(money(800))

    assertEquals(listOf(400L, 400L), asked.tenderDetails.map { it.refundMoney.amount })
    assertEquals(0L, asked.remainingRefundMoney.amount)
    // Refundable is the sum of the residuals, 400 + 600 = 1000, not the 1600 the tenders paid.
    assertEquals(1000L, asked.refundableAmount.amount)
    // The check tells the earlier-refunded card apart from the untouched cash, whatever the new
    // split puts on each.
    assertTrue(asked.tenderHasBeenAtLeastPartiallyRefunded(asked.tenderDetails[0]))
    assertFalse(asked.tenderHasBeenAtLeastPartiallyRefunded(asked.tenderDetails[1]))
    // No reason yet.
    assertFalse(asked.isReadyForRefund)
    // With the amount fully placed, adding a reason is all it takes to be ready.
    assertTrue(
        asked.copyWithRefundReason("Returned", Refund.ReasonOption.RETURNED_GOODS).isReadyForRefund
    )
  }

  @Test fun moreThanTheTendersCanGiveIsNotReady() {
    val asked = data.copyWithRefundAmount(money(1200))
        .copyWithRefundReason("Returned", Refund.ReasonOption.RETURNED_GOODS)

    // 1200 is more than the 1000 refundable. Each tender is capped at its residual, and the 200
    // left unplaced keeps the data from being ready even though it has a reason.
    assertEquals(listOf(400L, 600L), asked.tenderDetails.map { it.refundMoney.amount })
    assertEquals(200L, asked.remainingRefundMoney.amount)
    assertFalse(asked.isReadyForRefund)
  }
}
