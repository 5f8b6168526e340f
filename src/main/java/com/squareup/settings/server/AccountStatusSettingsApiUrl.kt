package com.squareup.settings.server

/** The server address the account status points the app at, if any. */
interface AccountStatusSettingsApiUrl {
  /** The address, or null (or blank) to keep the built-in one. */
  val apiUrl: String?
}
