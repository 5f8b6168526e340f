package com.squareup.account

import javax.inject.Inject

/** Whether someone is signed in, for code that runs outside the point-of-sale screens too. */
class MoreThanPosLoggedInStatusProvider @Inject constructor(
  private val loggedInStatusProvider: LoggedInStatusProvider
) : LoggedInStatusProvider {
  override val isLoggedIn: Boolean
    get() = loggedInStatusProvider.isLoggedIn
}
