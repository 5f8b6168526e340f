package com.squareup.settingsv2

/** How a settings page was opened. */
sealed class SettingsEntryProps {
  /** From the settings list. */
  object NormalEntryProps : SettingsEntryProps()

  /** From a deep link. */
  sealed class DeepLinkEntryProps : SettingsEntryProps() {
    /** From a link from outside the app, with the query parameters the page asked for. */
    data class ExternalDeepLinkEntryProps(
      val queryParams: Map<String, String?>
    ) : DeepLinkEntryProps()

    /** From a client action inside the app. */
    object InternalDeepLinkEntryProps : DeepLinkEntryProps()
  }
}
