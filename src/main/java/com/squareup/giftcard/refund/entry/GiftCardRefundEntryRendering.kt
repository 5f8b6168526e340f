/*
 * Wraps the child entry rendering so the refund flow can show it in its own layout.
 */
package com.squareup.giftcard.refund.entry

import com.squareup.giftcard.entry.GiftCardEntryRendering
import com.squareup.giftcard.refund.internal.R
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.LayoutRunner

/**
 * Thin wrapper around the gift card entry rendering.
 */
internal class GiftCardRefundEntryRendering(
  val giftCardEntryRendering: GiftCardEntryRendering
) : LayerViewRendering<GiftCardRefundEntryRendering> {

  /**
   * Inflates the refund layout and hands each rendering to a layout runner, which fills the
   * layout's stub.
   */
  override val viewFactory = LayoutRunner.bind<GiftCardRefundEntryRendering>(
      R.layout.giftcard_refund_entry_workflow, ::GiftCardRefundEmailLayoutRunner
  )
}
