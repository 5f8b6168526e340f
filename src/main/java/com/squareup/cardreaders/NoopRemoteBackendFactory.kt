/*
 * Supplies a remote backend factory whose workflows react to nothing.
 */
package com.squareup.cardreaders

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.dagger.AppScope
import com.squareup.wavpool.swipe.ReaderTypeProvider
import javax.inject.Inject

@ContributesBinding(AppScope::class)
internal class NoopRemoteBackendFactory @Inject constructor() : RemoteBackendFactory {
  /**
   * All four arguments are ignored; each call returns a new workflow object.
   */
  override fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters
  ): RemoteBackendWorkflow = object : RemoteBackendWorkflow {
    // A connected reader triggers no remote backend behaviour.
    override fun onCardreaderConnected(connectionId: CardreaderConnectionId) = Unit
  }
}
