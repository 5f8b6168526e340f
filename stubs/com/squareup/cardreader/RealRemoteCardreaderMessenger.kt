// Stand-in for the link to the secure reader of a Square-made device (its SPE), which this
// hardware doesn't have: the remote reader is never reachable, so `connected` stays false and
// inputs addressed to it are dropped. Outputs would go to the sender set last.
package com.squareup.cardreader

import io.reactivex.Observable
import javax.inject.Inject

class RealRemoteCardreaderMessenger @Inject constructor() : RemoteCardreaderMessenger {
  private var posSender: SendsToPos<ReaderMessage.ReaderOutput>? = null

  override val connected: Observable<Boolean> = Observable.just(false)

  override fun setPosSender(posSender: SendsToPos<ReaderMessage.ReaderOutput>?) {
    this.posSender = posSender
  }

  override fun sendReaderInput(payload: ReaderPayload<ReaderMessage.ReaderInput>) = Unit
}
