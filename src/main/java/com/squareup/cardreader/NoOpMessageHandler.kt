package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput

/**
 * Answers the messages of a feature that this reader doesn't have: nothing is done and the
 * message is echoed back as a [ReaderOutput.Success].
 */
internal object NoOpMessageHandler : ReaderMessageHandler<ReaderInput, Any?, ReaderOutput> {
  override fun handleMessage(
    message: ReaderInput,
    context: Any?
  ): ReaderOutput = ReaderOutput.Success(message)
}
