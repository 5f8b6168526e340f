/*
 * Turns gift card refund props into a layered screen map by running the refund selection workflow
 * as its only child and passing each child output straight up as this workflow's output. It keeps
 * no state of its own. Each render builds selection props from the incoming refund amount and
 * source tokens, then places the child's rendering on a sheet or dialog layer depending on its
 * kind.
 */
package com.squareup.giftcard.refund.impl

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.giftcard.refund.GiftCardRefundOutput
import com.squareup.giftcard.refund.GiftCardRefundProps
import com.squareup.giftcard.refund.GiftCardRefundWorkflow
import com.squareup.giftcard.refund.email.SellerInput
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionProps
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionWorkflow
import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = GiftCardRefundWorkflow::class)
class RealGiftCardRefundWorkflow @Inject internal constructor(
  private val refundSelectionWorkflow: GiftCardRefundSelectionWorkflow
) : StatelessWorkflow<GiftCardRefundProps, GiftCardRefundOutput, Map<PosLayering, Screen<*, *>>>(),
  GiftCardRefundWorkflow {

  /**
   * Throws through error() when the child returns a rendering that is neither a view layer
   * rendering nor a dialog layer rendering.
   */
  override fun render(
    renderProps: GiftCardRefundProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The tender and bill tokens are copied through unchanged, and SellerInput is given as the
    // email collection strategy.
    val rendering: LayerRendering = context.renderChild(
      refundSelectionWorkflow,
      GiftCardRefundSelectionProps(
        renderProps.refundAmount,
        SellerInput,
        sourceTenderToken = renderProps.sourceTenderToken,
        sourceBillServerToken = renderProps.sourceBillServerToken,
        sourceBillClientToken = renderProps.sourceBillClientToken
      )
    ) { output -> action { setOutput(output) } }

    // View renderings are shown as sheets, dialog renderings as dialogs.
    val layers = when (rendering) {
      is LayerViewRendering<*> -> rendering.asLegacyScreen().toPosLayer(PosLayering.SHEET)
      is LayerDialogRendering<*> -> rendering.asLegacyScreen().toPosLayer(PosLayering.DIALOG)
      else -> error("$rendering not supported")
    }
    // The one-layer map is returned with withPersistence(false) applied.
    return layers.withPersistence(false)
  }
}
