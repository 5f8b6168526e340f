/*
 * Builds a FeeTransparencyInfo for a bill from the tenders whose processing fee info is a
 * ProcessingFeeAmounts. Each such tender yields one ProcessingFeeInfo: its fee, an entry-method
 * label and a formatted rate. All totals are sums of those tenders' amounts in the injected
 * currency. The learn-more dialog text is set only when the fee transparency feature is on.
 */
package com.squareup.ui.activity.billhistory

import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.ProcessingFeeInfo.ProcessingFeeAmounts
import com.squareup.billhistoryui.R
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.text.RateFormatter
import com.squareup.util.Percentage
import javax.inject.Inject

/** Sums a bill's processing fees over its card tenders that report them. */
class FeeTransparencyHelper @Inject constructor(
  private val currencyCode: CurrencyCode,
  private val rateFormatter: RateFormatter,
  private val features: Features
) {

  fun feeTransparencyInfo(bill: BillHistory): FeeTransparencyInfo {
    // Tenders whose fee info is another kind, or null, drop out here. A bill with no such tender
    // therefore gives an empty fee list, and isAvailable is false.
    val amounts = bill.tenders.mapNotNull { it.processingFeeInfo as? ProcessingFeeAmounts }
    val fees = amounts.map {
      ProcessingFeeInfo(
          amount = it.feeBreakdown.squareProcessingFeeAmount,
          entryMethodLabelRes = entryMethodLabel(it.entryMethod),
          feeRate = rateFormatter.format(
              it.feeInterchangeCents, Percentage.fromBasisPoints(it.feeDiscountBasisPoints)
          )
      )
    }
    val totalFees = sum(amounts.map { it.processingFee })
    val freeProcessing = sum(amounts.map { it.freeProcessingAmount })
    // feesPaid subtracts raw amounts. For example, a totalFees of 325 and a freeProcessing of 100
    // give 225.
    return FeeTransparencyInfo(
        processingFees = fees,
        vatOnProcessingFees = sum(amounts.map { it.feeBreakdown.processingFeeTaxAmount }),
        totalFees = totalFees,
        freeProcessing = freeProcessing,
        feesPaid = Money(totalFees.amount - freeProcessing.amount, currencyCode),
        dialogLabel = if (features.isEnabled(Features.Feature.FEE_TRANSPARENCY)) {
          R.string.fee_transparency_learn_more_fees
        } else null
    )
  }

  /**
   * Entry methods not listed here get the generic "other" label.
   */
  private fun entryMethodLabel(entryMethod: EntryMethod): Int = when (entryMethod) {
    EntryMethod.KEYED -> R.string.card_entry_method_keyed
    EntryMethod.SWIPED -> R.string.card_entry_method_swiped
    EntryMethod.EMV -> R.string.card_entry_method_inserted
    EntryMethod.CONTACTLESS -> R.string.card_entry_method_tapped
    EntryMethod.ON_FILE -> R.string.card_entry_method_card_on_file
    else -> R.string.card_entry_method_other
  }

  /**
   * Amounts are added as raw numbers and tagged with the injected currency, not each Money's own.
   * An empty list gives zero.
   */
  private fun sum(monies: List<Money>): Money = Money(monies.sumOf { it.amount }, currencyCode)
}
