package com.squareup.onlinestore.restrictions

import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemVariation
import io.reactivex.Observable

/**
 * Feature checks for the online store features of the Register app.
 */
interface OnlineStoreRestrictions {

  /**
   * Multi-location support.
   */
  val isMultiLocationEnabled: Boolean

  /**
   * Whether sales tax settings are shown.
   */
  val isDtcSettingsSalesTaxEnabled: Boolean

  /**
   * Check if Buy Button (for checkout links) is enabled
   */
  val isCheckoutLinksBuyButtonEnabled: Boolean

  /**
   * Check whether the checkout links API is used.
   */
  fun useCheckoutLinksApi(): Boolean

  /**
   * Check whether the checkout links API is used for the item catalog.
   */
  fun useCheckoutLinksApiForItemCatalog(): Boolean

  /**
   * Check if the Online Checkout tender option is enabled on the payment screen.
   */
  val isOnlineCheckoutTenderOptionEnabled: Boolean

  /**
   * Check if a QR code tender option should be shown on payment screen.
   */
  val isQrCodeTenderOptionEnabled: Boolean

  /**
   * Checks whether the online checkout settings screen (which contains all the other settings
   * featurettes) is enabled. Used to control whether or not to render the entry point into the
   * Online Checkout Settings screen.
   */
  val isOnlineCheckoutSettingsEntryEnabled: Boolean

  /**
   * Checks whether the option to enable or disable the buyer donation prompt at checkout should be
   * displayed in the online checkout settings screen.
   */
  val isOnlineCheckoutSettingsDonationsEnabled: Boolean

  /**
   * Checks whether a checkout link can be shared via SMS.
   */
  val isShareCheckoutLinkViaSmsEnabled: Boolean

  /**
   * Checks whether item links are shown in the online checkout settings screen.
   */
  val isOnlineCheckoutSettingsItemLinksEnabled: Boolean

  /**
   * Tracks whether the SOC payment status notification is shown.
   */
  val socPaymentStatusNotificationEnabled: Observable<Boolean>

  /**
   * Tracks whether a given seller can access the SOC applet.
   */
  val socAppletEnabled: Observable<Boolean>

  /**
   * Determines whether SOC-related functionality is on/appropriate to display.
   */
  val isSocAppletEnabled: Boolean

  /**
   * If true item catalog with checkout links should show print qr code instead of share
   * qr code
   */
  fun showPrintQrCode(): Boolean

  /**
   * Whether descriptions and tipping are enabled.
   */
  val isDescriptionsAndTippingEnabled: Boolean

  /**
   * If "false", displays the item's name in the buyer UI, otherwise displays the custom
   * optional "customer facing name".
   */
  val isCustomerFacingNameEnabled: Boolean

  /**
   * Validate [variationNames] against online checkout variation restrictions.
   */
  fun validateOnlineCheckoutForItem(
    variationNames: List<String>
  ): OnlineCheckoutItemValidationResult

  /**
   * Validate [item] against online checkout variation restrictions.
   *
   * Same restrictions are validated as [validateOnlineCheckoutForItem] but operates on model objects
   */
  fun validateOnlineCheckoutForItem(
    item: CatalogItem,
    variations: List<CatalogItemVariation>
  ): OnlineCheckoutItemValidationResult
}
