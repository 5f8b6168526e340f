package com.squareup.prices.service

import com.squareup.checkout.Tax
import com.squareup.payment.Order
import com.squareup.payment.OrderEntryEvents
import com.squareup.prices.SurchargeUpdateProps
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.shared.catalog.models.CatalogSurcharge

/**
 * Enables us to update and recalculate the surcharges with new taxes.
 */
interface SurchargeTaxesService {
  /**
   * Suspending, so it must be called from a coroutine.
   */
  suspend fun updateExistingSurchargeByIndex(
    surchargeUpdateProps: SurchargeUpdateProps,
    order: Order
  )

  fun updateSurchargeInOrder(
    order: Order,
    lineItem: SurchargeLineItem,
    taxes: List<Tax>
  )

  /**
   * changeSource records what triggered this update.
   */
  fun updateSurchargeInTransaction(
    lineItem: SurchargeLineItem,
    taxes: List<Tax>,
    changeSource: OrderEntryEvents.ChangeSource
  )

  /**
   * Either element may be null, so a missing surcharge and missing default fees are handled
   * separately.
   */
  suspend fun findCatalogSurchargeWithDefaultFees(
    surchargeId: String
  ): Pair<CatalogSurcharge?, List<FeeLineItem>?>
}
