/*
 * Tests the two Estimate.update overloads used by the second editor step on a fixture of two
 * packages: the first, titled first, with a deposit due on day 0 and a remainder due on day 30,
 * and the second with only that remainder. Each test checks the first package's payment requests
 * and checks that the second package comes back equal to the one it started as.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.REMAINDER
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The second editor step applies a saved payment schedule and a chosen due day to the first
 * package of the estimate, leaving the other packages as they were.
 */
class EstimatePackageScheduleUpdateTest {
  private val remainder = PaymentRequest.Builder().amount_type(REMAINDER).relative_due_on(30L).build()
  private val deposit =
    PaymentRequest.Builder().amount_type(PERCENTAGE_DEPOSIT).relative_due_on(0L).build()
  private val second = EstimatePackage.Builder().title("second").payment_requests(listOf(remainder)).build()
  private val estimate = Estimate.Builder()
      .packages(
          listOf(
              EstimatePackage.Builder().title("first").payment_requests(listOf(deposit, remainder)).build(),
              second
          )
      )
      .build()

  @Test fun savedScheduleReplacesFirstPackageRequests() {
    val newRemainder = remainder.newBuilder().relative_due_on(45L).build()

    // A saved schedule replaces the first package's whole request list, so two requests become the
    // one new remainder due on day 45, while the title is kept.
    val updated = estimate.update(EditPaymentScheduleResult.Saved(listOf(newRemainder)))

    assertEquals(listOf(newRemainder), updated.packages[0].payment_requests)
    assertEquals("first", updated.packages[0].title)
    assertEquals(second, updated.packages[1])
  }

  @Test fun canceledScheduleLeavesEstimateAsItWas() {
    // A canceled schedule must give back an estimate equal to the input.
    assertEquals(estimate, estimate.update(EditPaymentScheduleResult.Canceled))
  }

  @Test fun chosenDueDayKeepsOnlyTheRemainderWithThatDay() {
    // Worked case: the first package goes from a deposit on day 0 and a remainder on day 30 to a
    // single remainder on day 14, so the deposit is dropped.
    val updated = estimate.update(14L)

    assertEquals(
        listOf(remainder.newBuilder().relative_due_on(14L).build()),
        updated.packages[0].payment_requests
    )
    assertEquals(second, updated.packages[1])
  }
}
