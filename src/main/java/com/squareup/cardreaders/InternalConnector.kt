/*
 * Reports the internal reader as connected without any handshake: a one-shot worker emits
 * Connected carrying the empty comms version and a new InternalBackendFactory.
 */
package com.squareup.cardreaders

import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single

/**
 * Connects to the internal reader, reporting it as connected with the internal backend right away.
 */
class InternalConnector :
  StatelessWorkflow<CardreaderConnectionId, CardreaderConnectionStatus, Unit>(),
  CardreaderConnector {

  /**
   * The connection id props are not read, so every id yields the same Connected output.
   */
  override fun render(
    renderProps: CardreaderConnectionId,
    context: RenderContext
  ) {
    context.runningWorker(Single.just(Unit).asWorker()) {
      action {
        setOutput(
          CardreaderConnectionStatus.Connected(
            CardreaderConnectionStatus.EMPTY_COMMS_VERSION,
            InternalBackendFactory()
          )
        )
      }
    }
  }
}
