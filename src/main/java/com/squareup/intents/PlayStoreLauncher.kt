package com.squareup.intents

import com.squareup.ui.ActivityDelegate

/** Opens this app's page in the Play Store from the current activity. */
interface PlayStoreLauncher : ActivityDelegate {
  /** True when the Play Store was started, false when nothing handles its intent. */
  fun launchPlayStore(): Boolean

  /** Whether something on the device handles the Play Store intent. */
  fun isPlayStoreInstalled(): Boolean
}
