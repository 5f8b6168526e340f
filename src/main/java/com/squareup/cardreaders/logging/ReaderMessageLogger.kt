package com.squareup.cardreaders.logging

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreaders.CardreaderConnectionId

/** Logs the messages between the app and a reader. */
interface ReaderMessageLogger {
  fun logReaderMessage(
    readerId: CardreaderConnectionId,
    message: ReaderMessage
  )
}
