package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateRemoteFeatures
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.wavpool.swipe.ReaderTypeProvider
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single

/** Makes the backend of a reader on another device. */
interface RemoteBackendFactory : BackendFactory {
  override fun create(
    cardreaderMessenger: SingleCardreaderMessenger,
    cardreaderId: CardreaderConnectionId,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters
  ): RemoteBackendWorkflow
}

/**
 * The backend of a reader on another device: its transport lives on that device, so here it is
 * ready at once and has the other device create the reader's own features.
 */
interface RemoteBackendWorkflow : BackendWorkflow {
  /** The remote reader with [connectionId] came up. */
  fun onCardreaderConnected(connectionId: CardreaderConnectionId)

  override fun featureCreationMessage(): CreateFeatures =
    CreateRemoteFeatures(CreateInternalFeatures.Default)

  override fun asStatefulWorkflow(): StatefulWorkflow<Unit, *, BackendOutput, Unit> =
    ReadyAtOnce.asStatefulWorkflow()

  private object ReadyAtOnce : StatelessWorkflow<Unit, BackendOutput, Unit>() {
    override fun render(
      renderProps: Unit,
      context: RenderContext
    ) {
      context.runningWorker(Single.just(Unit).asWorker()) {
        action { setOutput(BackendOutput.Ready) }
      }
    }
  }
}
