/*
 * Builds one tender proto with a fixed fee breakdown and checks how ProcessingFeeInfo.forTender
 * reads it. The tender helper varies only the tender type and the tax on the fee, so each test
 * isolates one case: a card tender yields a ProcessingFeeAmounts whose fields mirror the proto,
 * and a cash tender yields the shared NoFeeAmounts object although it carries the same reporting
 * amounts.
 */
package com.squareup.billhistory.model

import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.bills.Tender.Amounts.ReportingAmounts
import com.squareup.protos.client.bills.Tender.Amounts.ReportingAmounts.ProcessingFeeAmounts
import com.squareup.protos.client.bills.Tender.Amounts.ReportingAmounts.ProcessingFeeAmounts.SquareProcessingFeeAmountDetails
import com.squareup.protos.client.bills.Tender.Amounts.ReportingAmounts.ProcessingFeeAmounts.SquareProcessingFeeAmountDetails.FeePlan
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ProcessingFeeInfoTest {
  private fun usd(cents: Long) = Money(cents, CurrencyCode.USD)

  /**
   * The total fee (290) differs from the square fee inside the breakdown (260), so the assertions
   * can tell which field each property reads.
   */
  private fun tender(type: Tender.Type, tax: Money?): Tender {
    val reporting = ReportingAmounts.Builder()
        .processing_fee_money(usd(290))
        .processing_fee_amounts(ProcessingFeeAmounts.Builder()
            .square_processing_fee_money(usd(260))
            .tax_on_processing_fee_money(tax)
            .square_processing_fee_amount_details(SquareProcessingFeeAmountDetails.Builder()
                .fee_plan(FeePlan.Builder().discount_basis_points(260L).interchange_cents(30L).build())
                .build())
            .build())
        .build()
    // The EMV card method is set whatever the type, so in the cash test the type, not the method,
    // decides that no breakdown is given.
    return Tender.Builder()
        .type(type)
        .amounts(Tender.Amounts.Builder()
            .total_money(usd(10_000))
            .read_only_reporting_amounts(reporting)
            .build())
        .method(Tender.Method.Builder()
            .card_tender(CardTender.Builder()
                .card(CardTender.Card.Builder().entry_method(CardTender.Card.EntryMethod.EMV).build())
                .build())
            .build())
        .build()
  }

  @Test fun aCardTenderReportsItsFeeBreakdownAndAMissingTaxCountsAsZero() {
    val info = ProcessingFeeInfo.forTender(tender(Tender.Type.CARD, tax = null))
        as ProcessingFeeInfo.ProcessingFeeAmounts

    assertEquals(usd(290), info.processingFee)
    assertEquals(usd(260), info.feeBreakdown.squareProcessingFeeAmount)
    // Tax was passed as null, yet a zero amount is expected rather than null, so the converter
    // puts zero in its place.
    assertEquals(0L, info.feeBreakdown.processingFeeTaxAmount.amount)
    assertEquals(260, info.feeDiscountBasisPoints)
    assertEquals(usd(30), info.feeInterchangeCents)
    // No free-processing amount is set in the proto, and it also reads as zero.
    assertEquals(0L, info.freeProcessingAmount.amount)
  }

  @Test fun onlyCardTendersCarryTheBreakdown() {
    // assertSame rather than assertEquals: the result must be the one NoFeeAmounts instance
    // itself.
    assertSame(
        ProcessingFeeInfo.NoFeeAmounts,
        ProcessingFeeInfo.forTender(tender(Tender.Type.CASH, tax = usd(30)))
    )
  }
}
