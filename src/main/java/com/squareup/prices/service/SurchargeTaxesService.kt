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
   * Suspending, so it must be called from a coroutine. Without an [order] the surcharge is
   * replaced in the transaction.
   */
  suspend fun updateExistingSurchargeByIndex(
    props: SurchargeUpdateProps,
    order: Order?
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
   * The catalog surcharge and the fee lines of its default taxes (none where it isn't taxable).
   */
  suspend fun findCatalogSurchargeWithDefaultFees(
    surchargeId: String
  ): Pair<CatalogSurcharge, List<FeeLineItem>>
}
