package com.squareup.checkout.v2.analytics

/**
 * (1) View Actions: These events are tied directly to the view (action bar or button)
 * (2) Intention: These events track continued action which are not explicitly tied to a button
 */
interface CheckoutAppletAnalytics {

  // (1) View Abandonment Actions
  fun quickAddPlusSign()
  fun quickAddCreateDiscount()
  fun quickAddCreateItem()
  fun quickAddCreateService()
  fun quickAddCustomizeFavorites()
  fun longPressToEditFavorites()
  fun moveItemInFavoritesGrid()
  fun showDiscountsTapped()
  fun removeItemFromFavoritesGrid(pageIndex: String, position: Int)
  /**
   * itemId defaults to null, so taps on elements without an item id can omit it.
   */
  fun tapItemInPage(elementType: LibraryListElementType, sourcePageIdentifier: SourcePageIdentifier, itemId: String? = null)
  fun customerRowInCartTapped()
  /**
   * transactionSummary defaults to an empty map. reviewSaleTapped uses the same default.
   */
  fun chargeTapped(hasOpenTicket: Boolean, skipReviewSale: Boolean, transactionSummary: Map<String, Any>? = mapOf())

  fun reviewSaleTapped(hasOpenTicket: Boolean, transactionSummary: Map<String, Any>? = mapOf())

  fun searchTapped()
  fun scheduleTapped()
  fun searchTermChanged(searchTerm: String?)
  /**
   * Both arguments default to null, so clearSale() may be called with none.
   */
  fun clearSale(currentTab: String? = null, logAsMarketUi: Boolean? = null)

  // (2) Passive events - user takes explicit actions, but an analytics event is not necessarily
  // associated
  fun actionMenuEditTicket()
  fun actionMenuMergeTicket()
  fun actionMenuMoveTicket()
  fun actionMenuPrintBill()
  fun actionMenuReprintTicket()
  fun actionMenuSplitTicket()
  fun actionMenuTransferTicket()
  fun addItemOrServiceToCartTapped()
  fun addDiscountToCartTapped()
  fun addItemFromConfigurationEditor()
  fun addCustomerToSale(contactToken: String?)
  fun commitKeypadItem(amount: Long)

  fun libraryViewUpdated(currentView: LibraryListElementType)

  fun tapTab(tabType: TabType)

  fun transactionCardSwiped(hasOpenTicket: Boolean)

  fun transactionBecameChargeable(hasOpenTicket: Boolean)

  fun transactionBecameUnchargeable(hasOpenTicket: Boolean)

  fun cartDiningOptionChanged()
  /**
   * Adding to the favorites grid uses a page index plus row and column. Removal uses a page index
   * and a single position.
   */
  fun addItemToFavoritesGrid(pageIndex: String, rowIndex: Int, columnIndex: Int)
}
