package com.squareup.balance.squarecard.notificationpreferences

/** The outcome of reading or saving the card's notification preferences. */
sealed class PreferencesDataResult {
  /** The preferences as the server now has them, and the [email] address they go to. */
  data class Success(
    val preferences: NotificationPreferences,
    val email: String? = null
  ) : PreferencesDataResult()

  object Error : PreferencesDataResult()
}
