/*
 * Shows the wrapped gift card entry body inside the refund layout's view stub.
 */
package com.squareup.giftcard.refund.entry

import android.view.View
import com.squareup.giftcard.refund.internal.R
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub

/**
 * Shows the body of the gift card entry rendering in the layout's view stub.
 */
internal class GiftCardRefundEmailLayoutRunner(
  private val view: View
) : LayoutRunner<GiftCardRefundEntryRendering> {

  /**
   * Resolved once at construction and reused for every rendering.
   */
  private val workflowViewStub: WorkflowViewStub =
      view.findViewById(R.id.gift_card_entry_view_stub)

  override fun showRendering(
    rendering: GiftCardRefundEntryRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // The stub builds or updates the view for the inner body through the view environment's
    // factories.
    workflowViewStub.update(
        rendering.giftCardEntryRendering.body,
        viewEnvironment
    )
  }
}
