package com.squareup.inventory

import com.squareup.utilities.threeten.asIso8601

/*
Convert the state of [InventoryAvailabilityState] to a string acceptable by the server API for the
[soldOutValidUntil] field.
 */
fun availabilityStateToSoldOutValidUntil(
  availabilityState: InventoryAvailabilityState
): String {
  (availabilityState as? InventoryAvailabilityState.SoldOut)?.also {
    // Only SoldOut with an expiration time yields a timestamp; every other state falls through to
    // the same result.
    it.expirationTime?.also {
      return it.asIso8601()
    }
  }
  return ""
}
