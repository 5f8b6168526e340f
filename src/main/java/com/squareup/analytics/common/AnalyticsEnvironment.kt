package com.squareup.analytics.common

import android.location.Location

/** What analytics add to every event: who the user is, where the device is, and the device's ids. */
interface AnalyticsEnvironment {
  /** An activity started; the locale may have changed. */
  fun onActivityStart()

  fun setUser(
    token: String,
    merchantToken: String,
    accountCountry: String?
  )

  /** Names the user by a token that says nothing about who they are, before they sign in. */
  fun setAnonymizedUserToken(anonymizedUserToken: String)

  fun clearUser()

  fun setLocation(location: Location?)

  fun setAdvertisingId(id: String?)
}
