/*
 * Holds the sale's library list position in a relay seeded from the saver. It answers questions
 * about that position and moves it as placeholders, categories, back presses and catalog changes
 * come in. Every move goes through update, which must run on the main thread and saves the state
 * before emitting it. Placeholder lists are built from the configuration's top-level placeholders,
 * filtered by gift card availability and by device type.
 */
package com.squareup.librarylist

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.giftcard.GiftCardSettings
import com.squareup.giftcardactivation.GiftCardActivationFlow
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.librarylist.LibraryListState.Filter
import com.squareup.redeemrewardsapi.RedeemRewardsFlow
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.CATEGORY
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Device
import flow.Flow
import io.reactivex.Observable

/**
 * Checkout's library list state. A tablet starts at the categories and steps down into a
 * category or one of the "all" lists; a phone has no category overview and starts at all items.
 * Each change is saved through [stateSaver], so the list opens where it was left.
 */
class RealLibraryListStateManager(
  private val features: Features,
  private val analytics: Analytics,
  private val device: Device,
  private val accountStatusSettings: AccountStatusSettings,
  private val giftCardSettings: GiftCardSettings,
  private val redeemRewardsFlow: RedeemRewardsFlow,
  private val giftCardActivationFlow: GiftCardActivationFlow,
  private val configuration: LegacyLibraryListConfiguration,
  private val stateSaver: CheckoutLibraryListStateSaver,
  private val mainThread: ThreadEnforcer
) : LibraryListStateManager {

  private val state = BehaviorRelay.createDefault(stateSaver.load())

  private val current: CheckoutLibraryListState
    get() = state.value!!

  /**
   * Subscribers get the current state first, then each change; an equal state pushed again is not
   * emitted.
   */
  override fun holder(): Observable<CheckoutLibraryListState> = state.distinctUntilChanged()

  override fun getLibraryFilter(): Filter = current.filter

  override fun setLibraryFilter(filter: Filter) {
    // Building the state from the filter alone leaves no category; a single category is entered
    // through setModeToSingleCategory.
    check(filter != Filter.SINGLE_CATEGORY) { "A single category is entered with its entry" }
    update(CheckoutLibraryListState(filter))
  }

  override fun getCurrentCategoryId(): String? = current.currentCategoryId

  override fun getCurrentCategoryName(): String? = current.currentCategoryName

  /**
   * The top level depends on the device: ALL_ITEMS on a phone, ALL_CATEGORIES otherwise. So a
   * phone already in ALL_ITEMS has nowhere to go back to.
   */
  override fun isTopLevel(): Boolean = current.filter == topLevelFilter()

  override fun goBack(): Boolean {
    if (isTopLevel()) return false
    update(CheckoutLibraryListState(topLevelFilter()))
    return true
  }

  override fun setModeToSingleCategory(category: LibraryEntry) {
    check(category.type == CATEGORY) { "Not a category: ${category.type}" }
    update(CheckoutLibraryListState(Filter.SINGLE_CATEGORY, category.objectId, category.name))
  }

  override fun placeholderClicked(
    placeholder: Placeholder,
    flow: Flow
  ) {
    when (placeholder) {
      Placeholder.ALL_ITEMS -> setLibraryFilter(Filter.ALL_ITEMS)
      Placeholder.ALL_SERVICES -> setLibraryFilter(Filter.ALL_SERVICES)
      Placeholder.ALL_DISCOUNTS -> setLibraryFilter(Filter.ALL_DISCOUNTS)
      Placeholder.ALL_SURCHARGES -> setLibraryFilter(Filter.ALL_SURCHARGES)
      Placeholder.ALL_GIFT_CARDS ->
        // Within the gift cards list the placeholder activates a new card.
        if (current.filter == Filter.ALL_GIFT_CARDS) {
          flow.set(giftCardActivationFlow.activationScreen())
        } else {
          setLibraryFilter(Filter.ALL_GIFT_CARDS)
        }
      Placeholder.REWARDS_FLOW -> flow.set(redeemRewardsFlow.firstScreen)
      // Throws rather than ignoring the tap, so callers must route custom amounts elsewhere before
      // calling this.
      Placeholder.CUSTOM_AMOUNT ->
        throw IllegalArgumentException("The entry handler takes custom amounts")
    }
  }

  /**
   * Drops CUSTOM_AMOUNT always and ALL_GIFT_CARDS when gift cards can't be used, keeping the
   * configuration's order.
   */
  override fun buildCategoryPlaceholders(): List<Placeholder> =
    configuration.topLevelPlaceholders.filter { isAvailable(it) }

  override fun buildAllItemsPlaceholders(hideGiftCardsAndRewards: Boolean): List<Placeholder> {
    // A phone has no category overview, so its list of all items carries the other lists.
    if (!device.isPhone()) return emptyList()
    // For example, placeholders ALL_ITEMS, ALL_SERVICES, ALL_GIFT_CARDS and REWARDS_FLOW with
    // hideGiftCardsAndRewards true give ALL_SERVICES only. With it false, they give all but
    // ALL_ITEMS, with gift cards only if available.
    return buildCategoryPlaceholders().filter {
      it != Placeholder.ALL_ITEMS &&
          !(hideGiftCardsAndRewards &&
              (it == Placeholder.ALL_GIFT_CARDS || it == Placeholder.REWARDS_FLOW))
    }
  }

  override fun buildGiftCardPlaceholder(hideGiftCardsAndRewards: Boolean): List<Placeholder> {
    if (hideGiftCardsAndRewards || !giftCardSettings.canUseGiftCards) return emptyList()
    return listOf(Placeholder.ALL_GIFT_CARDS)
  }

  override fun onCatalogUpdate(event: CatalogUpdateEvent) {
    // Only a state inside a category reacts to catalog changes, and only batch events are looked
    // at.
    val categoryId = current.currentCategoryId ?: return
    if (event !is CatalogUpdateEvent.Batch) return
    // A deleted current category sends the list back to the top level rather than leaving it on a
    // missing category.
    if (event.deleted.any { it.id == categoryId }) {
      update(CheckoutLibraryListState(topLevelFilter()))
      return
    }
    // A rename of the current category updates the shown name in place. A batch with no name
    // change, or whose matching object is not a CatalogItemCategory, leaves the state as it is.
    event.updated.firstOrNull { it.id == categoryId && it.modelObjectType == CATEGORY }
        ?.let { updated ->
          val name = (updated as? com.squareup.shared.catalog.models.CatalogItemCategory)?.name
          if (name != null && name != current.currentCategoryName) {
            update(current.copy(currentCategoryName = name))
          }
        }
  }

  private fun isAvailable(placeholder: Placeholder): Boolean = when (placeholder) {
    Placeholder.ALL_GIFT_CARDS -> giftCardSettings.canUseGiftCards
    Placeholder.CUSTOM_AMOUNT -> false
    else -> true
  }

  private fun topLevelFilter(): Filter = if (device.isPhone()) Filter.ALL_ITEMS else Filter.ALL_CATEGORIES

  private fun update(newState: CheckoutLibraryListState) {
    // Fails off the main thread before anything is saved or emitted.
    mainThread.confine()
    // Saving before accept means a subscriber reacting to the new state already finds it saved.
    stateSaver.save(newState)
    state.accept(newState)
  }
}
