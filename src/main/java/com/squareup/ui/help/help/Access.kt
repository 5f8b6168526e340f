/*
 * Makes the help section visible only while the HELP_APPLET_SHOW_HELP feature flag is enabled.
 */
package com.squareup.ui.help.help

import com.squareup.applet.SectionAccess
import com.squareup.settings.server.Features

internal class Access(val features: Features) : SectionAccess() {
  override fun determineVisibility(): Boolean {
    return features.isEnabled(Features.Feature.HELP_APPLET_SHOW_HELP)
  }
}
