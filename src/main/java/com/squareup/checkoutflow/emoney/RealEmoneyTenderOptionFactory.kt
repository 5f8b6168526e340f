/*
 * Builds the e-money payment option for the tender-selection screen. Two strategies decide the
 * option's row title and whether it is enabled, using the account's FeliCa brands, the card
 * reader, connectivity and split-tender state. A stateless workflow renders the e-money flow in
 * the card layer and turns its outputs into a TenderOptionResult. The tenderOption getter makes a
 * new UpdatedTenderOption on each access, but every copy shares the same strategies and workflow
 * instance.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.analytics.RegisterTapName
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.checkoutflow.emoney.impl.R
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.DisplayData
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.money.MoneyBuilder
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import dagger.Lazy
import javax.inject.Inject

class RealEmoneyTenderOptionFactory @Inject constructor(
  private val res: Res,
  internal val tenderPaymentResultHandler: Lazy<TenderPaymentResultHandler>,
  private val emoneyWorkflow: EmoneyWorkflow,
  private val cardReaderHub: CardReaderHub,
  private val cardReaderHubUtils: CardReaderHubUtils,
  private val accountStatusSettings: AccountStatusSettings,
  private val features: Features
) : EmoneyTenderOptionFactory {

  // The row title names the first reason e-money can't be used, if any.
  private val titleStrategy: (DisplayData) -> String = { conditionalData ->
    when {
      // An empty supported-brand list means e-money is not set up for the account, so this check
      // outranks the reader checks below.
      accountStatusSettings.paymentSettings.supportedFelicaBrands.isEmpty() ->
        res.getString(R.string.emoney_activate_on_dashboard)
      !cardReaderHub.hasCardReader() ->
        res.getString(R.string.emoney_reader_disconnected)
      !cardReaderHubUtils.isPaymentReadyFelicaReaderConnected() ->
        res.getString(R.string.emoney_reader_incompatible)
      // For example, being connected to the internet while in offline mode still counts as not
      // online.
      !isOnline(conditionalData) ->
        res.getString(R.string.emoney_online_only)
      // This message appears only when the tender is split and the CAN_SPLIT_EMONEY feature is
      // off. With the feature on, this branch never fires.
      !isSplitStateValid(conditionalData) ->
        res.getString(R.string.emoney_split_payment)
      else ->
        res.getString(R.string.emoney)
    }
  }

  /**
   * Returns true when the feature allows splitting with e-money, or when the tender is not split.
   * For example, isSplitTender = true with the feature disabled gives false.
   */
  private fun isSplitStateValid(conditionalData: DisplayData): Boolean {
    val canSplitWithEmoney = features.isEnabled(Features.Feature.CAN_SPLIT_EMONEY)
    return canSplitWithEmoney || !conditionalData.isSplitTender
  }

  /**
   * Both conditions are required: the app must not be in offline mode, and it must report an
   * internet connection.
   */
  private fun isOnline(conditionalData: DisplayData): Boolean {
    return !conditionalData.isInOfflineMode && conditionalData.isConnectedToInternet
  }

  /**
   * Checks the same five conditions as titleStrategy. The row is enabled exactly when the title
   * falls through to the plain e-money string, so the two lambdas must change together or a
   * disabled row could show no reason.
   */
  private val enabledStrategy: (DisplayData) -> Boolean = { conditionalData ->
    accountStatusSettings.paymentSettings.supportedFelicaBrands.isNotEmpty()
        && cardReaderHub.hasCardReader()
        && cardReaderHubUtils.isPaymentReadyFelicaReaderConnected()
        && isOnline(conditionalData)
        && isSplitStateValid(conditionalData)
  }

  /**
   * Has no state of its own. Each render builds fresh child props from the input amount and the
   * current payment settings.
   */
  private val workflow = object :
      StatelessWorkflow<TenderOptionInput, TenderOptionResult, Map<PosLayering, Screen<*, *>>>() {
    override fun render(
      input: TenderOptionInput,
      context: RenderContext
    ): Map<PosLayering, Screen<*, *>> {
      return context.renderChild(
          emoneyWorkflow,
          EmoneyWorkflowProps(
              money = input.amount,
              emoneyMin = MoneyBuilder.of(accountStatusSettings.paymentSettings.emoneyMin,
                  input.amount.currency_code),
              suicaMax = MoneyBuilder.of(accountStatusSettings.paymentSettings.suicaMax,
                  input.amount.currency_code),
              supportedFelicaBrands = accountStatusSettings.paymentSettings.supportedFelicaBrands
          ),
          handler = { output ->
            when (output) {
              is EmoneyWorkflowOutput.SelectBrand -> {
                // The lazily provided handler is resolved on the first brand selection. It is told
                // the chosen brand before the option reports Success.
                tenderPaymentResultHandler.get().onEmoneyBrandSelected(output.brand)
                setOutputSuccess()
              }
              // Any other output, such as CheckBalanceComplete, ends the option with DoNothing
              // rather than Success or Canceled.
              EmoneyWorkflowOutput.Cancel -> setOutputCanceled()
              else -> setOutputNothing()
            }
          }
      ).toPosLayer(PosLayering.CARD)
    }
  }

  /**
   * These actions only emit a result and never touch state, because the stateless workflow has
   * none.
   */
  internal fun setOutputNothing(): WorkflowAction<TenderOptionInput, Nothing, TenderOptionResult> =
    action { setOutput(TenderOptionResult.DoNothing) }

  internal fun setOutputCanceled(): WorkflowAction<TenderOptionInput, Nothing, TenderOptionResult> =
    action { setOutput(TenderOptionResult.Canceled) }

  internal fun setOutputSuccess(): WorkflowAction<TenderOptionInput, Nothing, TenderOptionResult> =
    action { setOutput(TenderOptionResult.Success) }

  override val tenderOption: UpdatedTenderOption
    get() = UpdatedTenderOption(
        tapName = RegisterTapName.EMONEY_ROW_SELECTED,
        titleStrategy = titleStrategy,
        isEnabledStrategy = enabledStrategy,
        workflow = workflow
    )

  /**
   * The key comes from the runtime class name, so it is stable for this class across instances.
   */
  override val tenderOptionKey: TenderOption.TenderOptionKey
    get() = TenderOption.TenderOptionKey(javaClass.name)
}
