/*
 * Renders the shared gift card entry workflow as a child and wraps its output for the refund
 * layout. The bill tokens from the props go into the child's analytics data, tagged as a refund.
 */
package com.squareup.giftcard.refund.entry

import com.squareup.giftcard.entry.GiftCardEntryProps
import com.squareup.giftcard.entry.GiftCardEntryProps.AnalyticsData.AnalyticsType.REFUND
import com.squareup.giftcard.entry.GiftCardEntryWorkflow
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

internal class GiftCardRefundEntryWorkflow @Inject constructor(
  private val giftCardEntryWorkflow: GiftCardEntryWorkflow
) : StatelessWorkflow<GiftCardRefundEntryProps, Nothing, GiftCardRefundEntryRendering>() {

  override fun render(
    renderProps: GiftCardRefundEntryProps,
    context: RenderContext
  ): GiftCardRefundEntryRendering {
    // The client token is passed before the server token, the reverse of the props order. Every
    // child output maps to noAction, matching the Nothing output type, so this workflow never
    // emits.
    val rendering = context.renderChild(
        giftCardEntryWorkflow,
        GiftCardEntryProps(
            false,
            null,
            GiftCardEntryProps.AnalyticsData(
                renderProps.billClientToken,
                renderProps.billServerToken,
                REFUND
            )
        )
    ) { WorkflowAction.noAction() }
    return GiftCardRefundEntryRendering(rendering)
  }
}
