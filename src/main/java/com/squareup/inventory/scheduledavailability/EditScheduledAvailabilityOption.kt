/*
 * The two choices in the radio group: no schedule, or a specific date and time.
 */
package com.squareup.inventory.scheduledavailability

internal enum class EditScheduledAvailabilityOption {
  NONE,
  SPECIFY_DATE_TIME
}
