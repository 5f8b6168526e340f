/*
 * Handles the legal screen's actions. The seller agreement and privacy policy open their URLs from
 * the account's support settings in a browser, and each logs a tap. Consent settings open through
 * the consent launcher and log nothing. Back handling and the app-refresh flag come from
 * BaseHelpRunner.
 */
package com.squareup.help.legal

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.consent.ConsentSettingsLauncher
import com.squareup.consent.ConsentSettingsStatus
import com.squareup.help.BaseHelpRunner
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx2.asObservable

class PosLegalRunner @Inject constructor(
  flow: Flow,
  containerConfig: RootContainerConfiguration,
  private val browserLauncher: BrowserLauncher,
  private val analytics: Analytics,
  private val accountStatusSettings: AccountStatusSettings,
  private val consentSettingsLauncher: ConsentSettingsLauncher,
  private val consentSettingsStatus: ConsentSettingsStatus
) : BaseHelpRunner(flow, containerConfig) {

  fun sellerAgreementClicked() {
    // The URL is read at click time, so the settings current at that moment are used.
    browserLauncher.launchBrowser(accountStatusSettings.supportSettings.sellerAgreementUrl)
    analytics.logTap(RegisterTapName.SUPPORT_SELLER_AGREEMENT)
  }

  fun privacyPolicyClicked() {
    browserLauncher.launchBrowser(accountStatusSettings.supportSettings.privacyPolicyUrl)
    analytics.logTap(RegisterTapName.SUPPORT_PRIVACY_POLICY)
  }

  fun consentSettingsClicked() {
    consentSettingsLauncher.launchConsentSettings()
  }

  fun shouldDisplayConsentSettings(): Observable<Boolean> {
    // Adapts the coroutine flow to an Rx Observable for the coordinator. EmptyCoroutineContext
    // adds no extra context elements.
    return consentSettingsStatus.shouldShowConsentSettings.asObservable(EmptyCoroutineContext)
  }
}
