package com.squareup.cardreader

import com.squareup.cardreader.protos.ReaderProtos.SendMessageToReader

/** Carries the commands of a reader that runs on another device to that device. */
interface RemoteCardReaderBus {
  fun sendMessageToReader(message: SendMessageToReader)
}
