/*
 * Models the steps of editing a sold-out expiration time as parcelable states; each step other
 * than EditingSchedule wraps the EditingSchedule it came from, so the pending time survives date,
 * time and error steps.
 */
package com.squareup.inventory.scheduledavailability

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime

sealed class EditScheduledAvailabilityState : Parcelable {
  @Parcelize
  data class EditingSchedule(
    val soldOutExpirationTime: ZonedDateTime? = null
  ) : EditScheduledAvailabilityState()

  @Parcelize
  data class SelectDate(
    val editingSchedule: EditingSchedule
  ) : EditScheduledAvailabilityState()

  @Parcelize
  data class SelectTime(
    val editingSchedule: EditingSchedule
  ) : EditScheduledAvailabilityState()

  @Parcelize
  data class ShowInvalidDateTimeError(
    val editingSchedule: EditingSchedule
  ) : EditScheduledAvailabilityState()
}
