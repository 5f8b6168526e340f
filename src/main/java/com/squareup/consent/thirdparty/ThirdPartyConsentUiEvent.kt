package com.squareup.consent.thirdparty

/**
 * Sealed hierarchy presenting events raised by an interface provided by a third party.
 */
sealed class ThirdPartyConsentUiEvent {

  /**
   * A set of events associated with the actions performed in the consent settings UI.
   */
  sealed class Settings : ThirdPartyConsentUiEvent() {

    /**
     * Fired when the user has recorded a consent status in the consent settings UI.
     */
    object RecordedConsentStatus : Settings()

    /**
     * Fired when the user has left the consent settings UI without updating their consent status.
     */
    object ClosedWithoutUpdating : Settings()
  }
}
