/*
 * Acts as the backend for the internal reader: it emits Ready once through a single-value worker
 * and, for every RPC callback the reader reports, sends a ProcessRpcCallback input back through
 * the same messenger. The workflow holds no state and ignores its props, and
 * featureCreationMessage supplies the CreateInternalFeatures default message.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import kotlinx.coroutines.reactive.asFlow

internal class InternalBackendWorkflow(
  private val readerMessenger: SingleCardreaderMessenger
) : StatelessWorkflow<Unit, BackendOutput, Unit>(), BackendWorkflow {
  /**
   * Always returns the same default internal-features message; nothing here depends on the reader
   * or the props.
   */
  override fun featureCreationMessage(): ReaderMessage.ReaderInput.Lifecycle.CreateFeatures =
    ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Default

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ) {
    // One-shot worker: the internal reader needs no backend setup, so it reports Ready once.
    context.runningWorker(Single.just(Unit).asWorker()) {
      action { setOutput(BackendOutput.Ready) }
    }

    // Each RPC callback the reader reports is answered with a request to process it.
    context.runningWorker(
      readerMessenger.responses.ofType(
        ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnRpcCallbackRecvd::class.java
      ).toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker()
    ) {
      // The send is a side effect inside the worker's output handler, and the noAction that
      // follows leaves output and rendering untouched, so callbacks never surface as
      // BackendOutput.
      readerMessenger.send(ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessRpcCallback)
      WorkflowAction.noAction()
    }
  }
}
