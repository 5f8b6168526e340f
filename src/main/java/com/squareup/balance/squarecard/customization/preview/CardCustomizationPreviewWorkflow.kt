/*
 * Builds the card design preview screen from the props and a signature bitmap that is converted
 * from the payload. When a render finds no bitmap in state and a non-empty payload, it runs a
 * worker to convert the payload. The worker's result is stored in state, which causes a new render
 * that no longer starts the worker. Back and confirm each emit their own output.
 */
package com.squareup.balance.squarecard.customization.preview

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.core.utility.BusinessNameFormatter
import com.squareup.balance.squarecard.customization.BitmapConverter
import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.eventHandler
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Displays a mockup of the card design that the user has chosen.
 */
class CardCustomizationPreviewWorkflow @Inject constructor(
  private val bitmapConverter: BitmapConverter,
  private val checkingRebrand: CheckingRebrand
) : StatefulWorkflow<
  CardCustomizationPreviewProps,
  CardCustomizationPreviewState,
  CardCustomizationPreviewOutput,
  CardCustomizationPreviewScreen>() {

  /**
   * The snapshot is ignored and the bitmap starts as null, so a restored workflow converts the
   * payload again.
   */
  override fun initialState(
    props: CardCustomizationPreviewProps,
    snapshot: Snapshot?
  ) = CardCustomizationPreviewState()

  override fun render(
    renderProps: CardCustomizationPreviewProps,
    renderState: CardCustomizationPreviewState,
    context: RenderContext
  ): CardCustomizationPreviewScreen {

    // Render the signature bitmap from the payload once, unless there is nothing to render.
    if (renderState.signatureBitmap == null &&
      renderProps.payload != CardCustomizationPayload.EMPTY
    ) {
      // While the bitmap is missing, each render requests the same type and key, so the worker
      // keeps running. Once state holds the bitmap, the condition above is false and the worker is
      // no longer run.
      context.runningWorker(
        worker = Worker.from { bitmapConverter.payloadToBitmap(renderProps.payload) },
        key = ""
      ) { bitmap -> action { state = state.copy(signatureBitmap = bitmap) } }
    }

    val titleStringRes = if (checkingRebrand.isActive()) {
      R.string.confirm_your_card_design_checking
    } else {
      R.string.confirm_your_card_design
    }
    // The business name goes through the formatter, and only its text is kept for the screen.
    return CardCustomizationPreviewScreen(
      toolbarTitle = ResourceString(titleStringRes),
      businessName = BusinessNameFormatter.formatBusinessName(renderProps.businessName).text,
      signatureBitmap = renderState.signatureBitmap,
      onConfirm = context.eventHandler { setOutput(CardCustomizationPreviewOutput.ConfirmPreview) },
      onBack = context.eventHandler { setOutput(CardCustomizationPreviewOutput.BackFromPreview) }
    )
  }

  /**
   * No state is saved, because the bitmap can be rebuilt from the props.
   */
  override fun snapshotState(state: CardCustomizationPreviewState) = null
}
