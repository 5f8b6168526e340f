package com.squareup.inventory.scheduledavailability

import org.threeten.bp.ZonedDateTime

/**
 * Outputs of the scheduled availability workflow.
 */
sealed class EditScheduledAvailabilityOutput {
  /** The user left without changing the schedule. */
  object Cancel : EditScheduledAvailabilityOutput()

  /** The user set the sold-out expiration time (null: no expiration). */
  data class UpdateSchedule(
    val soldOutExpirationTime: ZonedDateTime? = null
  ) : EditScheduledAvailabilityOutput()
}
