/*
 * Binds an AddMoneyEntryRendering to the inflated entry layout, looking up the action bar and both
 * rows once at construction. Each showRendering call rewires the back handler, the X up button and
 * title, the debit row's value text, and both row click listeners to the latest rendering, so
 * callbacks from earlier renderings are replaced. The companion supplies the layout binding that
 * inflates the layout and creates this runner through a LayoutRunnerCoordinator.
 */
package com.squareup.balance.transferin.entry

import android.view.View
import com.squareup.balance.transferin.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class AddMoneyEntryScreenLayoutRunner(private val view: View) : LayoutRunner<AddMoneyEntryRendering> {
  private val context = view.context
  private val actionBar = NohoActionBar.findIn(view)
  private val addMoneyDebitRow = view.findViewById<NohoRow>(R.id.add_money_entry_debit)
  private val addMoneyCheckDepositRow =
    view.findViewById<NohoRow>(R.id.add_money_entry_check_deposit)

  override fun showRendering(
    rendering: AddMoneyEntryRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // System back and the X up button both call onBack, so the two exit paths behave the same.
    view.setBackHandler(rendering.onBack)

    actionBar.config = actionBar.config.buildUpon()
      .setUpButton(UpIcon.X, rendering.onBack)
      .setTitle(ResourceString(R.string.add_amount_title))
      .build()

    // The TextModel needs a Context to resolve into the displayed CharSequence.
    addMoneyDebitRow.value = rendering.debitCardValue.evaluate(context)
    // The listener is replaced on every rendering so a tap calls the newest rendering's callback.
    addMoneyDebitRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onDebitCardClicked()
      }
    })

    addMoneyCheckDepositRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onCheckDepositClicked()
      }
    })
  }

  // Binds the entry layout to this runner for AddMoneyEntryRendering screens.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    AddMoneyEntryRendering::class.asLegacyScreenKey(),
    R.layout.add_money_entry_screen_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::AddMoneyEntryScreenLayoutRunner, viewEnvironment)
    }
  )
}
