/*
 * Binds a PayCashScreen rendering to the pay-cash layout, which has an action bar, a tender button
 * and an amount field. Views are looked up once at construction, and init limits and configures
 * the amount field. showRendering then reapplies the back handling, the action bar config, the
 * button state and the entered text on every rendering. Binding ties the screen key and the layout
 * to a coordinator that builds runners through Factory.
 */
package com.squareup.checkoutflow.core.cash

import android.text.method.DigitsKeyListener
import android.view.View
import com.squareup.checkoutflow.core.cash.impl.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.MoneyLocaleHelper
import com.squareup.noho.NohoEditText
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.SoftInputMode
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class PayCashLayoutRunner(
  private val view: View,
  private val moneyLocaleHelper: MoneyLocaleHelper
) : LayoutRunner<PayCashScreen> {

  class Factory @Inject constructor(
    private val moneyLocaleHelper: MoneyLocaleHelper
  ) {
    fun create(view: View): PayCashLayoutRunner {
      return PayCashLayoutRunner(
          view,
          moneyLocaleHelper
      )
    }
  }

  private val actionBarView: ActionBarView =
    view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
  private val tenderButton: View = view.findViewById(R.id.pay_cash_tender_button)
  private val payCashAmount: NohoEditText = view.findViewById(R.id.pay_cash_amount)

  init {
    // Only digits, '$', '.' and ',' can be typed. The helper's configuration also keeps the cursor
    // at the end of the digits.
    payCashAmount.keyListener = DigitsKeyListener.getInstance("$0123456789.,")
    moneyLocaleHelper.configure(payCashAmount)
        .setEnforceCursorAtEndOfDigits(true)
  }

  override fun showRendering(
    rendering: PayCashScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler { rendering.onBack() }

    actionBarView.presenter.setConfig(rendering.actionBarConfig())

    // A null onTenderClicked disables the button and clears its listener, so a click handler from
    // an earlier rendering cannot fire.
    rendering.onTenderClicked?.let { tenderClick ->
      tenderButton.isEnabled = true
      tenderButton.setOnClickListener { tenderClick() }
    } ?: run {
      tenderButton.isEnabled = false
      tenderButton.setOnClickListener(null)
    }

    payCashAmount.setWorkflowText(rendering.enteredAmount)
    payCashAmount.hint = rendering.hint.evaluate(view.context)

    // This listener is replaced on every rendering. Its view parameter is the amount field, which
    // shadows the runner's view, and losing focus hides the soft keyboard.
    payCashAmount.setOnFocusChangeListener { view, hasFocus ->
      if (!hasFocus) {
        Views.hideSoftKeyboard(view)
      }
    }
  }

  /**
   * Both the up button and its back arrow call onBack, the same callback as the back handler in
   * showRendering.
   */
  private fun PayCashScreen.actionBarConfig() = MarinActionBar.Config.Builder()
      .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, title.evaluate(view.context)
          .toString())
      .hidePrimaryButton()
      .setBackground(com.squareup.noho.R.drawable.noho_white_border_bottom_light_gray_1px)
      .showUpButton { onBack() }
      .build()

  /**
   * On phones, the soft input is hidden when this screen is shown.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      PayCashScreen::class.asLegacyScreenKey(),
      R.layout.pay_cash,
      ScreenHint(phoneSoftInputMode = SoftInputMode.HIDDEN),
      InflaterDelegate.Real,
      { screens, environment -> LayoutRunnerCoordinator(screens, factory::create, environment) }
  )
}
