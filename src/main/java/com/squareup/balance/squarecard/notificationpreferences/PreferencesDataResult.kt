package com.squareup.balance.squarecard.notificationpreferences

/** The outcome of reading or saving the card's notification preferences. */
sealed class PreferencesDataResult {
  /** The preferences as the server now has them. */
  data class Success(val preferences: NotificationPreferences) : PreferencesDataResult()

  object Error : PreferencesDataResult()
}
