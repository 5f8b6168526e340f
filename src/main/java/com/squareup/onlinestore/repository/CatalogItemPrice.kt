/*
 * A catalog item price is either one fixed Money amount or variable, carrying no amount.
 */
package com.squareup.onlinestore.repository

import com.squareup.protos.common.Money

sealed interface CatalogItemPrice {
  data class FixedPricing(val price: Money) : CatalogItemPrice
  object VariablePricing : CatalogItemPrice
}
