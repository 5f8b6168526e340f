package com.squareup.messages

/** The outcome of marking a conversation as unread. */
sealed class MarkAsUnreadResult {
  object MarkAsUnreadSuccess : MarkAsUnreadResult()

  object MarkAsUnreadError : MarkAsUnreadResult()
}
