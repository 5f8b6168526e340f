/*
 * Shows an InvoicePaymentAmountScreen in the inflated keypad layout. Each showRendering call sets
 * the back handler, rebuilds the action bar and recreates one radio row per option. The view keeps
 * no selection state: taps go out only through the rendering's callbacks, and the checked row
 * always follows rendering.selectedOption. The companion binding has LayoutRunnerCoordinator
 * create a runner for each inflated view.
 */
package com.squareup.invoices.ui.payinvoice

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import com.squareup.containerconstants.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.util.findById
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

class InvoicePaymentAmountLayoutRunner(private val view: View) :
  LayoutRunner<InvoicePaymentAmountScreen> {
  private val actionBar: MarinActionBar = view.findViewById<ActionBarView>(R.id.stable_action_bar).presenter
  private val optionsContainer: LinearLayout = view.findById(
      com.squareup.invoices.applet.impl.R.id.payment_amount_options_container)

  override fun showRendering(
    rendering: InvoicePaymentAmountScreen,
    viewEnvironment: ViewEnvironment
  ) = with(view) {
    // Hardware back and the X up button both call cancelClicked, so both leave the screen the same
    // way.
    setBackHandler(rendering.cancelClicked)

    val res = resources
    setupActionBar(res, rendering)
    setOptions(rendering)
  }

  private fun View.setOptions(rendering: InvoicePaymentAmountScreen) {
    // Every call rebuilds all rows, so the old rows are removed first; otherwise each new
    // rendering would add a second copy of the options.
    optionsContainer.removeAllViews()
    rendering.optionRows.forEachIndexed { i, row ->
      optionsContainer.addView(NohoCheckableRow(context).apply {
        type = CheckType.RADIO
        label = row.title
        value = row.value
        // Only the row whose index equals selectedOption is checked. For example, selectedOption 1
        // with three rows checks the second row, and an out-of-range index checks none.
        isChecked = i == rendering.selectedOption
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            (v as NohoCheckableRow)
            // Sends the index captured when the row was built. The radio state changes only when a
            // new rendering with an updated selectedOption arrives.
            rendering.optionSelected(i)
          }
        })
      })
    }
  }

  private fun setupActionBar(
    res: Resources,
    rendering: InvoicePaymentAmountScreen
  ) = with(actionBar) {
    // The primary Next button calls saveClicked, and the X up button calls cancelClicked.
    setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, rendering.actionBarTitle)
            .showUpButton { rendering.cancelClicked() }
            .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.next))
            .showPrimaryButton { rendering.saveClicked() }
            .build()
    )
  }

  // Binds the screen key to the keypad layout, driving each inflated view through a LayoutRunnerCoordinator.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      InvoicePaymentAmountScreen::class.asLegacyScreenKey(),
      com.squareup.invoices.applet.impl.R.layout.pay_invoice_keypad_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, ::InvoicePaymentAmountLayoutRunner, viewEnvironment)
      })
}
