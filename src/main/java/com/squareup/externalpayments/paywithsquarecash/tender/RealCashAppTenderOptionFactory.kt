/*
 * Builds the Cash App tender option for checkout's tender selection. Its title, value label and
 * enabled flag are computed from DisplayData each time they are asked for. Selecting the option
 * reads the shared state from stateProvider: with a linked buyer it hands a PayWithCashApp result
 * straight to the lazily obtained TenderPaymentResultHandler, and otherwise it launches a
 * workflow. That workflow renders the buyer-link workflow for the amount and maps its outcome to a
 * result. The title and enabled checks test the same offline, invoice and split-payment
 * conditions, so changes to one should be matched in the other.
 */
package com.squareup.externalpayments.paywithsquarecash.tender

import android.app.Application
import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.DisplayData
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderOptionValue.NoTenderOptionValue
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderOptionValue.TenderOptionLabelValue
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderSelectedAction
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.getValue
import com.squareup.externalpayments.paywithsquarecash.CashAppTenderOptionFactory
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkOutput.BuyerLinkCancelled
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkOutput.BuyerLinkSuccess
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkProps
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkWorkflow
import com.squareup.externalpayments.paywithsquarecash.impl.R
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashAppState.BuyerLinked
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider
import com.squareup.money.compareTo
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.tenderpayment.TenderPaymentResult.PayWithCashApp
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import dagger.Lazy
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, ignoreQualifier = true)
@ContributesMultibinding(ActivityScope::class, TenderOptionFactory::class)
@ForScope(ActivityScope::class)
class RealCashAppTenderOptionFactory @Inject constructor(
  private val application: Application,
  internal val cashAppBuyerLinkWorkflow: CashAppBuyerLinkWorkflow,
  private val stateProvider: PayWithCashStateProvider,
  private val features: Features,
  lazyTenderPaymentResultHandler: Lazy<TenderPaymentResultHandler>,
) : CashAppTenderOptionFactory {
  /**
   * Resolved through the Dagger Lazy only on first use, so the handler is not created when this
   * factory is constructed.
   */
  private val tenderPaymentResultHandler by lazyTenderPaymentResultHandler

  /**
   * Reads stateProvider's state at the moment of selection, not when the option was built. With a
   * linked buyer the result goes straight to the handler and DoNothing is returned, so no workflow
   * runs; any other state asks the caller to launch the workflow.
   */
  private val onTenderSelected = {
    when (val currentState = stateProvider.currentState) {
      is BuyerLinked -> {
        tenderPaymentResultHandler.handlePaymentResult(
          PayWithCashApp(
            buyerInfo = currentState.cashAppBuyer
          )
        )
        TenderSelectedAction.HandleResult(TenderOptionResult.DoNothing)
      }
      else -> TenderSelectedAction.LaunchWorkflow
    }
  }

  private val titleStrategy = { conditionalData: DisplayData ->
    getTitle(conditionalData)
  }

  /**
   * Shows the buyer display text as a label when DisplayData has one, and no value when it is
   * null.
   */
  private val valueStrategy = { conditionalData: DisplayData ->
    conditionalData.cashAppBuyerDisplay?.let { cashAppBuyerDisplay ->
      TenderOptionLabelValue(cashAppBuyerDisplay)
    } ?: NoTenderOptionValue
  }

  private val enabledStrategy = { conditionalData: DisplayData ->
    isEnabled(conditionalData)
  }

  /**
   * Created once and reused, because the tenderOption getter builds a new UpdatedTenderOption on
   * every read but always passes this same workflow.
   */
  private val workflow: StatelessWorkflow<TenderOptionInput, TenderOptionResult, Map<PosLayering, Screen<*, *>>> =
      object :
        StatelessWorkflow<TenderOptionInput, TenderOptionResult, Map<PosLayering, Screen<*, *>>>() {
        override fun render(
          renderProps: TenderOptionInput,
          context: RenderContext,
        ): Map<PosLayering, Screen<*, *>> {
          // Passes renderProps.amount to the buyer-link workflow and turns each of its outputs
          // into an action that sets this workflow's output.
          return context.renderChild(
            cashAppBuyerLinkWorkflow,
            props = CashAppBuyerLinkProps(renderProps.amount)
          ) { buyerLinkResult ->
            when (buyerLinkResult) {
              BuyerLinkCancelled -> {
                action {
                  // A cancelled link becomes Canceled, letting the caller leave this tender.
                  setOutput(TenderOptionResult.Canceled)
                }
              }
              is BuyerLinkSuccess -> {
                action {
                  // On success the payment result is handled inside the action first, then
                  // DoNothing is emitted because the handler has already taken the result.
                  tenderPaymentResultHandler.handlePaymentResult(
                    PayWithCashApp(
                      buyerInfo = buyerLinkResult.buyer
                    )
                  )
                  setOutput(TenderOptionResult.DoNothing)
                }
              }
            }
          }
        }
      }

  /**
   * Each access builds a fresh object, but all of them share the same strategy lambdas and
   * workflow instance.
   */
  override val tenderOption: UpdatedTenderOption
    get() = UpdatedTenderOption(
      tapName = RegisterTapName.CASH_APP_TENDER_SELECTED,
      titleStrategy = titleStrategy,
      isEnabledStrategy = enabledStrategy,
      workflow = workflow,
      onTenderSelected = onTenderSelected,
      valueStrategy = valueStrategy
    )

  /**
   * The key is this class's runtime name, so it is the same for every instance of the class.
   */
  override val tenderOptionKey: TenderOptionKey
    get() = TenderOptionKey(javaClass.name)

  /**
   * The checks run in order and the first failing one returns false; the option is enabled only
   * when all three pass.
   */
  private fun isEnabled(displayData: DisplayData): Boolean {
    // Disable when offline, disconnected or taking an invoice payment.
    if (displayData.isInOfflineMode ||
      !displayData.isConnectedToInternet ||
      displayData.isTakingPaymentForInvoice
    ) {
      return false
    }

    // Disable if in split payment and the feature is not enabled.
    if (displayData.isSplitTender &&
      !features.isEnabled(Feature.PAY_WITH_CASH_APP_ENABLE_SPLIT_PAYMENTS)
    ) {
      return false
    }

    // Disable if amount is out of range.
    if (isOutOfRange(
          displayData.amountToCollect,
          displayData.transactionMinimum,
          displayData.transactionMaximum
        )
    ) {
      return false
    }

    return true
  }

  /**
   * The order of the when branches decides which reason is shown when several apply: offline or
   * disconnected wins over invoice, and invoice wins over split payment. An out-of-range amount
   * has no branch, so the option can be disabled while showing the plain title.
   */
  private fun getTitle(displayData: DisplayData): String {
    return application.getString(
      when {
        // Offline or disconnected.
        displayData.isInOfflineMode || !displayData.isConnectedToInternet -> {
          R.string.cash_app_pay_offline
        }
        // Invoice payment.
        displayData.isTakingPaymentForInvoice -> {
          R.string.cash_app_pay_invoice_payment
        }
        // Split payment without the feature enabled.
        shouldDisableForSplitPayment(displayData) -> {
          R.string.cash_app_pay_split_payments
        }
        else -> {
          // The default title is taken from a different R class than the three other strings.
          com.squareup.externalpayments.paywithsquarecash.R.string.cash_app_pay
        }
      }
    )
  }

  /**
   * Same split-payment condition that isEnabled tests inline, used here to choose the title.
   */
  private fun shouldDisableForSplitPayment(displayData: DisplayData): Boolean {
    return displayData.isSplitTender &&
      !features.isEnabled(Feature.PAY_WITH_CASH_APP_ENABLE_SPLIT_PAYMENTS)
  }

  /**
   * Both bounds are inclusive. With min 1.00 and max 10.00, an amount of 10.00 is in range and
   * 10.01 is out of range, using the Money comparison operator.
   */
  private fun isOutOfRange(
    amountToCollect: Money,
    min: Money,
    max: Money,
  ): Boolean {
    return amountToCollect < min || amountToCollect > max
  }
}
