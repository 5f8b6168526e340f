/*
 * Builds the ordered list of top-level placeholder tiles for the library from feature flags,
 * account settings, gift card settings and the catalog integration controller. Each optional tile
 * comes from `ifTrueOrNull` and is dropped by `listOfNotNull` when its condition fails. The rest
 * keep a fixed order: gift cards, rewards, discounts, service charges, all items, services.
 * Discounts and All Items always appear.
 */
package com.squareup.checkout.v2.data.libraryitems.placeholders

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholder
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholderType
import com.squareup.dagger.ActivityScope
import com.squareup.giftcard.GiftCardSettings
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import io.reactivex.annotations.CheckReturnValue
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealLibraryPlaceholders @Inject constructor(
  private val features: Features,
  private val settings: AccountStatusSettings,
  private val giftCardSettings: GiftCardSettings,
  private val catalogIntegrationController: CatalogIntegrationController
) : LibraryPlaceholders {

  @CheckReturnValue
  override fun getTopLevelPlaceholders(
    hasItems: Boolean
  ): List<LibraryItem.Placeholder> {
    // This is computed once so the gift card and rewards checks agree. For example, with the hide
    // flag on, `hasItems` false and both features usable, the result is Discounts, then All Items,
    // plus Service Charges if that flag is on.
    val shouldHideGiftCardsAndRewards = shouldHideGiftCardsAndRewards(hasItems)
    return listOfNotNull(
        ifTrueOrNull(giftCardSettings.canUseGiftCards && !shouldHideGiftCardsAndRewards) {
          LibraryItem.Placeholder(LibraryPlaceholder(LibraryPlaceholderType.GiftCardsFlow))
        },
        ifTrueOrNull(settings.canUseRewards() && !shouldHideGiftCardsAndRewards) {
          LibraryItem.Placeholder(LibraryPlaceholder(LibraryPlaceholderType.RewardsFlow))
        },
        LibraryItem.Placeholder(LibraryPlaceholder(LibraryPlaceholderType.Discounts)),
        ifTrueOrNull(shouldShowServiceCharges()) {
          LibraryItem.Placeholder(LibraryPlaceholder(LibraryPlaceholderType.ServiceCharges))
        },
        LibraryItem.Placeholder(LibraryPlaceholder(LibraryPlaceholderType.AllItems)),
        ifTrueOrNull(shouldShowAllServices(hasItems)) {
          LibraryItem.Placeholder(LibraryPlaceholder(LibraryPlaceholderType.Services))
        }
    )
  }

  /**
   * `block` runs only when `condition` is true, so no placeholder is built for a hidden tile.
   */
  private fun <T> ifTrueOrNull(
    condition: Boolean,
    block: () -> T
  ): T? = if (condition) block() else null

  /**
   * This is true only when the flag is on and the library is empty. With the flag off, `hasItems`
   * never hides these tiles.
   */
  private fun shouldHideGiftCardsAndRewards(hasItems: Boolean) =
    features.isEnabled(Features.Feature.ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS) && !hasItems

  /**
   * Show the all services placeholder only when the catalog integration feature is on and the library has items.
   */
  private fun shouldShowAllServices(hasItems: Boolean) =
    catalogIntegrationController.shouldShowNewFeature() && hasItems

  /**
   * Service charges depend on this flag alone, regardless of `hasItems`.
   */
  private fun shouldShowServiceCharges() =
    features.isEnabled(Features.Feature.ENABLE_SERVICE_CHARGES)
}
