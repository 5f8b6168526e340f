package com.squareup.cardreader

import com.squareup.cardreaders.CardreaderConnectionId

/**
 * Sends one reader's feature outputs to POS through the messenger, tagged with the reader's
 * connection id.
 */
internal class PosSender<in T : ReaderMessage.ReaderOutput>(
  private val cardreaderId: CardreaderConnectionId,
  private val messenger: RealCardreaderMessenger
) : SendsToPos<T> {
  override fun sendResponseToPos(response: T) {
    messenger.sendResponseToPos(ReaderPayload(cardreaderId, response))
  }
}
