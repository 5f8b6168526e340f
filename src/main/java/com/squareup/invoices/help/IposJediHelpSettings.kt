/*
 * Configures Jedi help for the invoices app: whether it is enabled, no inline links, and a fixed
 * client key.
 */
package com.squareup.invoices.help

import com.squareup.jedi.JediHelpSettings
import com.squareup.settings.server.Features
import javax.inject.Inject

class IposJediHelpSettings @Inject constructor(val features: Features) : JediHelpSettings {
  /**
   * Evaluated once, when the instance is constructed, so a later change to HELP_APPLET_JEDI is not
   * reflected in this object.
   */
  override val isJediEnabled = features.isEnabled(Features.Feature.HELP_APPLET_JEDI)
  override val showInlineLinks = false
  override val jediClientKey = "android-invoices"
}
