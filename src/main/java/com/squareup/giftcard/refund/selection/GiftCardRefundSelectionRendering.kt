/*
 * Describes the selection screen as plain values plus callbacks, and names the layout runner that
 * draws it.
 */
package com.squareup.giftcard.refund.selection

import com.squareup.giftcard.refund.internal.R
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

data class GiftCardRefundSelectionRendering(
  val refundMoney: String,
  val isActionButtonEnabled: Boolean,
  val selectedTab: Tab?,
  val shouldShowTabs: Boolean,
  val stubRendering: Any,
  val onBackPressed: () -> Unit,
  val onTabSelected: (Tab) -> Unit,
  val onRefundPressed: () -> Unit
) : LayerViewRendering<GiftCardRefundSelectionRendering> {

  /**
   * Ordinals double as tab indexes in the layout runner, so reordering these entries changes which
   * tab maps to which kind.
   */
  enum class Tab {
    EGIFT,
    PHYSICAL
  }

  override val viewFactory: ViewFactory<GiftCardRefundSelectionRendering> = LayoutRunner.bind(
      R.layout.giftcard_refund_selection_workflow,
      ::GiftCardRefundSelectionLayoutRunner)
}
