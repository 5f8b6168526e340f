/*
 * Creates LineItemQuantity values as instances of a private data class, so callers see only the
 * interface.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/** Builds [LineItemQuantity] values; the quantity string is kept as it is given. */
@ContributesBinding(LoggedInScope::class)
internal class LineItemQuantityFactoryImpl
@Inject constructor() : LineItemQuantityFactory {
  override fun createLineItemQuantity(lineItemUid: String, quantity: String): LineItemQuantity =
    RealLineItemQuantity(lineItemUid, quantity)

  // As a data class, two values with equal uid and quantity strings are equal; "1" and "1.0"
  // differ.
  private data class RealLineItemQuantity(
    override val lineItemUid: String,
    override val quantity: String
  ) : LineItemQuantity
}
