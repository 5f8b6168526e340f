/*
 * Checks that getRefundedAmount counts a refund with no refunded amount set as nothing, so a
 * single empty refund sums to zero dollars.
 */
package com.squareup.invoices

import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.invoice.InvoiceRefund
import com.squareup.protos.common.CurrencyCode.USD
import org.junit.Assert.assertEquals
import org.junit.Test

class PartialTransactionsTest {
  @Test fun refundsWithoutARefundedAmountSumToZero() {
    val refunds = listOf(InvoiceRefund.Builder().build())

    assertEquals(MoneyBuilder.of(0, USD), getRefundedAmount(refunds, USD))
  }
}
