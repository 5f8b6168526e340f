package com.squareup.checkoutflow

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Why the seller's checkout waits on the buyer-facing display ([titleText], [subtitleText]), and
 * the amount a charge would collect. [buyerFacingDisplayUuid] names this block: a new block gets a
 * new dialog.
 */
data class BlockedByBuyerFacingDisplayProps(
  val amountToCollect: Money,
  val titleText: TextModel<CharSequence>,
  val subtitleText: TextModel<CharSequence>,
  val buyerFacingDisplayUuid: String
)

enum class BlockedByBuyerFacingDisplayOutput {
  /** The seller charges without waiting for the buyer-facing display. */
  Continue,

  /** The seller cancels the checkout. */
  Cancel
}

/** The dialog shown to the seller while the buyer-facing display holds the checkout. */
data class BlockedByBuyerFacingDisplayScreen(
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  /** The formatted amount the charge button names. */
  val formattedAmount: CharSequence,
  val onCharge: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering

/** Shows the seller what the buyer-facing display is busy with, with a charge and a cancel button. */
class BlockedByBuyerFacingDisplayWorkflow @Inject constructor(
  private val moneyFormatter: Formatter<Money>
) : StatelessWorkflow<BlockedByBuyerFacingDisplayProps, BlockedByBuyerFacingDisplayOutput,
  Map<PosLayering, Screen<*, *>>>() {

  override fun render(
    renderProps: BlockedByBuyerFacingDisplayProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val sink = context.actionSink
    return BlockedByBuyerFacingDisplayScreen(
      title = renderProps.titleText,
      message = renderProps.subtitleText,
      formattedAmount = moneyFormatter.format(renderProps.amountToCollect),
      onCharge = { sink.send(output(BlockedByBuyerFacingDisplayOutput.Continue)) },
      onCancel = { sink.send(output(BlockedByBuyerFacingDisplayOutput.Cancel)) }
    ).asLegacyScreen(value = renderProps.buyerFacingDisplayUuid)
      .toPosLayer(PosLayering.DIALOG)
  }

  private fun output(output: BlockedByBuyerFacingDisplayOutput) =
    action("BlockedByBuyerFacingDisplay-$output") { setOutput(output) }
}
