@file:JvmName("OrderHubOrderPrintTrackerKt")

package com.squareup.ui.orderhub.print

/**
 * Cuts the source identifier of a print job down to the order id before the first colon.
 */
internal fun String.asOrderId(): String {
  // Example: "A1:2:x" gives "A1". A string with no colon is returned unchanged.
  val colonIndex = indexOf(":")
  return if (colonIndex != -1) {
    substring(0, colonIndex)
  } else {
    this
  }
}
