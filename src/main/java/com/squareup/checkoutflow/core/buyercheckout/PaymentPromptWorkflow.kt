/*
 * Turns PaymentPromptProps into a PaymentPromptScreen on each render. A side-effect worker logs
 * the view event and posts to the tutorial. The connectivity state is picked from the offline flag
 * and from EMV-offline support. The total is formatted with the tip. A transaction-type label is
 * added only when a feature flag is on. The screen's callback sends each output through the action
 * sink, which emits it as this workflow's output.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.core.buyercheckout.impl.R
import com.squareup.payment.OfflineModeMonitor
import com.squareup.settings.server.Features
import com.squareup.text.LocaleTextModel
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.BuyerAmountText
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class PaymentPromptWorkflow @Inject constructor(
  private val buyerAmountText: BuyerAmountText,
  private val analytics: Analytics,
  private val features: Features,
  private val tutorialCore: TutorialCore,
  private val offlineModeMonitor: OfflineModeMonitor,
) : StatelessWorkflow<PaymentPromptProps, PaymentPromptOutput, PaymentPromptScreen>() {

  override fun render(
    props: PaymentPromptProps,
    context: RenderContext
  ): PaymentPromptScreen {
    // Because runningWorker keeps an equivalent worker alive across renders, the logging runs once
    // while this screen stays rendered, not on every render.
    context.runningWorker(
        Worker.createSideEffect {
          analytics.logEvent(BuyerCheckoutEventStreamEvent.ViewPaymentPrompt)
          tutorialCore.post("Shown PaymentPromptScreen")
        }
    )

    // EMV support is checked only when offline. For example, offline with EMV support gives
    // OFFLINE_WITH_EMV, offline without it gives OFFLINE, and online always gives ONLINE.
    val state = if (props.inOfflineMode) {
      if (offlineModeMonitor.supportsEmvOffline()) {
        PaymentPromptConnectivityState.OFFLINE_WITH_EMV
      } else {
        PaymentPromptConnectivityState.OFFLINE
      }
    } else {
      PaymentPromptConnectivityState.ONLINE
    }

    return PaymentPromptScreen(
        formattedAmount = getFormattedAmount(props),
        transactionTypeText = transactionTypeText(props),
        connectivityState = state,
        buyerLocale = props.buyerLocale
    ) {
      // Whatever output the screen hands back is emitted unchanged.
      context.actionSink.send(setPaymentPromptOutput(it))
    }
  }

  private fun setPaymentPromptOutput(output: PaymentPromptOutput) = action {
    setOutput(output)
  }

  private fun getFormattedAmount(props: PaymentPromptProps): TextModel<CharSequence> {
    return buyerAmountText.totalAmountText(
        props.amountDue,
        props.tip,
        props.buyerMoneyFormatter
    )
  }

  /**
   * The label is always built in the buyer's locale but is returned only when
   * BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE is enabled; otherwise the result is null.
   */
  private fun transactionTypeText(props: PaymentPromptProps): TextModel<CharSequence>? {
    val transactionTypeText = LocaleTextModel(
        props.buyerLocale,
        ResourceCharSequence(R.string.payment_prompt_transaction_type_purchase)
    )
    return if (features.isEnabled(Features.Feature.BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE)) transactionTypeText else null
  }
}
