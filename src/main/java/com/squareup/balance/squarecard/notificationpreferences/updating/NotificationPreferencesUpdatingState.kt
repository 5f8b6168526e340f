/*
 * Parcelable states for an update request in flight or a failed one, so a snapshot can restore
 * either.
 */
package com.squareup.balance.squarecard.notificationpreferences.updating

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NotificationPreferencesUpdatingState : Parcelable {
  @Parcelize object UpdatingPreferences : NotificationPreferencesUpdatingState()
  @Parcelize object ErrorUpdatingPreferences : NotificationPreferencesUpdatingState()
}
