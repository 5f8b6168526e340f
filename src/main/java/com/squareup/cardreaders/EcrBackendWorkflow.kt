package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single

/**
 * The embedded reader's transport: ready at once, it runs the NFC link of the ECR feature and
 * answers each ECR callback the reader reports with a request to process it.
 */
internal class EcrBackendWorkflow(
  private val readerMessenger: SingleCardreaderMessenger,
  private val nfcCommWorkflow: EcrNfcCommWorkflow
) : StatelessWorkflow<Unit, BackendOutput, Unit>(), BackendWorkflow {

  override fun featureCreationMessage(): CreateFeatures = CreateFeatures.CreateEcrFeatures

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ) {
    context.runningWorker(Single.just(Unit).asWorker(), "ready") {
      action { setOutput(BackendOutput.Ready) }
    }
    context.runningWorker(
        readerMessenger.responses.ofType(CardReaderFeatureOutput.OnEcrCallbackRecvd::class.java)
            .asWorker(), "ecrCallbacks"
    ) {
      readerMessenger.send(CardReaderFeatureMessage.ProcessEcrCallback)
      WorkflowAction.noAction()
    }
    context.renderChild(nfcCommWorkflow, Unit) { WorkflowAction.noAction() }
  }
}
