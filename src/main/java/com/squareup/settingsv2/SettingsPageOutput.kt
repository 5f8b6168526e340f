package com.squareup.settingsv2

import com.squareup.protos.client.ClientAction

/** What a settings page tells the settings applet. */
sealed class SettingsPageOutput {
  /** Go back from this page. */
  object BackPressed : SettingsPageOutput()

  /** Leave settings. */
  object Exited : SettingsPageOutput()

  /** Open the settings page that handles [clientAction]. */
  data class InternalDeepLinkRequested(val clientAction: ClientAction) : SettingsPageOutput()
}
