package com.squareup.settingsv2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How a settings page was opened; kept with the page's screen key, so it is parcelable. */
sealed class SettingsEntryProps : Parcelable {
  /** From the settings list. */
  @Parcelize
  object NormalEntryProps : SettingsEntryProps()

  /** From a deep link. */
  sealed class DeepLinkEntryProps : SettingsEntryProps() {
    /** From a link from outside the app, with the query parameters the page asked for. */
    @Parcelize
    data class ExternalDeepLinkEntryProps(
      val queryParams: Map<String, String?>
    ) : DeepLinkEntryProps()

    /** From a client action inside the app. */
    @Parcelize
    object InternalDeepLinkEntryProps : DeepLinkEntryProps()
  }
}
