/*
 * Counts the units across a section's items by adding up their quantities.
 */
@file:JvmName("OrderManagerDetailsScreenKt")

package com.squareup.ui.orderhub.order.detail

fun List<FulfillmentItemSection.Item>.itemCount(): Int {
  // For example, items with quantities 2, 1 and 3 give 6; an empty list gives 0.
  return fold(0) { acc, item -> acc + item.quantity }
}
