/*
 * Binds a balance section screen's rendering onto a layout of up to five tappable rows inside one
 * container. Each call to showRendering sets the row labels and values, attaches click handlers
 * that call the rendering's callbacks, and shows or hides each row from its flag. It then hides
 * the whole container when nothing would appear in it, and marks the selected row as activated.
 * The companion object ties the screen key to the layout, so the runner is created with the
 * inflated view.
 */
package com.squareup.ui.balance.section

import android.view.View
import android.view.ViewGroup
import com.squareup.balance.applet.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoRow
import com.squareup.util.setGone
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class BalanceSectionLayoutRunner(view: View) : LayoutRunner<BalanceSectionScreen> {
  private val context = view.context
  private val balanceSectionContainer = view.findViewById<ViewGroup>(R.id.balance_section_container)
  /**
   * Nullable because this layout may not contain the row. Whether it exists decides both the
   * container's visibility and whether selection highlighting runs.
   */
  private val unifiedActivitySection: NohoRow? = view.findViewById(R.id.unified_activity_section)
  private val manageSquareCardSection = view.findViewById<NohoRow>(R.id.manage_square_card_section)
  private val capitalFlexLoanSection = view.findViewById<NohoRow>(R.id.capital_flex_loan_section)
  private val savingsSection = view.findViewById<NohoRow>(R.id.savings_section)
  private val disputesSection = view.findViewById<NohoRow>(R.id.manage_square_card_disputes_section)

  override fun showRendering(
    rendering: BalanceSectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    manageSquareCardSection.label = rendering.manageSquareCardLabel.evaluate(context)
    manageSquareCardSection.value = rendering.manageSquareCardValue
    capitalFlexLoanSection.value = rendering.capitalFlexLoanValue
    savingsSection.value = rendering.savingsValue
    // The disputes label is optional. A null label is assigned as is, while the other labels are
    // always evaluated.
    disputesSection.label = rendering.squareCardDisputesLabel?.evaluate(context)
    unifiedActivitySection?.label = rendering.unifiedActivitySectionLabel.evaluate(context)

    // Listeners are replaced on every rendering so that taps call the callbacks of the newest
    // rendering. Debouncing drops rapid repeat taps.
    unifiedActivitySection?.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onUnifiedActivityClicked()
      }
    })
    manageSquareCardSection.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onManageSquareCardClicked()
      }
    })
    capitalFlexLoanSection.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onCapitalFlexLoanClicked()
      }
    })
    savingsSection.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onSavingsClicked()
      }
    })
    disputesSection.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onDisputesClicked()
      }
    })

    manageSquareCardSection.setVisibleOrGone(rendering.showManageSquareCardSection)
    capitalFlexLoanSection.setVisibleOrGone(rendering.showCapitalFlexLoanSection)
    savingsSection.setVisibleOrGone(rendering.showSavingsSection)
    disputesSection.setVisibleOrGone(rendering.showSquareCardDisputesSection)

    // The container is hidden only when the unified activity row is absent and all four flags are
    // false. For example, with every flag false but the unified row present, the container stays
    // visible and shows just that row.
    if (!(unifiedActivitySection != null ||
        rendering.showManageSquareCardSection ||
        rendering.showCapitalFlexLoanSection ||
        rendering.showSavingsSection ||
        rendering.showSquareCardDisputesSection)
    ) {
      balanceSectionContainer.setGone()
    } else {
      balanceSectionContainer.setVisibleOrGone(true)
    }

    // Highlighting runs only when the unified row exists. Otherwise the isActivated state of the
    // other rows is left as it was.
    unifiedActivitySection?.let {
      it.isActivated = rendering.selectedSection == Section.UNIFIED_ACTIVITY
      manageSquareCardSection.isActivated = rendering.selectedSection == Section.MANAGE_SQUARE_CARD
      capitalFlexLoanSection.isActivated = rendering.selectedSection == Section.CAPITAL_FLEX_LOAN
      savingsSection.isActivated = rendering.selectedSection == Section.SAVINGS
      disputesSection.isActivated = rendering.selectedSection == Section.DISPUTES
    }
  }

  /**
   * Registers the balance_sections layout under the screen's legacy key, with the default hint and
   * the real inflater. Each inflated view gets its own runner through the coordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    BalanceSectionScreen::class.asLegacyScreenKey(),
    R.layout.balance_sections,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::BalanceSectionLayoutRunner, viewEnvironment)
    }
  )
}
