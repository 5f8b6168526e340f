/*
 * Drives the legal help screen. It sets an action bar titled with the legal string and wires three
 * debounced rows to matching runner handlers. The consent-settings row is shown or hidden from the
 * runner's Boolean stream, and that subscription is disposed when the view detaches. A back
 * handler that calls the runner is installed only when app refresh is enabled.
 */
package com.squareup.help.legal

import android.content.res.Resources
import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.Debouncers
import com.squareup.help.impl.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.workflow.pos.ui.HandlesBack
import javax.inject.Inject

class PosLegalCoordinator
@Inject
constructor(
  private val legalRunner: PosLegalRunner,
  private val actionBarConfigBuilder: HelpAppletActionBarConfigBuilder
) : Coordinator() {

  private lateinit var actionBar: MarinActionBar
  private lateinit var sellerAgreementRow: SmartLineRow
  private lateinit var privacyPolicyRow: SmartLineRow
  private lateinit var consentSettingsRow: SmartLineRow

  override fun attach(view: View) {
    // This must run first, because every following step reads the lateinit fields it assigns.
    bindViews(view)

    val res = view.resources

    actionBar.setConfig(getActionBarConfig(res))

    // Debouncing keeps quick repeated taps from calling the runner more than once.
    sellerAgreementRow.setOnClickListener(
      Debouncers.debounceRunnable {
        legalRunner.sellerAgreementClicked()
      }
    )
    privacyPolicyRow.setOnClickListener(
      Debouncers.debounceRunnable {
        legalRunner.privacyPolicyClicked()
      }
    )
    consentSettingsRow.setOnClickListener(
      Debouncers.debounceRunnable {
        legalRunner.consentSettingsClicked()
      }
    )

    // Each emitted value switches the row between visible and gone. Until the first emission, the
    // row keeps its state from the layout.
    legalRunner.shouldDisplayConsentSettings().subscribe { shouldDisplay ->
      Views.setVisibleOrGone(consentSettingsRow, shouldDisplay)
    }.disposeOnDetach(view)

    // When app refresh is off, this coordinator sets no back handler on the view.
    if (legalRunner.appRefreshEnabled()) {
      HandlesBack.Helper.setBackHandler(view) { legalRunner.onBackPressed() }
    }
  }

  private fun getActionBarConfig(res: Resources): MarinActionBar.Config {
    return actionBarConfigBuilder.getActionBarConfigBuilder(
        res.getString(R.string.legal),
        false
    )
        .build()
  }

  private fun bindViews(view: View) {
    // The action bar id comes from the shared container constants, not from this module's R. Its
    // presenter is kept as the MarinActionBar.
    actionBar = Views.findById<ActionBarView>(
        view,
        com.squareup.containerconstants.R.id.stable_action_bar
    ).presenter
    sellerAgreementRow = Views.findById(view, R.id.seller_agreement_row)
    privacyPolicyRow = Views.findById(view, R.id.privacy_policy_row)
    consentSettingsRow = Views.findById(view, R.id.privacy_consent_settings)
  }
}
