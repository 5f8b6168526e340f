/*
 * Two data-class events, connected and disconnected, each carrying the CardReader, so a listener
 * can read cardReader without checking which event it has.
 */
package com.squareup.dipper.events

import com.squareup.cardreader.CardReader

/** A reader joined or left the hub. */
sealed class CardReaderConnectionEvent {
  abstract val cardReader: CardReader

  data class CardReaderConnected(override val cardReader: CardReader) : CardReaderConnectionEvent()

  data class CardReaderDisconnected(override val cardReader: CardReader) :
    CardReaderConnectionEvent()
}
