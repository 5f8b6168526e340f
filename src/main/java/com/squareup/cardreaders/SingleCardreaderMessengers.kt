package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.SingleCardreaderMessenger

/** Sends [message] to the reader; with no message there is nothing to send. */
internal fun SingleCardreaderMessenger.onReceive(message: ReaderInput?) {
  if (message != null) send(message)
}
