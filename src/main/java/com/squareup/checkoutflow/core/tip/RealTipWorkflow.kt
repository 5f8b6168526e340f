/*
 * Runs the buyer's tip step as two states, the option list and the custom amount input, and
 * rebuilds the matching screen on each render. Taps on either screen arrive as events that either
 * end the step with a TipOutput or move between the two states. A custom amount is checked against
 * the props' custom tip maximum once more before it is emitted. The state is not saved in a
 * snapshot.
 */
package com.squareup.checkoutflow.core.tip

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.core.tip.RealTipWorkflow.TipState
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.money.MoneyLocaleHelper
import com.squareup.money.MoneyMath
import com.squareup.protos.common.CurrencyCode
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import javax.inject.Inject

/**
 * Shows the tip options for the amount due; the custom tip button opens the amount input, whose
 * amount may not pass the props' custom tip maximum.
 */
class RealTipWorkflow @Inject constructor(
  private val currencyCode: CurrencyCode,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val analytics: Analytics,
  private val textCreator: BuyerActionBarTextCreator
) : StatefulWorkflow<TipProps, TipState, TipOutput, Screen<*, *>>(), TipWorkflow {

  /**
   * Which of the two tip screens is showing; the step always starts on the options.
   */
  sealed class TipState {
    object ChoosingTip : TipState()
    object EnteringCustomTip : TipState()
  }

  /**
   * The snapshot is ignored, so the workflow always starts, and restarts, on the option list.
   */
  override fun initialState(
    props: TipProps,
    snapshot: Snapshot?
  ): TipState = TipState.ChoosingTip

  override fun render(
    renderProps: TipProps,
    renderState: TipState,
    context: RenderContext
  ): Screen<*, *> {
    // Title and subtitle are built with NoTip in both states, so they describe the amount due
    // before any tip.
    val title = textCreator.createTitle(renderProps.buyerLocale, renderProps.amountDue, TipSelection.NoTip)
    val subtitle = textCreator.createSubtitle(
        renderProps.buyerLocale,
        renderProps.autoGratuity,
        renderProps.cardLinkedDiscountedAmount,
        TipSelection.NoTip,
        renderProps.amountDue,
        renderProps.merchantCountryCode
    )
    // The same title and subtitle go to both screens, so switching states does not change the
    // action bar text.
    return when (renderState) {
      TipState.ChoosingTip -> TipScreen(
          buyerLocale = renderProps.buyerLocale,
          title = title,
          subtitle = subtitle,
          tipOptions = renderProps.tipOptions,
          hasAutoGratuity = renderProps.autoGratuity is AutoGratuity.HasAutoGratuity,
          isUsingCustomTip = renderProps.isUsingCustomAmounts,
          currencyCode = currencyCode,
          onEvent = context.eventHandler<TipScreen.Event> { event ->
            when (event) {
              TipScreen.Event.ExitTipClicked -> setOutput(TipOutput.ExitTip)
              TipScreen.Event.BuyerLanguageClicked -> setOutput(TipOutput.SelectingLanguage)
              // The custom tip button emits no output; it only switches the state, and the next
              // render shows the input screen.
              TipScreen.Event.CustomTipClicked -> state = TipState.EnteringCustomTip
              is TipScreen.Event.TipSelected ->
                setOutput(TipOutput.TipEntered(event.amount, event.percentage))
            }
          }
      ).asLegacyScreen()
      // The runner shows maxTip to the buyer and uses it to enable Add; the event handler below
      // enforces it again.
      TipState.EnteringCustomTip -> TipInputScreen(
          buyerLocale = renderProps.buyerLocale,
          title = title,
          subtitle = subtitle,
          amountDue = renderProps.amountDue,
          maxTip = renderProps.customTipMaxMoney,
          onEvent = context.eventHandler<TipInputScreen.Event> { event ->
            when (event) {
              // Back returns to the options without output, so a custom amount that was never
              // accepted is dropped.
              TipInputScreen.Event.Back -> state = TipState.ChoosingTip
              is TipInputScreen.Event.TipEntered -> {
                // The action reads the props current when the event is handled. The comparison is
                // strict: with a maximum of 10.00, a tip of 10.00 is emitted, while 10.01 emits
                // nothing.
                val max = props.customTipMaxMoney
                // An amount above the maximum is not taken: the input stays.
                if (max == null || !MoneyMath.greaterThan(event.amount, max)) {
                  // A custom tip carries no percentage.
                  setOutput(TipOutput.TipEntered(event.amount, null))
                }
              }
            }
          }
      ).asLegacyScreen()
    }
  }

  /**
   * Returning null means the state is rebuilt by initialState, which goes back to ChoosingTip.
   */
  override fun snapshotState(state: TipState): Snapshot? = null
}
