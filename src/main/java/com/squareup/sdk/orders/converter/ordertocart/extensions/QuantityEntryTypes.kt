/*
 * Maps an order line item's quantity entry type to the itemization enum by numeric value.
 */
package com.squareup.sdk.orders.converter.ordertocart.extensions

import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Itemization

internal fun Order.LineItem.QuantityEntryType.toItemizationQuantityEntryType(): Itemization.QuantityEntryType =
  Itemization.QuantityEntryType.fromValue(value) ?: Itemization.QuantityEntryType.MANUALLY_ENTERED
