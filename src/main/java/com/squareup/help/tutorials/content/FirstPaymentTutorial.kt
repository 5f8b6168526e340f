/*
 * Help-applet entry that force-starts the first payment tutorial. It is listed only when the order
 * entry applet exists, and under the app-refresh container only when the tutorials app-refresh
 * flag is also on. A tap records analytics that depend on whether the account can process card
 * payments, then starts the tutorial through a lazily resolved API.
 */
package com.squareup.help.tutorials.content

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.event.ClickEvent
import com.squareup.dagger.getValue
import com.squareup.help.impl.R
import com.squareup.orderentry.LegacyOrderEntryAppletGateway
import com.squareup.register.tutorial.FirstPaymentTutorialApi
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_SHOW_TUTORIALS_APP_REFRESH
import com.squareup.ui.help.HelpAppletContent
import com.squareup.util.Res
import javax.inject.Inject

/**
 * FirstPaymentTutorial launches the tutorial for taking your first
 * payment.
 */
class FirstPaymentTutorial @Inject constructor(
  private val containerConfig: RootContainerConfiguration,
  private val features: Features,
  private val orderEntryApplet: LegacyOrderEntryAppletGateway,
  private val analytics: Analytics,
  private val accountStatusSettings: AccountStatusSettings,
  lazyFirstPaymentTutorialApi: dagger.Lazy<FirstPaymentTutorialApi>,
  res: Res
) : HelpAppletContent(
  name = R.string.first_payment_walkthrough,
  subtext = res.getString(R.string.first_payment_walkthrough_subtext),
  tap = RegisterTapName.SUPPORT_FIRST_PAYMENT
) {
  private val tutorialApi by lazyFirstPaymentTutorialApi

  /**
   * Pieces of the click event; combined they give the name "Tutorial: Tap First Payment Tutorial"
   * under applet "Support".
   */
  companion object {
    private const val APPLET_SUPPORT = "Support"
    private const val APPLET_TUTORIAL = "Tutorial"
    private const val FP_TUTORIAL_NAV = "Tap First Payment Tutorial"
  }

  override fun shouldDisplay(): Boolean {
    if (!orderEntryApplet.hasOrderEntryApplet()) return false
    return if (containerConfig.isAppRefreshEnabled) {
      features.isEnabled(CAN_SHOW_TUTORIALS_APP_REFRESH)
    } else {
      true
    }
  }

  override fun onClick() {
    val registerActionName =
      if (accountStatusSettings.paymentSettings.eligibleForSquareCardProcessing()) {
        analytics.logEvent(
          ClickEvent(
            "$APPLET_TUTORIAL: $FP_TUTORIAL_NAV",
            APPLET_SUPPORT
          )
        )
        RegisterActionName.SUPPORT_PAYMENT_TUTORIAL_MANUALLY_STARTED
      } else {
        RegisterActionName.SUPPORT_CASH_PAYMENT_TUTORIAL_MANUALLY_STARTED
      }
    analytics.logAction(registerActionName)

    // Runs after logging in both branches; the API is resolved here on first access.
    tutorialApi.forceStartFirstPaymentTutorial()
  }
}
