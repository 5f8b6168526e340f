package com.squareup.invoices.estimates

import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimatePackage

/**
 * An estimate with more than one package offers the buyer a choice between them.
 */
val Estimate.isMultiPackage: Boolean
  @JvmName("hasMultiplePackages")
  get() = packages.size > 1

fun isMultiPackage(estimate: Estimate): Boolean = estimate.isMultiPackage

/**
 * The cart of the package at [index]. Throws when the estimate has no such package.
 */
fun Estimate.getCart(index: Int = 0): Cart = packages[index].cart

/**
 * Replaces the cart of the package at [index], keeping the other packages as they are.
 */
fun Estimate.Builder.setCart(index: Int, cart: Cart): Estimate.Builder {
  packages = packages.toMutableList().also {
    it[index] = it[index].newBuilder().cart(cart).build()
  }
  return this
}

/**
 * The package the buyer chose, the one of [EstimateDisplayDetails.selected_package_token]; null
 * when none was chosen.
 */
val EstimateDisplayDetails.selectedPackage: EstimatePackage?
  get() = selected_package_token?.let { token -> estimate.packages.firstOrNull { it.token == token } }
