/*
 * Checks PaymentRequestsConfig.fromPaymentRequests against each schedule shape built from four
 * shared requests. It also checks that PaymentRequestComparator.INSTANCE restores a shuffled
 * schedule to deposit, installments, then remainder.
 */
package com.squareup.invoices

import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The payment schedule shapes the invoice code recognises, and the order the comparator puts a
 * schedule in.
 */
class PaymentRequestScheduleTest {
  /**
   * dueDays defaults to null, though every request used here sets it.
   */
  private fun request(type: AmountType, dueDays: Long? = null) =
    PaymentRequest.Builder().amount_type(type).relative_due_on(dueDays).build()

  private val deposit = request(AmountType.FIXED_DEPOSIT, 0)
  private val firstInstallment = request(AmountType.PERCENTAGE_INSTALLMENT, 10)
  /**
   * Fixed while the first installment is a percentage, so the INSTALLMENTS and
   * DEPOSIT_INSTALLMENTS cases show that mixing installment kinds still counts as one shape.
   */
  private val secondInstallment = request(AmountType.FIXED_INSTALLMENT, 30)
  private val remainder = request(AmountType.REMAINDER, 60)

  @Test fun schedulesAreClassifiedByTheirShape() {
    assertEquals(PaymentRequestsConfig.FULL, PaymentRequestsConfig.fromPaymentRequests(listOf(remainder)))
    assertEquals(
        PaymentRequestsConfig.DEPOSIT_REMAINDER,
        PaymentRequestsConfig.fromPaymentRequests(listOf(deposit, remainder))
    )
    assertEquals(
        PaymentRequestsConfig.DEPOSIT_INSTALLMENTS,
        PaymentRequestsConfig.fromPaymentRequests(listOf(deposit, firstInstallment, secondInstallment))
    )
    assertEquals(
        PaymentRequestsConfig.INSTALLMENTS,
        PaymentRequestsConfig.fromPaymentRequests(listOf(firstInstallment, secondInstallment))
    )
    // A remainder before its deposit, or no request at all, is no valid schedule.
    assertEquals(
        PaymentRequestsConfig.INVALID,
        PaymentRequestsConfig.fromPaymentRequests(listOf(remainder, deposit))
    )
    assertEquals(PaymentRequestsConfig.INVALID, PaymentRequestsConfig.fromPaymentRequests(emptyList()))
  }

  @Test fun comparatorPutsDepositFirstInstallmentsByDueDateAndRemainderLast() {
    // The installments are due on days 10 and 30, so their expected order follows relative_due_on,
    // not their place in the shuffled list.
    val shuffled = listOf(remainder, secondInstallment, deposit, firstInstallment)
    assertEquals(
        listOf(deposit, firstInstallment, secondInstallment, remainder),
        shuffled.sortedWith(PaymentRequestComparator.INSTANCE)
    )
  }
}
