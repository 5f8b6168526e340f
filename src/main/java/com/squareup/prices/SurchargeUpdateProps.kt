package com.squareup.prices

import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.payment.OrderEntryEvents
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.common.Money
import java.math.BigDecimal

/**
 * An edit of a custom surcharge: the taxes now selected on it (those in [manuallyAppliedTaxIds]
 * applied by hand), the taxes the pricing engine must no longer apply, and where the surcharge
 * sits ([surchargeIndex]) among the transaction's surcharges.
 */
data class SurchargeUpdateProps(
  val surcharge: Surcharge.CustomSurcharge?,
  val selectedTaxes: List<Tax>,
  val blocklistedTaxIds: List<String>,
  val manuallyAppliedTaxIds: Set<String>,
  val changeSource: OrderEntryEvents.ChangeSource,
  val quantity: BigDecimal,
  val surchargeIndex: Int,
) {
  /**
   * The surcharge with the selected taxes as its fees, their amounts [zero] until the order is
   * priced again, and the blocklisted taxes in its pricing engine state.
   */
  fun updatedSurcharge(zero: Money): Surcharge {
    val lineItem = checkNotNull(surcharge) { "No surcharge to update." }.lineItem
    val fees = selectedTaxes.map { tax ->
      tax.buildFeeLineItem(zero, zero, zero).newBuilder()
        .application_method(
          if (tax.id in manuallyAppliedTaxIds) {
            FeeLineItem.ApplicationMethod.MANUAL
          } else {
            FeeLineItem.ApplicationMethod.AUTOMATIC
          }
        )
        .build()
    }
    val pricingEngineState = SurchargeLineItem.PricingEngineState.Builder()
      .blocklisted_tax_ids(blocklistedTaxIds.distinct())
      .build()
    return Surcharge.fromProto(
      lineItem.newBuilder()
        .fee(fees)
        .pricing_engine_state(pricingEngineState)
        .build()
    )
  }
}
