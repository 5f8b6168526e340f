package com.squareup.cardreaders.logging

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** A message between the app and a reader (logged with verbose reader logs on). */
data class ReaderMessageEvent(
  val connectionId: CardreaderConnectionId,
  val message: String
) : EventStreamEvent(EventStream.Name.ACTION, "Cardreader: Reader Message") {
  constructor(connectionId: CardreaderConnectionId, message: ReaderMessage) :
    this(connectionId, message.toString())
}
