/*
 * Loads the phone numbers blocked from SMS out of the invoice unit cache, then runs the
 * prompt-and-send workflow with that list added to the incoming props. While the list is loading
 * it renders only a glass spinner in the dialog layer. Once the list arrives it returns the
 * child's layered screens, and it passes every child output on as its own.
 */
package com.squareup.invoice.edit.workflows.send

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.shared.edit.workflow.dataloader.DataLoaderWorkflow
import com.squareup.features.invoices.shared.edit.workflow.dataloader.ListWrapper
import com.squareup.features.invoices.shared.edit.workflow.dataloader.renderChildAfterLoading
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

/**
 * Bound in activity scope as the SendInvoiceWorkflow, so callers of the interface get this loader
 * in front of the prompts.
 */
@ContributesBinding(ActivityScope::class, SendInvoiceWorkflow::class)
class LoadBlockedSmsRecipientsForSendInvoiceWorkflow @Inject constructor(
  private val promptAndSendInvoiceWorkflow: PromptAndSendInvoiceWorkflow,
  private val invoiceUnitCache: InvoiceUnitCache
) : StatelessWorkflow<SendInvoiceProps, SendInvoiceOutput, Map<PosLayering, Screen<*, *>>>(), SendInvoiceWorkflow {
  override fun render(
    renderProps: SendInvoiceProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The Rx metadata stream is wrapped per emission in ListWrapper, buffered into a Flowable so
    // no emission is dropped under backpressure, then turned into a Flow and a worker; the lambda
    // unpacks the list and copies the four other fields from renderProps.
    val rendering = context.renderChildAfterLoading(
      promptAndSendInvoiceWorkflow,
      invoiceUnitCache.unitMetadataDisplayDetails()
        .map { ListWrapper(it.blocked_sms_recipients) }
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker(),
      { (blockedSmsRecipients) ->
        PromptAndSendInvoiceProps(
          blockedSmsRecipients = blockedSmsRecipients,
          invoice = renderProps.invoice,
          editInvoiceContext = renderProps.editInvoiceContext,
          recurrenceRule = renderProps.recurrenceRule,
          relativeServiceDate = renderProps.relativeServiceDate
        )
      }
    ) {
      // Child outputs, cancellation included, are forwarded unchanged.
      action { setOutput(it) }
    }

    // Show a spinner dialog while the blocked recipients are loading.
    return when (rendering) {
      is DataLoaderWorkflow.Rendering.ChildRendering -> rendering.rendering
      // No child rendering exists yet in this case, so the spinner is the only layer returned.
      DataLoaderWorkflow.Rendering.Loading ->
        GlassSpinnerScreen.asLegacyScreen().toPosLayer(PosLayering.DIALOG)
    }
  }
}
