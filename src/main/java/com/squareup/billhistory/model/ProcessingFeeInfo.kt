package com.squareup.billhistory.model

import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money

/** Encapsulates one of the ways we may or may not represent fee details for a single [Tender]. */
sealed class ProcessingFeeInfo {
  /** No information about any processing fees. */
  object NoFeeAmounts : ProcessingFeeInfo()

  /** Processing fee details of a card tender, as money amounts and the fee plan's basis points. */
  data class ProcessingFeeAmounts(
    val processingFee: Money,
    val feeBreakdown: FeeBreakdown,
    val feeInterchangeCents: Money,
    val feeDiscountBasisPoints: Int,
    val entryMethod: CardTender.Card.EntryMethod,
    val freeProcessingAmount: Money
  ): ProcessingFeeInfo() {
    /** We might have a breakdown of the component fees. This is a place to store that. */
    public data class FeeBreakdown(
      val squareProcessingFeeAmount: Money,
      val processingFeeTaxAmount: Money
    )
  }

  companion object {
    /** Pluck out the relevant information for [tender]. */
    @JvmStatic
    fun forTender(tender: Tender): ProcessingFeeInfo {
      // Without a total processing fee, no details are reported, whatever the tender type.
      if (tender.amounts.read_only_reporting_amounts?.processing_fee_money == null) {
        return NoFeeAmounts
      }

      // Only card tenders with a fee plan and a Square processing fee carry the full details.
      val feeAmounts = tender.amounts.read_only_reporting_amounts.processing_fee_amounts
      // All four conditions must hold. Otherwise this falls through to NoFeeAmounts at the end.
      if (feeAmounts?.square_processing_fee_amount_details != null &&
        feeAmounts.square_processing_fee_amount_details.fee_plan != null &&
        feeAmounts.square_processing_fee_money != null &&
        tender.type == Tender.Type.CARD
      ) {
        val card = tender.method?.card_tender?.card
        val entryMethod = card?.entry_method
        // A missing entry method or discount basis points also yields NoFeeAmounts rather than a
        // partial result.
        if (entryMethod == null ||
          tender.amounts.read_only_reporting_amounts.processing_fee_amounts.square_processing_fee_amount_details.fee_plan.discount_basis_points == null) {
          return NoFeeAmounts
        }
        val processingFeeMoney = tender.amounts.read_only_reporting_amounts.processing_fee_money
        val processingFeeAmount =
          tender.amounts.read_only_reporting_amounts.processing_fee_amounts.square_processing_fee_money
        // A missing tax becomes zero in the total fee's currency, so both breakdown amounts share
        // a currency.
        val taxOnProcessingFeeAmount =
          if (tender.amounts.read_only_reporting_amounts.processing_fee_amounts.tax_on_processing_fee_money == null) {
            zero(processingFeeMoney)
          } else tender.amounts.read_only_reporting_amounts.processing_fee_amounts.tax_on_processing_fee_money
        val feeBreakdownDetails = tender.amounts.read_only_reporting_amounts.processing_fee_amounts.square_processing_fee_amount_details
        val discountBasisPoints =
          feeBreakdownDetails.fee_plan.discount_basis_points.toInt()
        // interchange_cents is a bare number. It takes the total fee's currency code.
        val feeInterchangeCents = Money.Builder()
          .amount(feeBreakdownDetails.fee_plan.interchange_cents)
          .currency_code(processingFeeMoney.currency_code)
          .build()
        // A missing free-processing amount also defaults to zero in the total fee's currency.
        val freeProcessingFeeMoney =
          if (feeBreakdownDetails.free_processing_fee_money == null) zero(
              processingFeeMoney
            ) else feeBreakdownDetails.free_processing_fee_money
        return ProcessingFeeAmounts(
          processingFee = processingFeeMoney,
          feeBreakdown = ProcessingFeeAmounts.FeeBreakdown(
            processingFeeAmount,
            taxOnProcessingFeeAmount
          ),
          feeDiscountBasisPoints = discountBasisPoints,
          feeInterchangeCents = feeInterchangeCents,
          entryMethod = entryMethod,
          freeProcessingAmount = freeProcessingFeeMoney
        )
      }

      return NoFeeAmounts
    }

    /**
     * Keeps the source's currency and sets only the amount. For example, 250 in USD becomes 0 in
     * USD.
     */
    fun zero(source: Money): Money {
      return source.newBuilder().amount(0).build()
    }
  }
}
