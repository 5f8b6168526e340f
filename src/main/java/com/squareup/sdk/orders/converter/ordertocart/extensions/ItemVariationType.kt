/*
 * Tells whether a line's variation is backed by a catalog object or is custom.
 */
package com.squareup.sdk.orders.converter.ordertocart.extensions

internal enum class ItemVariationType {
  CATALOG,
  CUSTOM
}
