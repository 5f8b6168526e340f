package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreaders.CardreaderConnectionId
import io.reactivex.Observable

/**
 * A [CardreaderMessenger] seen from one reader connection: what is sent goes to that reader, and
 * only that reader's outputs come back.
 */
interface SingleCardreaderMessenger {
  fun connectionId(): CardreaderConnectionId

  fun send(message: ReaderInput)

  val responses: Observable<ReaderOutput>
}

class RealSingleCardreaderMessenger(
  private val connectionId: CardreaderConnectionId,
  private val messenger: CardreaderMessenger
) : SingleCardreaderMessenger {
  override fun connectionId(): CardreaderConnectionId = connectionId

  override fun send(message: ReaderInput) {
    messenger.send(ReaderPayload(connectionId, message))
  }

  override val responses: Observable<ReaderOutput>
    get() = messenger.responses(connectionId)
}
