/*
 * Binds a selection rendering to its view. The action bar shows the refund amount as its title, an
 * up button and a refund primary button. An optional tab row chooses between tab kinds, and a
 * workflow stub shows the nested rendering. Each showRendering call reapplies all of this from the
 * latest rendering.
 */
package com.squareup.giftcard.refund.selection

import android.view.View
import com.squareup.giftcard.refund.internal.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoTabLayout
import com.squareup.phrase.Phrase
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub

internal class GiftCardRefundSelectionLayoutRunner(
  private val view: View
) : LayoutRunner<GiftCardRefundSelectionRendering> {
  private val actionBar = view.findViewById<ActionBarView>(R.id.action_bar)
  private val tabLayout = view.findViewById<NohoTabLayout>(R.id.gifcard_refund_tab_layout)
  private val workflowViewStub = view.findViewById<WorkflowViewStub>(
      R.id.giftcard_refund_selected_workflow_stub)

  override fun showRendering(
    rendering: GiftCardRefundSelectionRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // The title is the amount string inserted into the giftcard_refund_amount phrase under the
    // "amount" key, and the primary button is enabled only while isActionButtonEnabled is true.
    actionBar.presenter.setConfig(MarinActionBar.Config.Builder()
        .setUpButtonEnabled(true)
        .setTitle(Phrase.from(view, R.string.giftcard_refund_amount)
            .put("amount", rendering.refundMoney)
            .format()
            .toString())
        .showUpButton { rendering.onBackPressed() }
        .setPrimaryButtonText(view.context.getString(R.string.giftcard_refund_refund))
        .setPrimaryButtonEnabled(rendering.isActionButtonEnabled)
        .build())
    actionBar.presenter.showPrimaryButton { rendering.onRefundPressed() }

    val selectedTab = rendering.selectedTab
    val shouldShowTabs = rendering.shouldShowTabs

    tabLayout.setVisibleOrGone(shouldShowTabs)
    // Tab positions map to Tab ordinals in both directions, so the layout's tab order must match
    // the enum: index 0 is EGIFT and index 1 is PHYSICAL. Selection and the listener are set only
    // when tabs are shown and a tab is chosen.
    if (selectedTab != null && shouldShowTabs) {
      tabLayout.setSelected(selectedTab.ordinal)
      tabLayout.tabSelectedListener = { index: Int ->
        rendering.onTabSelected(GiftCardRefundSelectionRendering.Tab.values()[index])
      }
    }

    workflowViewStub.update(rendering.stubRendering, viewEnvironment)
  }
}
