package com.squareup.jedi

/**
 * An API for clients to get the necessary information out of their own
 * help center settings.
 */
interface JediHelpSettings {
  val isJediEnabled: Boolean
  val jediClientKey: String
  /**
   * Copied into every panel that screenDataFromPanel builds, as showInlineLinks.
   */
  val showInlineLinks: Boolean
  val callUsPanelToken: String get() = ""
}
