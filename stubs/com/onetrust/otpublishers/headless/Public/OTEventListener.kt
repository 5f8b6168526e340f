// Stand-in for the consent SDK's UI event listener: every callback does nothing unless overridden.
package com.onetrust.otpublishers.headless.Public

abstract class OTEventListener {
  open fun onShowBanner() {}

  open fun onHideBanner() {}

  open fun onBannerClickedAcceptAll() {}

  open fun onBannerClickedRejectAll() {}

  open fun onShowPreferenceCenter() {}

  open fun onHidePreferenceCenter() {}

  open fun onPreferenceCenterAcceptAll() {}

  open fun onPreferenceCenterRejectAll() {}

  open fun onPreferenceCenterConfirmChoices() {}

  open fun onPreferenceCenterPurposeConsentChanged(id: String?, status: Int) {}

  open fun onPreferenceCenterPurposeLegitimateInterestChanged(id: String?, status: Int) {}

  open fun onShowVendorList() {}

  open fun onHideVendorList() {}

  open fun onVendorConfirmChoices() {}

  open fun onVendorListVendorConsentChanged(id: String?, status: Int) {}

  open fun onVendorListVendorLegitimateInterestChanged(id: String?, status: Int) {}

  open fun allSDKViewsDismissed(id: String?) {}
}
