package com.squareup.cardreader

/** One output of a reader's features, with the reader it came from. */
data class ReaderOutputWrapper(
  val cardReaderId: CardReaderId,
  val readerOutput: ReaderMessage.ReaderOutput
)
