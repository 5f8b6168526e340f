/*
 * Analytics event in the info_session catalog recording whether app refresh was on for the
 * logged-in session.
 */
package com.squareup.rootcontainer

import com.squareup.eventstream.v2.AppEvent

internal class LoggedInSessionAppRefreshEvent(isAppRefreshEnabled: Boolean) : AppEvent(CATALOG_NAME) {
  @Suppress("PropertyName")
  val info_session_app_refresh_enabled = isAppRefreshEnabled

  private companion object {
    const val CATALOG_NAME = "info_session"
  }
}
