/*
 * Runs a Cash App payment through an optional pre-authorization tip step, an optional buyer
 * language selection reached from that step, and then authorization, ending with Success or Failed
 * for the parent. Each state renders one child workflow, and that child's output picks the next
 * state or the final result. Tipping can move to SelectLanguage or Authorizing, and SelectLanguage
 * always returns to Tipping. Every state carries the same prepared payment, and the entered tip is
 * written into it before authorization starts.
 */
package com.squareup.ui.buyer.cashapp

import com.squareup.buyer.language.BuyerLanguageSelectionOutput.ExitLanguageSelection
import com.squareup.buyer.language.BuyerLanguageSelectionOutput.LanguageSelected
import com.squareup.buyer.language.BuyerLanguageSelectionProps
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.core.tip.TipOutput.ExitTip
import com.squareup.checkoutflow.core.tip.TipOutput.SelectingLanguage
import com.squareup.checkoutflow.core.tip.TipOutput.TipEntered
import com.squareup.checkoutflow.core.tip.TipWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthOutput.PaymentAuthorized
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthOutput.PaymentCancelled
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthProps
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthWorkflow
import com.squareup.payment.TipDeterminerFactory
import com.squareup.payment.Transaction
import com.squareup.settings.server.Features
import com.squareup.ui.buyer.cashapp.CashAppPaymentProcessState.Authorizing
import com.squareup.ui.buyer.cashapp.CashAppPaymentProcessState.SelectLanguage
import com.squareup.ui.buyer.cashapp.CashAppPaymentProcessState.Tipping
import com.squareup.ui.buyer.tip.BillTipPropFactory
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.CashAppPaymentProcessingResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.CashAppPaymentProcessingResult.Failed
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.CashAppPaymentProcessingResult.Success
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

@Suppress("EXPERIMENTAL_API_USAGE")
class PayWithCashAppProcessPaymentWorkflow @Inject constructor(
  private val tipWorkflow: TipWorkflow,
  private val billTipPropFactory: BillTipPropFactory,
  private val tipDeterminerFactory: TipDeterminerFactory,
  private val buyerLanguageSelectionWorkflow: BuyerLanguageSelectionWorkflow,
  private val cashAppWorkflow: CashAppPaymentAuthWorkflow,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val countryCodeProvider: MerchantCountryCodeProvider,
  private val transaction: Transaction,
  private val features: Features
) : StatefulWorkflow<CashAppPaymentAuthProps, CashAppPaymentProcessState, CashAppPaymentProcessingResult, @JvmSuppressWildcards Map<PosLayering, Screen<*, *>>>() { // ktlint-disable max-line-length

  override fun initialState(
    props: CashAppPaymentAuthProps,
    snapshot: Snapshot?
  ): CashAppPaymentProcessState {
    // The tip screen is shown first only when the feature flag is on and the tip determiner for
    // the current tender asks for a pre-auth tip; because of short-circuiting, no determiner is
    // created when the flag is off.
    return if (features.isEnabled(Features.Feature.PAY_WITH_CASH_APP_PREAUTH_TIPPING) &&
        tipDeterminerFactory.createForCurrentTender()
          .showPreAuthTipScreen()
    ) {
      Tipping(props.preparedCashAppPayment)
    } else {
      Authorizing(props.preparedCashAppPayment)
    }
  }

  override fun render(
    renderProps: CashAppPaymentAuthProps,
    renderState: CashAppPaymentProcessState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is Authorizing -> {
        // The child gets props built from the state's payment rather than renderProps, so a tip
        // set during Tipping reaches authorization.
        context.renderChild(cashAppWorkflow, CashAppPaymentAuthProps(renderState.preparedCashAppPayment)) { output ->
          action {
            // Authorization is the last step, so either child outcome ends this workflow:
            // authorized maps to Success and cancelled maps to Failed.
            setOutput(
              when (output) {
                PaymentAuthorized -> Success
                PaymentCancelled -> Failed
              }
            )
          }
        }
      }
      is Tipping -> {
        context.renderChild(
          tipWorkflow,
          billTipPropFactory.createTipProps(buyerLocaleOverride.buyerLocale)
        ) { result ->
          when (result) {
            is TipEntered -> action {
              // apply changes the existing payment object in place and returns that same object,
              // so the Authorizing state holds the payment with the tip already set.
              val preparedPayment = state.preparedCashAppPayment.apply {
                setTip(result.amount, result.percentage)
              }
              setState(Authorizing(preparedPayment))
            }
            is SelectingLanguage -> action {
              setState(SelectLanguage(state.preparedCashAppPayment))
            }
            is ExitTip -> action {
              // Leaving the tip screen ends the whole flow as Failed without trying to authorize.
              setOutput(Failed)
            }
          }
        }
        .toPosLayer(PosLayering.BODY)
      }
      is SelectLanguage -> {
        // Both the device locale and the current buyer locale are passed to the selector.
        context.renderChild(
          buyerLanguageSelectionWorkflow,
          BuyerLanguageSelectionProps(
            buyerLocaleOverride.deviceLocale,
            buyerLocaleOverride.buyerLocale
          )
        ) { output ->
          action {
            setState(
                when (output) {
                  is LanguageSelected -> {
                    // The override is updated before the state returns to Tipping, so the rebuilt
                    // tip props use the new locale.
                    buyerLocaleOverride.updateLocale(output.locale)
                    Tipping(state.preparedCashAppPayment)
                  }
                  // Leaving without a choice returns to tipping with the locale unchanged.
                  ExitLanguageSelection -> Tipping(state.preparedCashAppPayment)
                }
            )
          }
        }.toPosLayer(PosLayering.BODY)
      }
    }
  }

  /**
   * Returning null saves no state, so a restored workflow starts again from initialState and the
   * tip or language step is not resumed.
   */
  override fun snapshotState(state: CashAppPaymentProcessState): Snapshot? {
    return null
  }
}
