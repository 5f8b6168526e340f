/*
 * Draws the brand picker: each showRendering call rewrites the amount, rebuilds the brand buttons
 * from the rendering and rewires the check-balance, cancel and back actions to that rendering's
 * callbacks. The Factory gives each inflated view a runner with the injected money formatter, and
 * Binding ties the screen key to the layout.
 */
package com.squareup.checkoutflow.emoney.brandselection

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.checkoutflow.emoney.impl.R
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionScreen.BrandSelection
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType.SECONDARY
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * The e-money brand picker: the amount to collect, one button per brand (enabled when the brand
 * can take the payment and the amount reaches the e-money minimum), the balance check and cancel.
 */
class EmoneyBrandSelectionLayoutRunner(
  private val view: View,
  private val moneyFormatter: Formatter<Money>
) : LayoutRunner<EmoneyBrandSelectionScreen> {
  /**
   * Views are looked up once, when the runner is made for the inflated layout, and reused on every
   * render.
   */
  private val amountView: TextView = view.findViewById(R.id.emoney_brand_selection_amount)
  private val brandRows: ViewGroup = view.findViewById(R.id.emoney_brand_selection_brands)
  private val checkBalanceButton: NohoButton =
    view.findViewById(R.id.emoney_brand_selection_check_balance)
  private val cancelButton: NohoButton = view.findViewById(R.id.emoney_brand_selection_cancel)

  override fun showRendering(
    rendering: EmoneyBrandSelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val context = view.context
    amountView.text = moneyFormatter.format(rendering.amountToCollect)
    // Rows are rebuilt on each render; without clearing, each showRendering would add another full
    // set of buttons.
    brandRows.removeAllViews()
    rendering.brands.forEach { row ->
      val button = NohoButton(context)
      button.apply(SECONDARY)
      button.text = row.title.evaluate(context)
      val selection = rendering.brandSelection
      // Both must allow it: an enabled row under BrandSelection.Disabled still gets a disabled
      // button.
      button.isEnabled = row.isEnabled && selection is BrandSelection.Enabled
      // Only Enabled carries a brand callback, so under Disabled the buttons get no click listener
      // at all.
      if (selection is BrandSelection.Enabled) {
        button.onClickDebounced { selection.onBrandSelected(row.brand) }
      }
      brandRows.addView(button)
    }
    // Set again on each render so the buttons call the newest rendering's callbacks, not those of
    // an earlier one.
    checkBalanceButton.onClickDebounced { rendering.onCheckBalance() }
    cancelButton.onClickDebounced { rendering.onCancel() }
    // Back does the same as the cancel button.
    view.setBackHandler { rendering.onCancel() }
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>
  ) {
    fun create(view: View): EmoneyBrandSelectionLayoutRunner =
      EmoneyBrandSelectionLayoutRunner(view, moneyFormatter)
  }

  /** Binds the screen to the emoney_brand_selection layout. */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by
  BasePosViewBuilder.RealLayoutBinding(
    EmoneyBrandSelectionScreen::class.asLegacyScreenKey(),
    R.layout.emoney_brand_selection,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
  )
}
