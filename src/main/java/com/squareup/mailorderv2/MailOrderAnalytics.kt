package com.squareup.mailorderv2

/**
 * Functions for recording analytics events that occur during the mail order flow.
 */
interface MailOrderAnalytics {

  /**
   * Every method has an empty default body, so an implementation overrides only the events it
   * records.
   */
  fun logShippingDetailsScreen() {}

  fun logShippingDetailsCorrectedAddressScreen() {}

  fun logShippingDetailsUnverifiedAddressScreen() {}

  /** Records view of a warning dialog displayed to indicate a server error has occurred. */
  fun logShippingDetailsServerErrorScreen() {}

  /** Records view of "Incomplete Address" warning dialog. */
  fun logShippingDetailsMissingInfoErrorScreen() {}

  fun logShippingDetailsUnverifiedAddressErrorScreen() {}

  /**
   * Logged separately from logShippingDetailsCorrectedAddressScreen, which records the screen
   * rather than the alert.
   */
  fun logShippingDetailsCorrectedAddressAlertScreen() {}

  fun logShippingDetailsContinueClick() {}

  fun logShippingOrderConfirmedScreen() {}

  /** Records view of a warning dialog displayed to indicate an order error has occurred. */
  fun logShippingOrderErrorScreen() {}

  /** Records the event when the a user taps to submit their corrected address */
  fun logShippingDetailsCorrectedAddressRecommendedSubmitted() {}

  /** Records the event when the a user taps to submit their original, manually entered address */
  fun logShippingDetailsCorrectedAddressOriginalSubmitted() {}

  /** User decide to edit an unverified address */
  fun logShippingDetailsUnverifiedAddressReenterClick() {}

  /** User decide to order with an unverified address */
  fun logShippingDetailsUnverifiedAddressProceedClick() {}
}
