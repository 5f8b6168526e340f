// Stand-in for the maker's Bluetooth coroutines library: a failed Bluetooth LE operation, with
// the step that failed and the Android GATT status it gave, if any.
package com.squareup.blecoroutines

data class BleFailure(
  val event: Event,
  val gattStatus: Int? = null
) {
  override fun toString(): String =
    if (gattStatus == null) "BleFailure($event)" else "BleFailure($event, status=$gattStatus)"
}
