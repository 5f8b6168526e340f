package com.squareup.balance.squarecard.notificationpreferences.display

import android.os.Parcelable
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferences
import kotlinx.parcelize.Parcelize

/**
 * State of the notification preferences screen. [preferences] are the ones the server last
 * confirmed; the updating states also hold the [UpdatingPreferences.desiredPreferences] being
 * saved.
 */
internal sealed class NotificationDisplayPreferencesState : Parcelable {
  abstract val preferences: NotificationPreferences

  /** The preferences on screen; [showError] tells that the last save failed. */
  @Parcelize
  data class DisplayingPreferences(
    override val preferences: NotificationPreferences,
    val showError: Boolean = false
  ) : NotificationDisplayPreferencesState()

  /** Saving [desiredPreferences] while the screen shows them. */
  @Parcelize
  data class UpdatingPreferences(
    override val preferences: NotificationPreferences,
    val desiredPreferences: NotificationPreferences
  ) : NotificationDisplayPreferencesState()

  /** Saving [desiredPreferences] on the way out of the screen. */
  @Parcelize
  data class UpdatingPreferencesOnExit(
    override val preferences: NotificationPreferences,
    val desiredPreferences: NotificationPreferences
  ) : NotificationDisplayPreferencesState()
}
