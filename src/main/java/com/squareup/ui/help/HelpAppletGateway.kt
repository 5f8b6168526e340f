package com.squareup.ui.help

/**
 * Opens the help applet from outside the applet.
 */
interface HelpAppletGateway {
  fun activate()
}
