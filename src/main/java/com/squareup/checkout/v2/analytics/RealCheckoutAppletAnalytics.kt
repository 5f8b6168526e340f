/*
 * Turns checkout applet UI and transaction callbacks into analytics events, usually as a pair of
 * one ES1 event and one ES2 click event, both sent through OneTimeLogger. Most callbacks log on
 * every call. The transaction and charge paths use the once-only methods, which skip an event
 * already recorded since the last reset. transactionBecameChargeable starts the interval timer,
 * and its elapsed seconds are attached to the unchargeable, card swipe and charge events. The
 * search term and library view that earlier callbacks record are attached to later tap and search
 * events. Charging, or becoming unchargeable, resets both the timer and the logger's tracked sets,
 * so the next sale starts fresh.
 */
package com.squareup.checkout.v2.analytics

import com.squareup.analytics.event.ClickEvent
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.ActionMenuEditTicket
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.ActionMenuMergeTicket
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.ActionMenuMoveTicket
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.ActionMenuPrintBill
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.ActionMenuReprintTicket
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.ActionMenuSplitTicket
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.ActionMenuTransferTicket
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.AddItemFromConfigurationEditor
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.AddItemToFavoritesGrid
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.ChargeButtonPressed
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.CustomTabTapped
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.DiningOptionChangeCartLevel
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.EnterEditFavoritesMode
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.FavoritesTabTapped
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.KeypadTabTapped
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.LibraryTabTapped
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.MoveItemInFavoritesGrid
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.QuickAddCreateDiscount
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.QuickAddCreateItem
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.QuickAddCreateService
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.QuickAddEditFavorites
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.QuickAddPlusSign
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.RemoveItemFromFavoritesGrid
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.ReviewSaleButtonPressed
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.SchedulePressed
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.TapItemInFavorites
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.TapItemInLibrary
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.TapSearchBar
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.TransactionCardSwipe
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.TransactionChargeability
import com.squareup.checkout.v2.analytics.CheckoutClickEvent.TransactionUnchargeability
import com.squareup.checkout.v2.analytics.CheckoutEventES1.AddCustomerToSaleES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.AddItemFromConfigurationEditorES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.AddItemToFavoritesGridES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.ChargeButtonPressedES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.CustomTabTappedES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.DiningOptionChangeCartLevelES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.EnterEditFavoritesModeES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.FavoritesTabTappedES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.KeypadTabTappedES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.LibraryTabTappedES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.MoveItemInFavoritesGridES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.QuickAddCreateDiscountES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.QuickAddCreateItemES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.QuickAddCreateServiceES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.QuickAddEditFavoritesES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.RemoveItemFromFavoritesGridES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.ReviewSaleButtonPressedES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.SearchTermChangedES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.TapItemInFavoritesES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.TapItemInLibraryES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.TapSearchBarES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.TransactionChargeabilityES1
import com.squareup.checkout.v2.analytics.CheckoutEventES1.TransactionUnchargeabilityES1
import com.squareup.checkout.v2.analytics.KeypadClickEvent.ClearSaleButtonPressed
import com.squareup.checkout.v2.analytics.LibraryListElementType.NotRestricted
import com.squareup.checkout.v2.analytics.SourcePageIdentifier.FromFavorites
import com.squareup.checkout.v2.analytics.SourcePageIdentifier.FromLibrary
import com.squareup.checkout.v2.analytics.SourcePageIdentifier.FromSomewhereElse
import com.squareup.checkout.v2.analytics.TabType.CustomTab
import com.squareup.checkout.v2.analytics.TabType.FavoritesTab
import com.squareup.checkout.v2.analytics.TabType.KeypadTab
import com.squareup.checkout.v2.analytics.TabType.LibraryTab
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * The scope annotation shares one instance within LoggedInScope, so the search and view state
 * below persist across calls in that scope.
 */
