package com.squareup.cardreaders

/**
 * One connection to a reader: the number the messenger routes its messages by, and the reader it
 * is made to. Reconnecting the same reader gives a new connection id.
 */
data class CardreaderConnectionId(
  val id: Int,
  val cardreaderIdentifier: CardreaderIdentifier
)
