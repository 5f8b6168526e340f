/*
 * Drives the business-name onboarding view. On attach it binds the name field and the stable
 * action bar, then sets the bar's title and primary button. It also focuses the field and logs
 * that the view was shown. Pressing the primary button passes the field's current text to the
 * screen runner. bindViews must run before configureActionBar, because the button's lambda reads
 * businessName. The lambda reads the text only when tapped, not when the bar is configured.
 */
package com.squareup.invoices.onboarding.ui.businessname

import android.view.View
import com.squareup.analytics.Analytics
import com.squareup.coordinators.Coordinator
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.OnboardingViewBusinessName
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingViewEvent
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingViewName
import com.squareup.invoicesapp.onboarding.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketEditText
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.util.value
import javax.inject.Inject

class InvoicesBusinessNameCoordinator @Inject constructor(
  private val runner: InvoicesBusinessNameScreen.Runner,
  private val res: Res,
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : Coordinator() {

  private lateinit var businessName: MarketEditText
  private lateinit var actionBar: MarinActionBar

  public override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    configureActionBar()
    // Focus is requested in a posted runnable, so it runs after attach finishes rather than during
    // it.
    businessName.post { businessName.requestFocus() }
    // The same view is reported three times: as an onboarding view event, as
    // OnboardingViewBusinessName through Analytics, and through the CDP logger.
    analytics.logEvent(InvoicesOnboardingViewEvent(InvoicesOnboardingViewName.ONBOARDING_BUSINESS_NAME))
    analytics.logEvent(OnboardingViewBusinessName)
    invoicesCdpLogger.logInvoicesViewEvent(OnboardingViewBusinessName)
  }

  private fun bindViews(view: View) {
    businessName = view.findById(R.id.business_name)
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter
  }

  private fun configureActionBar() {
    actionBar.setConfig(MarinActionBar.Config.Builder()
        .setTitleNoUpButton(res.getString(R.string.invoices_onboarding_title))
        .setPrimaryButtonText(res.getString(R.string.invoices_onboarding_primary_button))
        .showPrimaryButton { runner.onBusinessNameEntered(businessName.value) }
        .build())
  }
}
