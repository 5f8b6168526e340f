package com.squareup.prices

import com.squareup.payment.Order

/** Searches the taxes that the tax engine applies to an order. */
interface TaxEngineService {
  suspend fun searchTaxes(order: Order): TaxEngineServiceResult

  /** The ids of the taxes the catalog applies by default to the given products. */
  suspend fun fetchDefaultTaxIds(productIds: Set<String>): Set<String>
}
