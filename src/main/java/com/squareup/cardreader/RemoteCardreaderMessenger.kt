package com.squareup.cardreader

import io.reactivex.Observable

/**
 * Carries reader messages to and from a reader on another device (the SPE of a Square device,
 * reached over the device's link).
 */
interface RemoteCardreaderMessenger {
  /** Whether the other device is reachable now, then each change. */
  val connected: Observable<Boolean>

  /** Where the outputs that come back are delivered; null once the reader is torn down. */
  fun setPosSender(posSender: SendsToPos<ReaderMessage.ReaderOutput>?)

  fun sendReaderInput(payload: ReaderPayload<ReaderMessage.ReaderInput>)
}
