package com.squareup.messages.ui.home

/**
 * What the messages applet's workflow hands back to the runner that hosts it.
 */
sealed class MessagesAppletOutput {
  /** Leaves the applet. */
  object Exit : MessagesAppletOutput()

  /** Opens the applets drawer over the applet. */
  object OpenAppletsDrawer : MessagesAppletOutput()
}
