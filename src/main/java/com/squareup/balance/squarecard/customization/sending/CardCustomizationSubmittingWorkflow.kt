/*
 * Sends a card customization to the bizbank service and reports how it went, showing a loading
 * screen meanwhile. Each render builds a create-card-customization request from the payload and
 * runs it as a worker. A success result maps to SubmittedSuccessfully and any failure to
 * ErrorSubmittingSignature. Pressing back on the progress screen emits
 * SubmittingSignatureCancelled instead.
 */
package com.squareup.balance.squarecard.customization.sending

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event.GoBack
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData.Loading
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.balance.squarecard.customization.sending.CardCustomizationSubmittingOutput.ErrorSubmittingSignature
import com.squareup.balance.squarecard.customization.sending.CardCustomizationSubmittingOutput.SubmittedSuccessfully
import com.squareup.balance.squarecard.customization.sending.CardCustomizationSubmittingOutput.SubmittingSignatureCancelled
import com.squareup.protos.client.bizbank.CreateCardCustomizationRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.util.Unique
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Workflow for submitting the customization image to the server.
 */
class CardCustomizationSubmittingWorkflow @Inject constructor(
  private val bizbankService: BizbankService,
  private val unique: Unique
) : StatelessWorkflow<CardCustomizationPayload, CardCustomizationSubmittingOutput, Screen<*, *>>() {

  override fun render(
    renderProps: CardCustomizationPayload,
    context: RenderContext
  ): Screen<*, *> {
    // The worker's single result is emitted unchanged as this workflow's output, ending the
    // submission step.
    context.runningWorker(sendSignature(renderProps)) {
      action { setOutput(it) }
    }

    return BizBankProgressScreen(Loading(R.string.order_card_customizing_message)) {
      // GoBack is the only event handled; it is sent through the action sink because it arrives
      // from the screen's callback rather than from a worker.
      if (it == GoBack) {
        context.actionSink.send(action { setOutput(SubmittingSignatureCancelled) })
      } else {
        // Any other progress-screen event is treated as a programming error and crashes.
        throw IllegalStateException("$it is not supported for this screen.")
      }
    }.asLegacyScreen()
  }

  private fun sendSignature(payload: CardCustomizationPayload): Worker<CardCustomizationSubmittingOutput> {
    // Each call generates a new idempotence key from unique.
    val builder = CreateCardCustomizationRequest.Builder()
      .idempotence_key(unique.generate())

    // For the EMPTY payload, the request carries only the idempotence key, with no image bytes or
    // mime type.
    if (payload != CardCustomizationPayload.EMPTY) {
      builder.image_bytes(payload.byteString)
      builder.mime_type(payload.mimeType)
    }
    val request = builder.build()

    // successOrFailure wraps the server response so that network and server failures arrive as
    // ShowFailure values.
    return bizbankService.createCardCustomization(request)
      .successOrFailure()
      .map { it.toSubmittingOutput() }
      .asWorker()
  }

  /**
   * The when covers both SuccessOrFailure subtypes, so the result carries no detail about the
   * response or error.
   */
  private fun SuccessOrFailure<*>.toSubmittingOutput(): CardCustomizationSubmittingOutput {
    return when (this) {
      is HandleSuccess -> SubmittedSuccessfully
      is ShowFailure -> ErrorSubmittingSignature
    }
  }
}
