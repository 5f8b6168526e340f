/*
 * Implements CheckoutAppletAnalytics as a stateless singleton whose every method ignores its
 * arguments and does nothing. It can stand in wherever that interface is required but no analytics
 * should be recorded. Since it has no state, calls can come in any order or number.
 */
package com.squareup.checkout.v2.analytics

object NoOpCheckoutAppletAnalytics : CheckoutAppletAnalytics {
  override fun tapTab(tabType: TabType) = Unit

  override fun addDiscountToCartTapped() = Unit

  override fun addItemOrServiceToCartTapped() = Unit

  override fun scheduleTapped() = Unit

  override fun showDiscountsTapped() = Unit

  override fun libraryViewUpdated(currentView: LibraryListElementType) = Unit

  override fun actionMenuTransferTicket() = Unit

  override fun actionMenuMoveTicket() = Unit

  override fun actionMenuMergeTicket() = Unit

  override fun actionMenuSplitTicket() = Unit

  override fun actionMenuReprintTicket() = Unit

  override fun actionMenuEditTicket() = Unit

  override fun actionMenuPrintBill() = Unit

  /**
   * All three arguments, including a null transaction summary, are discarded and no event is sent.
   */
  override fun chargeTapped(
    hasOpenTicket: Boolean,
    skipReviewSale: Boolean,
    transactionSummary: Map<String, Any>?
  ) = Unit

  override fun customerRowInCartTapped() = Unit

  override fun reviewSaleTapped(
    hasOpenTicket: Boolean,
    transactionSummary: Map<String, Any>?
  ) = Unit

  override fun transactionBecameChargeable(hasOpenTicket: Boolean) = Unit

  override fun transactionBecameUnchargeable(hasOpenTicket: Boolean) = Unit

  /**
   * Has a block body instead of an expression body, but it still returns Unit and ignores every
   * argument, including a null itemId.
   */
  override fun tapItemInPage(
    elementType: LibraryListElementType,
    sourcePageIdentifier: SourcePageIdentifier,
    itemId: String?
  ) {
    Unit
  }

  override fun commitKeypadItem(amount: Long) = Unit

  override fun moveItemInFavoritesGrid() = Unit

  override fun searchTapped() = Unit

  override fun searchTermChanged(searchTerm: String?) = Unit

  /**
   * Both nullable arguments are ignored, so null values are accepted the same as any others.
   */
  override fun clearSale(currentTab: String?, logAsMarketUi: Boolean?) = Unit

  override fun cartDiningOptionChanged() = Unit

  override fun longPressToEditFavorites() = Unit

  override fun removeItemFromFavoritesGrid(pageIndex: String, position: Int) = Unit

  override fun quickAddPlusSign() = Unit

  override fun quickAddCreateItem() = Unit

  override fun quickAddCreateDiscount() = Unit

  override fun quickAddCreateService() = Unit

  override fun quickAddCustomizeFavorites() = Unit

  /**
   * The page and grid coordinates are not checked or used.
   */
  override fun addItemToFavoritesGrid(pageIndex: String, rowIndex: Int, columnIndex: Int) = Unit

  override fun addItemFromConfigurationEditor() = Unit

  override fun transactionCardSwiped(hasOpenTicket: Boolean) = Unit

  /**
   * No event is built or sent for any token passed in, including null.
   */
  override fun addCustomerToSale(contactToken: String?) = Unit
}
