/*
 * Models the three stages of the preferences flow: loading, showing a successful result, or
 * showing an error. Only the display stage carries data.
 */
package com.squareup.balance.squarecard.notificationpreferences

sealed class NotificationPreferencesState {
  object FetchingPreferences : NotificationPreferencesState()
  data class DisplayingPreferences(val preferences: PreferencesDataResult.Success) :
    NotificationPreferencesState()

  object DisplayingError : NotificationPreferencesState()
}
