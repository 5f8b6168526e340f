/*
 * Gives a message row's text and a callback for a clicked link.
 */
package com.squareup.messages.ui.conversation.data

public interface TextualUtteranceRow {
  public val text: String

  public val onLinkClicked: (String) -> Unit
}
