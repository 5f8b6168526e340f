package com.squareup.cardreader

import com.squareup.cardreaders.CardreaderConnectionId

/**
 * A reader message addressed to, or coming from, one reader connection.
 */
data class ReaderPayload<out T : ReaderMessage>(
  val readerId: CardreaderConnectionId,
  val message: T
)
