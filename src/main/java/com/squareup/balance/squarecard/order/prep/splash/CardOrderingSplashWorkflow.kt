/*
 * Renders the card-ordering splash as a legacy screen. It picks the rebranded Checking rendering
 * when the rebrand flag is active and the older card rendering otherwise. Both branches take the
 * same Canada image flag. In both, back and primary-button taps log analytics and emit OnBack or
 * OnOrderSquareCard to the parent, while the terms tap only logs.
 */
package com.squareup.balance.squarecard.order.prep.splash

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.core.merchant.SquareCheckingMerchantDetails
import com.squareup.balance.squarecard.order.OrderSquareCardAnalytics
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class CardOrderingSplashWorkflow @Inject constructor(
  private val analytics: OrderSquareCardAnalytics,
  private val checkingRebrand: CheckingRebrand,
  private val squareCheckingMerchantDetails: SquareCheckingMerchantDetails
) : StatelessWorkflow<Unit, CardOrderingSplashOutput, Screen<*, *>>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> {
    // The keyed side effect starts on the first render and is kept, not rerun, while later renders
    // use the same key, so the screen view is logged once each time the screen appears.
    context.runningSideEffect("log_analytics") {
      analytics.logOrderSquareCardScreen()
    }
    // The flag is checked on every render, so a change takes effect on the next render.
    return if (checkingRebrand.isActive()) {
      CheckingAccountSplashRendering(
          showCanadaSplashImage = squareCheckingMerchantDetails.isCanadaMerchant,
          onBack = context.eventHandler {
            analytics.logCancelFromOrderSplash()
            setOutput(CardOrderingSplashOutput.OnBack)
          },
          onOpenCheckingClicked = context.eventHandler {
            analytics.logOrderSquareCardClick()
            setOutput(CardOrderingSplashOutput.OnOrderSquareCard)
          },
          onTermsOfServiceClicked = {
            analytics.logOrderSquareCardTermsOfServiceClick()
          }
      )
    } else {
      CardOrderingSplashRendering(
          showCanadaSplashImage = squareCheckingMerchantDetails.isCanadaMerchant,
          onBack = context.eventHandler {
            analytics.logCancelFromOrderSplash()
            setOutput(CardOrderingSplashOutput.OnBack)
          },
          onOrderSquareCardClicked = context.eventHandler {
            analytics.logOrderSquareCardClick()
            setOutput(CardOrderingSplashOutput.OnOrderSquareCard)
          },
          onTermsOfServiceClicked = {
            analytics.logOrderSquareCardTermsOfServiceClick()
          }
      )
    }
      .asLegacyScreen()
  }
}
