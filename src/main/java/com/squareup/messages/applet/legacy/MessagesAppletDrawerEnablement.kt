package com.squareup.messages.applet.legacy

/** Determines whether the messages applet's drawer button is enabled. */
interface MessagesAppletDrawerEnablement {
  /**
   * False in the HIGH-priority disabled binding, and otherwise false whenever app refresh is
   * enabled.
   */
  val isDrawerButtonEnabled: Boolean
}
