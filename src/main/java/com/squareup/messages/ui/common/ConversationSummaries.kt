/*
 * Copies a summary, setting its preview's read flag; a null preview stays null.
 */
package com.squareup.messages.ui.common

import com.squareup.messages.model.ConversationSummary

fun ConversationSummary.withIsRead(isRead: Boolean): ConversationSummary {
  return copy(previewModel = previewModel?.copy(isRead = isRead))
}
