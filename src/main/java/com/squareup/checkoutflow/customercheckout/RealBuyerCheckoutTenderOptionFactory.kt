/*
 * Exposes buyer checkout as a tender option that can be selected. The option's workflow renders
 * the bill buyer checkout workflow as a card-layer screen and turns its output into a tender
 * option result. A cancel goes back as Canceled. Any other output goes to the payment result
 * handler and is answered with DoNothing. The option's title and whether it is enabled come from
 * the display data's connectivity, offline support and amount limits, and the title also depends
 * on the merchant's country.
 */
package com.squareup.checkoutflow.customercheckout

import android.app.Application
import com.squareup.CountryCode
import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow
import com.squareup.buyercheckout.BuyerCheckoutSettings
import com.squareup.checkoutflow.customercheckout.impl.R
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.DisplayData
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.TenderPaymentOutput
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.ui.model.resources.ResourceString
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import dagger.Lazy
import javax.inject.Inject

/**
 * This is bound as the BuyerCheckoutTenderOptionFactory and, through the multibinding, also as one
 * entry among the TenderOptionFactory contributions.
 */
@ContributesBinding(
  ActivityScope::class,
  ignoreQualifier = true
)
@ContributesMultibinding(
  ActivityScope::class,
  boundType = TenderOptionFactory::class
)
@ForScope(ActivityScope::class)
internal class RealBuyerCheckoutTenderOptionFactory @Inject constructor(
  private val application: Application,
  private val buyerCheckoutWorkflow: BillBuyerCheckoutWorkflow,
  private val tenderPaymentResultHandler: Lazy<TenderPaymentResultHandler>,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) : BuyerCheckoutTenderOptionFactory {

  /**
   * The workflow is built once per instance and reused by each tenderOption read, so every
   * UpdatedTenderOption it returns shares this same workflow object.
   */
  private val workflow: Workflow<TenderOptionInput, TenderOptionResult, Map<PosLayering, Screen<*, *>>> =
    (object : StatelessWorkflow<TenderOptionInput, TenderOptionResult,
      Map<PosLayering, Screen<*, *>>>() {
      override fun render(
        renderProps: TenderOptionInput,
        context: RenderContext
      ): Map<PosLayering, Screen<*, *>> {
        // The split-tender flag is passed to the child's settings, and each child output is mapped
        // to this workflow's output.
        val rendering = context.renderChild(
          buyerCheckoutWorkflow,
          props = BuyerCheckoutSettings(renderProps.isSplitTender),
          handler = { output -> action { setOutput(output.toTenderOptionResult()) } }
        )
        // A null child rendering gives an empty map, so nothing is shown on any layer.
        return rendering?.asLegacyScreen()?.toPosLayer(PosLayering.CARD) ?: emptyMap()
      }
    })

  @Suppress("INACCESSIBLE_TYPE")
  private fun TenderPaymentOutput.toTenderOptionResult(): TenderOptionResult {
    return if (this is TenderPaymentOutput.BuyerCheckoutCanceled) {
      TenderOptionResult.Canceled
    } else {
      // The payment result is handled here as a side effect, so the selecting flow itself is only
      // told to do nothing.
      tenderPaymentResultHandler.get().handlePaymentResult(
        TenderPaymentResult.fromTenderPaymentOutput(
          this
        )
      )
      TenderOptionResult.DoNothing
    }
  }

  override val tenderOption: UpdatedTenderOption
    get() =
      UpdatedTenderOption(
        tapName = RegisterTapName.CUSTOMER_CHECKOUT_ROW_SELECTED,
        titleStrategy = ::title,
        isEnabledStrategy = ::isEnabled,
        workflow = workflow
      )

  /**
   * For example, a JP merchant in offline mode without offline support gets
   * credit_debit_online_only. Merchants in other countries get the tap_insert_swipe variants
   * instead.
   */
  private fun title(data: DisplayData): String = ResourceString(
    when {
      merchantCountryCodeProvider.countryCode == CountryCode.JP ->
        if (!data.isSupportedForInternetState) {
          R.string.credit_debit_online_only
        } else {
          R.string.credit_debit
        }
      else ->
        if (!data.isSupportedForInternetState) {
          R.string.tap_insert_swipe_online_only
        } else {
          R.string.tap_insert_swipe
        }
    }
  ).evaluate(application)

  /**
   * The option is disabled when the device is neither online nor able to work offline, or when the
   * amount to collect falls outside the transaction minimum and maximum.
   */
  private fun isEnabled(data: DisplayData): Boolean =
    data.isSupportedForInternetState && data.amountIsInRange

  private val DisplayData.isSupportedForInternetState
    get() = isOnline || offlineModeSupported

  /**
   * Being online needs both conditions: not in offline mode and connected to the internet. If
   * either fails, this is false.
   */
  private val DisplayData.isOnline
    get() = !isInOfflineMode && isConnectedToInternet

  private val DisplayData.amountIsInRange
    get() = inRange(amountToCollect, transactionMinimum, transactionMaximum)

  private fun inRange(
    amount: Money,
    min: Money,
    max: Money
  ): Boolean = MoneyMath.inRange(amount, min, max)

  /**
   * The key is the class's runtime name, so every instance of this class shares the same key.
   */
  @Suppress("INACCESSIBLE_TYPE")
  override val tenderOptionKey: TenderOption.TenderOptionKey
    get() = TenderOption.TenderOptionKey(javaClass.name)
}
