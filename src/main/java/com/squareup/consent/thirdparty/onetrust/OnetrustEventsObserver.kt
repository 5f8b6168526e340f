package com.squareup.consent.thirdparty.onetrust

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvent
import kotlinx.coroutines.channels.SendChannel

/**
 * Forwards only preference-center outcomes into the channel. Banner, vendor-list and per-purpose
 * callbacks are deliberately ignored.
 */
internal class OnetrustEventsObserver(
  private val eventsCollector: SendChannel<ThirdPartyConsentUiEvent>,
) : OTEventListener() {

  override fun onHidePreferenceCenter() {
    // trySend never suspends the SDK callback. If the channel cannot take the event at once, the
    // event is not delivered.
    eventsCollector.trySend(ThirdPartyConsentUiEvent.Settings.ClosedWithoutUpdating)
  }

  /**
   * Accept all, reject all and confirm choices all send the same event, so collectors cannot tell
   * which choice was made.
   */
  override fun onPreferenceCenterAcceptAll() {
    eventsCollector.trySend(ThirdPartyConsentUiEvent.Settings.RecordedConsentStatus)
  }

  override fun onPreferenceCenterRejectAll() {
    eventsCollector.trySend(ThirdPartyConsentUiEvent.Settings.RecordedConsentStatus)
  }

  override fun onPreferenceCenterConfirmChoices() {
    eventsCollector.trySend(ThirdPartyConsentUiEvent.Settings.RecordedConsentStatus)
  }

  override fun onBannerClickedAcceptAll() {
    // Do nothing
  }

  override fun onBannerClickedRejectAll() {
    // Do nothing
  }

  override fun onHideBanner() {
    // Do nothing
  }

  override fun onHideVendorList() {
    // Do nothing
  }

  override fun onPreferenceCenterPurposeConsentChanged(
    id: String?,
    status: Int,
  ) {
    // Do nothing
  }

  override fun onPreferenceCenterPurposeLegitimateInterestChanged(
    id: String?,
    status: Int,
  ) {
    // Do nothing
  }

  override fun onShowBanner() {
    // Do nothing
  }

  override fun onShowPreferenceCenter() {
    // Do nothing
  }

  override fun onShowVendorList() {
    // Do nothing
  }

  override fun onVendorConfirmChoices() {
    // Do nothing
  }

  override fun onVendorListVendorConsentChanged(
    id: String?,
    status: Int,
  ) {
    // Do nothing
  }

  override fun onVendorListVendorLegitimateInterestChanged(
    id: String?,
    status: Int,
  ) {
    // Do nothing
  }

  override fun allSDKViewsDismissed(id: String?) {
    // Do nothing
  }
}
