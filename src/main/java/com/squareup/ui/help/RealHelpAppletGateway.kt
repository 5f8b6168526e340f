/*
 * Implements HelpAppletGateway by forwarding activate to the injected HelpApplet.
 */
package com.squareup.ui.help

import com.squareup.support.applet.HelpApplet
import javax.inject.Inject

class RealHelpAppletGateway @Inject constructor(
  val helpApplet: HelpApplet
) : HelpAppletGateway {
  override fun activate() {
    helpApplet.activate()
  }
}
