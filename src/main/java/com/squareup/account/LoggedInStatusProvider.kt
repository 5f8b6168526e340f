package com.squareup.account

/** Whether a user is signed in right now. */
interface LoggedInStatusProvider {
  val isLoggedIn: Boolean
}
