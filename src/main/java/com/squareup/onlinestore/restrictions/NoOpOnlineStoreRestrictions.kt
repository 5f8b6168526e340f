/*
 * Supplies the OnlineStoreRestrictions binding for the logged-in scope through Anvil. Every
 * Boolean flag and function is false, both observables emit one false and complete, and both
 * validation overloads return a Failure with an empty list whatever they are given.
 */
package com.squareup.onlinestore.restrictions

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemVariation
import io.reactivex.Observable
import javax.inject.Inject

/**
 * No-op implementation of [OnlineStoreRestrictions] that reports every feature as disabled.
 */
@ContributesBinding(LoggedInScope::class)
class NoOpOnlineStoreRestrictions @Inject constructor() : OnlineStoreRestrictions {
  override val isMultiLocationEnabled: Boolean = false
  override val isDtcSettingsSalesTaxEnabled: Boolean = false
  override val isCheckoutLinksBuyButtonEnabled: Boolean = false
  override val isOnlineCheckoutTenderOptionEnabled: Boolean = false
  override val isOnlineCheckoutSettingsEntryEnabled: Boolean = false
  override val isOnlineCheckoutSettingsDonationsEnabled: Boolean = false
  override val isOnlineCheckoutSettingsItemLinksEnabled: Boolean = false
  override val isShareCheckoutLinkViaSmsEnabled: Boolean = false
  override val isQrCodeTenderOptionEnabled: Boolean = false
  /**
   * Observable.just emits false once and then completes, so subscribers get a single value and
   * never see a change.
   */
  override val socPaymentStatusNotificationEnabled: Observable<Boolean> = Observable.just(false)
  override val socAppletEnabled: Observable<Boolean> = Observable.just(false)
  override val isSocAppletEnabled: Boolean = false
  override val isDescriptionsAndTippingEnabled: Boolean = false
  override val isCustomerFacingNameEnabled: Boolean = false

  override fun useCheckoutLinksApi(): Boolean = false

  override fun useCheckoutLinksApiForItemCatalog(): Boolean = false

  override fun showPrintQrCode(): Boolean = false

  /**
   * Ignores variationNames, so an empty list, duplicate names or any other names all give the same
   * Failure with an empty list.
   */
  override fun validateOnlineCheckoutForItem(
    variationNames: List<String>
  ): OnlineCheckoutItemValidationResult =
    OnlineCheckoutItemValidationResult.Failure(emptyList())

  /**
   * Ignores item and variations, so either overload yields an identical Failure and never a
   * success result.
   */
  override fun validateOnlineCheckoutForItem(
    item: CatalogItem,
    variations: List<CatalogItemVariation>
  ): OnlineCheckoutItemValidationResult =
    OnlineCheckoutItemValidationResult.Failure(emptyList())
}