@SingleIn(LoggedInScope::class)
class RealCheckoutAppletAnalytics @Inject constructor(
  private val logger: OneTimeLogger,
  private val intervalTimer: IntervalTimer,
) : CheckoutAppletAnalytics {

  /**
   * Null until searchTermChanged passes a term. reset() does not clear it, so it carries over
   * between sales.
   */
  private var currentSearchTerm: String? = null
  /**
   * Defaults to NotRestricted until libraryViewUpdated is called. It is attached to library tap
   * and search bar events.
   */
  private var libraryListView: LibraryListElementType = NotRestricted

  // Transaction/Sale

  override fun transactionBecameChargeable(hasOpenTicket: Boolean) {
    // start() runs on every call, before the once-only checks, so a repeated call reaches the
    // timer even when both events below are skipped.
    intervalTimer.start()
    // Only the first chargeability since reset is sent. ES1 and ES2 events are tracked in separate
    // sets, so each is checked on its own.
    logger.logOnce(TransactionChargeabilityES1)
    logger.logOnce(TransactionChargeability(hasOpenTicket))
  }

  override fun transactionBecameUnchargeable(hasOpenTicket: Boolean) {
    // Sent only if TransactionChargeabilityES1 was recorded since the last reset and this exact
    // unchargeability value was not. Example: chargeable at 0s, then unchargeable at 12s logs the
    // event with 12 seconds.
    logger.logOnceIfLoggedOther(
        TransactionUnchargeabilityES1(intervalTimer.elapsedSeconds()),
        TransactionChargeabilityES1
    )
    // The lookup builds TransactionChargeability from the current hasOpenTicket. It finds the
    // recorded event only if that value equals the one logged when the sale became chargeable.
    logger.logOnceIfLoggedOther(
        TransactionUnchargeability(intervalTimer.elapsedSeconds(), hasOpenTicket),
        TransactionChargeability(hasOpenTicket)
    )
    // Clearing the sets afterwards lets the next chargeable transition log again and start a new
    // interval.
    reset()
  }

  override fun transactionCardSwiped(hasOpenTicket: Boolean) {
    // Logged only after a chargeability event since reset, and at most once until the next reset.
    logger.logOnceIfLoggedOther(
        TransactionCardSwipe(intervalTimer.elapsedSeconds(), hasOpenTicket),
        TransactionChargeability(hasOpenTicket)
    )
  }

  // Checkout Applet

  override fun tapTab(tabType: TabType) {
    // Every tap is logged with plain log calls, with no once-only check.
    when (tabType) {
      is CustomTab -> {
        logger.log(CustomTabTappedES1(tabType.identifier))
        logger.log(CustomTabTapped(tabType.identifier))
      }
      KeypadTab -> {
        logger.log(KeypadTabTappedES1)
        logger.log(KeypadTabTapped)
        // Only the keypad tab also sends a keypad event.
        logger.log(KeypadClickEvent.KeypadTabTapped)
      }
      LibraryTab -> {
        logger.log(LibraryTabTappedES1)
        logger.log(LibraryTabTapped)
      }
      FavoritesTab -> {
        logger.log(FavoritesTabTappedES1)
        logger.log(FavoritesTabTapped)
      }
    }
  }

  // Library

  override fun libraryViewUpdated(currentView: LibraryListElementType) {
    // Only stores the view. Later tap and search events read it.
    libraryListView = currentView
  }

  override fun tapItemInPage(
    elementType: LibraryListElementType,
    sourcePageIdentifier: SourcePageIdentifier,
    itemId: String?
  ) {
    // FromSomewhereElse logs nothing.
    when (sourcePageIdentifier) {
      is FromLibrary -> {
        // The first argument is true whenever the last searchTermChanged passed a non-null term.
        logger.log(
          TapItemInLibraryES1(
            currentSearchTerm != null,
            libraryListView,
            elementType
          )
        )
        logger.log(
          TapItemInLibrary(
            currentSearchTerm != null,
            libraryListView,
            elementType
          )
        )
      }
      is FromFavorites -> {
        // The page position comes from the FromFavorites identifier.
        logger.log(
          TapItemInFavoritesES1(
            pageIndex = sourcePageIdentifier.pageIndex,
            totalPages = sourcePageIdentifier.totalPages,
            elementType = elementType
          )
        )
        logger.log(
          TapItemInFavorites(
            pageIndex = sourcePageIdentifier.pageIndex,
            totalPages = sourcePageIdentifier.totalPages,
            elementType = elementType
          )
        )
      }
      FromSomewhereElse -> Unit
    }
  }

  override fun addItemFromConfigurationEditor() {
    logger.log(AddItemFromConfigurationEditorES1)
    logger.log(AddItemFromConfigurationEditor)
  }

  // Item Picker

  override fun quickAddPlusSign() {
    // ES2 only. No ES1 counterpart is logged here.
    logger.log(QuickAddPlusSign)
  }

  override fun quickAddCreateItem() {
    logger.log(QuickAddCreateItemES1)
    logger.log(QuickAddCreateItem)
  }

  override fun quickAddCreateDiscount() {
    logger.log(QuickAddCreateDiscountES1)
    logger.log(QuickAddCreateDiscount)
  }

  override fun quickAddCreateService() {
    logger.log(QuickAddCreateServiceES1)
    logger.log(QuickAddCreateService)
  }

  override fun quickAddCustomizeFavorites() {
    logger.log(QuickAddEditFavoritesES1)
    logger.log(QuickAddEditFavorites)
  }

  override fun longPressToEditFavorites() {
    logger.log(EnterEditFavoritesModeES1)
    logger.log(EnterEditFavoritesMode)
  }

  override fun addItemToFavoritesGrid(
    pageIndex: String,
    rowIndex: Int,
    columnIndex: Int
  ) {
    logger.log(AddItemToFavoritesGridES1)
    logger.log(
      AddItemToFavoritesGrid(
        pageIndex,
        rowIndex,
        columnIndex
      )
    )
  }

  override fun moveItemInFavoritesGrid() {
    logger.log(MoveItemInFavoritesGridES1)
    logger.log(MoveItemInFavoritesGrid)
  }

  override fun removeItemFromFavoritesGrid(
    pageIndex: String,
    position: Int
  ) {
    logger.log(RemoveItemFromFavoritesGridES1)
    logger.log(RemoveItemFromFavoritesGrid(pageIndex, position))
  }

  // Library Search

  override fun searchTapped() {
    // log records TapSearchBar in the ES2 click set, and searchTermChanged checks that set.
    logger.log(TapSearchBarES1)
    logger.log(TapSearchBar(libraryListView))
  }

  override fun searchTermChanged(searchTerm: String?) {
    currentSearchTerm = searchTerm
    // Sent once per reset no matter how many times the term changes.
    logger.logOnce(SearchTermChangedES1)
    // After searchTapped, the same view yields an equal value, so nothing more is sent. If the
    // view changed in between, the new value is sent once.
    logger.logOnce(TapSearchBar(libraryListView))
  }

  // Cart - General

  override fun addItemOrServiceToCartTapped() { /* Not logged */ }

  override fun addDiscountToCartTapped() { /* Not logged */ }

  override fun commitKeypadItem(amount: Long) { /* Not logged */ }

  override fun addCustomerToSale(contactToken: String?) {
    // ES1 only. The token is passed as given, including null.
    logger.log(AddCustomerToSaleES1(contactToken))
  }

  override fun clearSale(
    currentTab: String?,
    logAsMarketUi: Boolean?
  ) {
    // A null flag logs nothing. Otherwise maybeLog sends the event on every call, with no
    // once-only check.
    logAsMarketUi?.let {
      logger.maybeLog(ClearSaleButtonPressed(currentTab, it))
    }
  }

  override fun showDiscountsTapped() { /* Not logged */ }

  // Cart - Charge

  override fun chargeTapped(
    hasOpenTicket: Boolean,
    skipReviewSale: Boolean,
    transactionSummary: Map<String, Any>?
  ) {
    // Elapsed seconds since the last start(). Repeated taps before reset send nothing more.
    logger.logOnce(ChargeButtonPressedES1(intervalTimer.elapsedSeconds()))
    logger.logOnce(ChargeButtonPressed(intervalTimer.elapsedSeconds(), hasOpenTicket, skipReviewSale))
    // The keypad charge event is sent only when a summary is supplied, and at most once per reset.
    transactionSummary?.let { logger.maybeLogOnce(KeypadClickEvent.ChargeButtonPressed(it)) }
    // Trace: chargeable, then charge, then unchargeable. This reset clears the recorded
    // chargeability, so the later unchargeable call logs nothing.
    reset()
  }

  override fun scheduleTapped() {
    // ES2 only, logged on every call.
    logger.log(SchedulePressed)
  }

  override fun reviewSaleTapped(
    hasOpenTicket: Boolean,
    transactionSummary: Map<String, Any>?
  ) {
    // Unlike charge, review sale logs on every tap and does not reset.
    logger.log(ReviewSaleButtonPressedES1)
    logger.log(ReviewSaleButtonPressed(hasOpenTicket))
    // A null summary skips the keypad event.
    transactionSummary?.let { logger.maybeLog(KeypadClickEvent.ReviewSaleButtonPressed(it)) }
  }

  // Cart - Customer Row

  override fun customerRowInCartTapped() {
    // Sends the same companion event instance on every tap.
    logger.log(CUSTOMER_ROW_IN_CART_TAPPED_EVENT)
  }

  // Cart - Action Menu

  override fun actionMenuPrintBill() {
    // Action menu events are ES2 only and are logged on every call.
    logger.log(ActionMenuPrintBill)
  }

  override fun actionMenuReprintTicket() {
    logger.log(ActionMenuReprintTicket)
  }

  override fun actionMenuTransferTicket() {
    logger.log(ActionMenuTransferTicket)
  }

  override fun actionMenuMergeTicket() {
    logger.log(ActionMenuMergeTicket)
  }

  override fun actionMenuMoveTicket() {
    logger.log(ActionMenuMoveTicket)
  }

  override fun actionMenuEditTicket() {
    logger.log(ActionMenuEditTicket)
  }

  override fun actionMenuSplitTicket() {
    logger.log(ActionMenuSplitTicket)
  }

  // Cart - Dining Options

  override fun cartDiningOptionChanged() {
    // Logs both the ES1 and ES2 dining option events on every call.
    logger.log(DiningOptionChangeCartLevelES1)
    logger.log(DiningOptionChangeCartLevel)
  }

  // Misc

  private fun reset() {
    // Called only by transactionBecameUnchargeable and chargeTapped. It clears both the timer and
    // the once-only tracking.
    intervalTimer.reset()
    logger.reset()
  }

  companion object {
    /**
     * Built once and reused for every customer row tap.
     */
    private val CUSTOMER_ROW_IN_CART_TAPPED_EVENT =
      ClickEvent("View Customer Profile from Cart")
  }
}
