package com.squareup.consent.thirdparty.onetrust

import android.app.Application
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.squareup.consent.ConsentLocation
import com.squareup.consent.thirdparty.ThirdPartyConsentDataProvider
import javax.inject.Inject

/**
 * Leverages OneTrust SDK to provide general determination of whether the SDK thinks the user
 * location will require explicit consent collection.
 */
class OnetrustConsentDataProvider @Inject constructor(
  private val onetrust: OTPublishersHeadlessSDK,
  private val application: Application
) : ThirdPartyConsentDataProvider {

  /**
   * Asks OneTrust whether its banner should be shown, which means consent has to be collected.
   */
  override val requiresConsentCollectionNow: Boolean
    get() {
      return onetrust.shouldShowBanner()
    }

  /**
   * A result of 1 or more counts as interaction; 0 or below counts as none.
   */
  override val hasInteractionWithThirdPartyUi: Boolean
    get() = onetrust.isBannerShown(application) >= 1

  /**
   * Null when OneTrust has no user location; otherwise its country and state are copied as given.
   */
  override val consentLocation: ConsentLocation?
    get() = onetrust.getUserLocation()
      ?.let { ConsentLocation(it.country, it.state) }
}
