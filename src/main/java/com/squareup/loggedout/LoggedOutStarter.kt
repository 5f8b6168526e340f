package com.squareup.loggedout

import android.app.Activity

/** Leaves the signed-in part of the app for the logged-out screens. */
interface LoggedOutStarter {
  /** Starts the logged-out activity in place of [sourceActivity]. */
  fun startLoggedOutActivity(sourceActivity: Activity)

  fun showLoggedOutLanding(from: Activity)

  fun showLogin(from: Activity)

  /** Shows sign in again after the session has expired. */
  fun showSessionExpired(from: Activity)
}
