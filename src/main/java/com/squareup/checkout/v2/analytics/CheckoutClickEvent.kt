/*
 * Defines each click the checkout applet logs as a subclass of one sealed event, all under the
 * applet name checkout. Events without arguments are singleton objects. Events with arguments are
 * data classes whose constructor values become, through the shared ticket and timed helpers or
 * inline maps, the properties map handed to ClickEvent.
 */
package com.squareup.checkout.v2.analytics

import com.squareup.analytics.event.ClickEvent

/**
 * The checkout applet's ES2 click events. Events with arguments compare equal only when their
 * arguments do, so the once-logger tells them apart; the arguments are sent as the event's
 * properties.
 */
sealed class CheckoutClickEvent(
  description: String,
  properties: Map<String, Any>? = null
) : ClickEvent(description, APPLET, properties) {

  data class TransactionChargeability(@Transient val hasOpenTicket: Boolean) :
    CheckoutClickEvent("Checkout: Transaction Chargeable", ticket(hasOpenTicket))

  /**
   * For secondsElapsed 30 and no open ticket, the properties are
   * duration_since_transaction_chargeable_in_seconds 30 and has_open_ticket false.
   */
  data class TransactionUnchargeability(
    @Transient val secondsElapsed: Long,
    @Transient val hasOpenTicket: Boolean
  ) : CheckoutClickEvent(
      "Checkout: Transaction Not Chargeable", timed(secondsElapsed, hasOpenTicket)
  )

  data class TransactionCardSwipe(
    @Transient val secondsElapsed: Long,
    @Transient val hasOpenTicket: Boolean
  ) : CheckoutClickEvent("Checkout: Card Swiped", timed(secondsElapsed, hasOpenTicket))

  /**
   * Map plus pair yields a new three-key map. For 12 seconds, an open ticket and skipReviewSale
   * true, it holds the duration 12, has_open_ticket true and skip_review_sale true.
   */
  data class ChargeButtonPressed(
    @Transient val secondsElapsed: Long,
    @Transient val hasOpenTicket: Boolean,
    @Transient val skipReviewSale: Boolean
  ) : CheckoutClickEvent(
      "Checkout: Charge",
      timed(secondsElapsed, hasOpenTicket) + ("skip_review_sale" to skipReviewSale)
  )

  data class ReviewSaleButtonPressed(@Transient val hasOpenTicket: Boolean) :
    CheckoutClickEvent("Checkout: Review Sale", ticket(hasOpenTicket))

  data class CustomTabTapped(@Transient val identifier: String) :
    CheckoutClickEvent("Checkout: Custom Tab Tapped", mapOf("tab" to identifier))

  /**
   * Argument-free events are objects with a null properties map. Each is a single instance, so
   * equality is identity and repeats of one click always compare equal.
   */
  object KeypadTabTapped : CheckoutClickEvent("Checkout: Keypad Tab Tapped")
  object LibraryTabTapped : CheckoutClickEvent("Checkout: Library Tab Tapped")
  object FavoritesTabTapped : CheckoutClickEvent("Checkout: Favorites Tab Tapped")

  /**
   * Element types are sent by their name. Tapping an item while searching in all items sends
   * search_used true, current_library AllItems and item_type Item.
   */
  data class TapItemInLibrary(
    @Transient val searchUsed: Boolean,
    @Transient val currentLibrary: LibraryListElementType,
    @Transient val elementType: LibraryListElementType
  ) : CheckoutClickEvent(
      "Item Library: Tap Item",
      mapOf(
          "search_used" to searchUsed,
          "current_library" to currentLibrary.name,
          "item_type" to elementType.name
      )
  )

  data class TapItemInFavorites(
    @Transient val pageIndex: Int,
    @Transient val totalPages: Int,
    @Transient val elementType: LibraryListElementType
  ) : CheckoutClickEvent(
      "Item Grid: Tap Item",
      mapOf(
          "page_index" to pageIndex,
          "total_pages" to totalPages,
          "item_type" to elementType.name
      )
  )

  data class TapSearchBar(@Transient val currentLibrary: LibraryListElementType) :
    CheckoutClickEvent("Item Library: Search", mapOf("current_library" to currentLibrary.name))

  object AddItemFromConfigurationEditor : CheckoutClickEvent("Itemization Editor: Add")
  object QuickAddPlusSign : CheckoutClickEvent("Checkout: Quick Add")
  object QuickAddCreateItem : CheckoutClickEvent("Checkout: Quick Add: Create Item")
  object QuickAddCreateDiscount : CheckoutClickEvent("Checkout: Quick Add: Create Discount")
  object QuickAddCreateService : CheckoutClickEvent("Checkout: Quick Add: Create Service")
  object QuickAddEditFavorites : CheckoutClickEvent("Checkout: Quick Add: Edit Favorites")
  object EnterEditFavoritesMode : CheckoutClickEvent("Item Grid: Enter Editing Mode")

  /**
   * The cell is sent as a page identifier given as text, plus row and column numbers.
   */
  data class AddItemToFavoritesGrid(
    @Transient val pageIndex: String,
    @Transient val rowIndex: Int,
    @Transient val columnIndex: Int
  ) : CheckoutClickEvent(
      "Item Grid: Add to Item Grid",
      mapOf("page_index" to pageIndex, "row_index" to rowIndex, "column_index" to columnIndex)
  )

  object MoveItemInFavoritesGrid : CheckoutClickEvent("Item Grid: Moved")

  data class RemoveItemFromFavoritesGrid(
    @Transient val pageIndex: String,
    @Transient val position: Int
  ) : CheckoutClickEvent(
      "Item Grid: Delete Cell", mapOf("page_index" to pageIndex, "position" to position)
  )

  object SchedulePressed : CheckoutClickEvent("Checkout: Schedule")
  object ActionMenuPrintBill : CheckoutClickEvent("Cart Action Menu: Print Bill")
  object ActionMenuReprintTicket : CheckoutClickEvent("Cart Action Menu: Reprint Ticket")
  object ActionMenuTransferTicket : CheckoutClickEvent("Cart Action Menu: Transfer Ticket")
  object ActionMenuMergeTicket : CheckoutClickEvent("Cart Action Menu: Merge Ticket")
  object ActionMenuMoveTicket : CheckoutClickEvent("Cart Action Menu: Move Ticket")
  object ActionMenuEditTicket : CheckoutClickEvent("Cart Action Menu: Edit Ticket")
  object ActionMenuSplitTicket : CheckoutClickEvent("Cart Action Menu: Split Ticket")
  object DiningOptionChangeCartLevel : CheckoutClickEvent("Dining Option: Cart Level Changed")

  /**
   * The companion is private to the sealed class, yet the nested subclasses' constructor calls can
   * reach it. APPLET is the applet name every event passes to ClickEvent.
   */
  private companion object {
    const val APPLET = "checkout"

    fun ticket(hasOpenTicket: Boolean): Map<String, Any> = mapOf("has_open_ticket" to hasOpenTicket)

    // Shared by the three timed events, so their duration and ticket keys match exactly.
    fun timed(secondsElapsed: Long, hasOpenTicket: Boolean): Map<String, Any> = mapOf(
        "duration_since_transaction_chargeable_in_seconds" to secondsElapsed,
        "has_open_ticket" to hasOpenTicket
    )
  }
}
