/*
 * Shows a PaymentPromptScreen rendering on an inflated PaymentPromptView. The companion object
 * ties the screen type to the layout and to a factory that builds one runner per view. The runner
 * casts the view once and hides the soft keyboard when the view attaches. Each showRendering call
 * then pushes the callbacks, the amount, the entry type and the card animation from the screen's
 * connectivity state into the view.
 */
package com.squareup.checkoutflow.core.buyercheckout

import android.view.View
import androidx.core.view.doOnAttach
import com.squareup.paymentprompt.PaymentPromptView
import com.squareup.paymentprompt.R
import com.squareup.text.LocaleTextModel
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.util.hideSoftKeyboard
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class PaymentPromptLayoutRunner(
  view: View
) : LayoutRunner<PaymentPromptScreen> {
  /**
   * The cast throws a ClassCastException if the inflated layout root is not a PaymentPromptView.
   */
  private val paymentPromptView = view as PaymentPromptView

  init {
    paymentPromptView.doOnAttach { it.hideSoftKeyboard() }
  }

  override fun showRendering(
    rendering: PaymentPromptScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Callbacks are rebound on every rendering, so the view always invokes the newest rendering's
    // handlers.
    paymentPromptView.setOnBackClicked(rendering::onBackClicked)

    paymentPromptView.showBuyerLanguageSelection(rendering.buyerLocale) {
      rendering.onBuyerLanguageSelected()
    }

    val connectivityState = rendering.connectivityState

    paymentPromptView.setTransactionTotal(rendering.formattedAmount)
    paymentPromptView.setTransactionType(rendering.transactionTypeText)
    // Both the icon and the label come from the connectivity state, and the label is resolved in
    // the buyer's locale.
    paymentPromptView.showPaymentEntryType(
        connectivityState.paymentTypeIconRes,
        LocaleTextModel(
            rendering.buyerLocale,
            ResourceCharSequence(connectivityState.paymentTypeTextRes)
        )
    )
    paymentPromptView.setCardVisibility(connectivityState.cardVisibility)

    // The animation is started or stopped on every rendering, so a move to a state without
    // animation halts a running one.
    if (connectivityState.animateCard) {
      paymentPromptView.startAnimation()
    } else {
      paymentPromptView.stopAnimation()
    }
  }

  // Binds PaymentPromptScreen to the layout, driving it through this runner.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      PaymentPromptScreen::class.asLegacyScreenKey(),
      R.layout.simple_payment_prompt_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::PaymentPromptLayoutRunner, viewEnvironment)
      }
  )
}
