package com.squareup.orderentry

/**
 * Each value is the event name itself, so editing a string changes the event while renaming a
 * constant does not. Values must stay distinct, or two events could not be told apart.
 */
object OrderEntryTutorialEvents {
  /**
   * On OrderEntryScreen and has enough stuff to be ready to take card
   * payment.
   */
  const val ON_HOME_READY_TO_ACCEPT_CARD = "On OrderEntryScreen and ready for card"

  /**
   * On home and in edit mode (adding or editing tiles).
   */
  const val ON_EDIT_MODE = "On home edit mode"

  /**
   * SHOWN is posted for the order entry screen. OPEN_TICKETS_HOME_SHOWN is its counterpart when
   * the open tickets screen is home.
   */
  const val SHOWN: String = "Shown OrderEntryScreen"
  const val OPEN_TICKETS_HOME_SHOWN = "Shown MasterDetailTicketScreen"
  /**
   * One event per checkout tab: keypad, library, favorites and custom, the same four tabs the deep
   * link handler can select.
   */
  const val KEYPAD_DISPLAYED: String = "KeyPad Displayed"
  const val LIBRARY_DISPLAYED: String = "Library Displayed"
  const val FAVORITES_DISPLAYED: String = "Favorites Tab Displayed"
  const val CUSTOM_TAB_DISPLAYED: String = "Custom Tab Displayed"
  /**
   * Tapped and dismissed bracket the review sale step.
   */
  const val REVIEW_SALE_TAPPED: String = "Review Sale Tapped"
  const val REVIEW_SALE_DISMISSED: String = "Review Sale Dismissed"

  /**
   * Favorites grid editing events. They occur while in the edit mode that ON_EDIT_MODE describes.
   */
  const val FAVORITES_GRID_EMPTY_TILE_SELECTED = "Favorites Grid Empty Tile Selected"
  const val FAVORITES_GRID_DONE_EDITING_TAPPED: String =
    "Favorites Grid Done Editing Tapped"
  const val FAVORITES_GRID_DRAG_AND_DROP_ITEM = "Favorites Grid Drag and Drop Item"

  /**
   * Shown and dismissed bracket the price entry screen.
   */
  const val PRICE_ENTRY_SCREEN_SHOWN = "Price Entry Screen Shown"
  const val PRICE_ENTRY_SCREEN_DISMISSED = "Price Entry Screen Dismissed"

  /**
   * Tracks when the favorites grid tiles have been loaded.
   */
  const val FAVORITES_GRID_TILES_LOADED = "Favorites Grid Tiles Loaded"

  /**
   * Tracks when the items applet has been loaded in the items screen.
   */
  const val ITEMS_APPLET_LOADED = "Items Applet Loaded"

  /**
   * Tracks when a user has tapped one of the sections in the items applet.
   */
  const val ITEMS_APPLET_SECTION_TAPPED = "Items Applet Section Tapped"

  /**
   * Tracks when a search has been started on a section list screen.
   */
  const val SECTION_LIST_SEARCH_STARTED = "Items Section List Search Started"

  /**
   * Tracks when the search on a section list screen has ended.
   */
  const val SECTION_LIST_SEARCH_ENDED = "Items Section List Search Ended"

  /**
   * Tracks whether the add button on a section list screen has been shown.
   */
  const val SECTION_LIST_ADD_BUTTON_SHOWN = "Items Section List Add Button Shown"

  /**
   * Tracks whether the add button on a section list screen has been pressed.
   */
  const val SECTION_LIST_ADD_BUTTON_TAPPED = "Items Section List Add Button Tapped"

  /**
   * Tracks when the all items screen has been shown.
   */
  const val ALL_ITEMS_SCREEN_SHOWN = "All Items Screen Shown"

  /**
   * Tracks when the create button on the all items screen has been tapped.
   */
  const val ITEM_CREATE_CLICKED = "Item Create Clicked"

  /**
   * Shown and dismissed bracket the show customer screen.
   */
  const val SHOW_CUSTOMER_SHOWN: String = "Show Customer Shown"

  const val SHOW_CUSTOMER_DISMISSED: String = "Show Customer Dismissed"

  /**
   * Tracks when a user views or edits customer info.
   */
  const val CHOOSE_CUSTOMER_SHOWN: String = "Choose Customer Shown"
  const val CHOOSE_CUSTOMER_DISMISSED: String = "Choose Customer Dismissed"

  /**
   * Tracks when a user opens the configure item screen after tapping an item.
   */
  const val CONFIGURE_ITEM_IN_CART_SHOWN: String =
    "Configure Item In Cart Shown"
  const val CONFIGURE_ITEM_IN_CART_DISMISSED: String =
    "Configure Item In Cart Dismissed"

  /** Tracks when a user opens the configure item price screen. */
  const val CONFIGURE_ITEM_PRICE_SCREEN_SHOWN = "Configure Item Price Screen Shown"

  /** Tracks when a user closes the configure item price screen. */
  const val CONFIGURE_ITEM_PRICE_SCREEN_DISMISSED = "Configure Item Price Screen Dismissed"

  /**
   * Tracks when a user opens the redeem rewards screen.
   */
  const val REDEEM_REWARDS_SHOWN: String = "Redeem Rewards Shown"

  /**
   * Tracks when a user closes the redeem rewards screen.
   */
  const val REDEEM_REWARDS_DISMISSED: String =
    "Redeem Rewards Dismissed"

  /**
   * Tracks when a user opens the gift card lookup screen.
   */
  const val GIFT_CARD_LOOKUP_SCREEN_SHOWN: String = "Gift Card Lookup Screen Shown"

  /**
   * Tracks when a user closes the gift card lookup screen.
   */
  const val GIFT_CARD_LOOKUP_SCREEN_DISMISSED: String =
    "Gift Card Lookup Screen Dismissed"

  /**
   * Tracks when a user discards changes to an item.
   */
  const val ITEM_CHANGES_DISCARDED: String = "Item Changes Discarded"
  /**
   * From here on, each shown constant is paired with a dismissed one for the same screen, so a
   * listener can tell when that screen is no longer up.
   */
  const val EDIT_ITEM_LABEL_SCREEN_SHOWN: String = "Edit Item Label Screen Shown"
  const val EDIT_ITEM_LABEL_SCREEN_DISMISSED: String =
    "Edit Item Label Screen Dismissed"

  const val ITEM_LIST_SCREEN_SHOWN: String = "Item List Screen Shown"
  const val ITEM_LIST_SCREEN_DISMISSED: String = "Item List Screen Dismissed"
  const val ITEM_VARIATION_SCREEN_SHOWN: String = "Item Variation Screen Shown"
  const val ITEM_VARIATION_SCREEN_DISMISSED: String =
    "Item Variation Screen Dismissed"
  const val CART_DISCOUNTS_SCREEN_SHOWN: String = "Cart Discounts Screen Shown"
  const val CART_DISCOUNTS_SCREEN_DISMISSED: String =
    "Cart Discounts Screen Dismissed"
  const val CART_TAXES_SCREEN_SHOWN: String = "Cart Taxes Screen Shown"
  const val CART_TAXES_SCREEN_DISMISSED: String =
    "Cart Taxes Screen Dismissed"

  /**
   * Only the string value is seen by listeners. This one reads "Edit Category Screen Shown",
   * whatever the constant name says.
   */
  const val EDIT_CATEGORY_SCREEN_DISMISSED: String =
    "Edit Category Screen Dismissed"
  const val EDIT_CATEGORY_SCREEN_NEW_CATEGORY_BUTTON_SHOWN: String =
    "Edit Category Screen Shown"

  /**
   * Tracks when a user opens the edit discount screen.
   */
  const val EDIT_DISCOUNT_SCREEN_SHOWN: String = "Edit Discount Shown"

  /**
   * Tracks when a user closes the edit discount screen.
   */
  const val EDIT_DISCOUNT_SCREEN_DISMISSED: String = "Edit Discount Dismissed"

  /**
   * Tracks when a user opens the edit service charge screen.
   */
  const val EDIT_SERVICE_CHARGE_SHOWN: String = "Edit Service Charge Shown"

  /**
   * Tracks when a user closes the edit service charge screen.
   */
  const val EDIT_SERVICE_CHARGE_DISMISSED: String = "Edit Service Charge Dismissed"

  /**
   * Tracks when a user opens the edit fulfillment screen.
   */
  const val EDIT_FULFILLMENT_SHOWN: String = "Edit Fulfillment Shown"

  /**
   * Tracks when a user closes the edit fulfillment screen.
   */
  const val EDIT_FULFILLMENT_DISMISSED: String = "Edit Fulfillment Dismissed"

  /** Tracks when a user opens the library item picker screen. */
  const val LIBRARY_ITEM_PICKER_SHOWN = "Library Item Picker Shown"

  /** Tracks when a user closes the library item picker screen. */
  const val LIBRARY_ITEM_PICKER_DISMISSED = "Library Item Picker Dismissed"

  /** Tracks when a user opens the library item discounts screen. */
  const val LIBRARY_ITEM_DISCOUNTS_SHOWN = "Library Item Discounts Shown"

  /** Tracks when a user opens the library item services and charges screen. */
  const val LIBRARY_ITEM_SERVICES_CHARGES_SHOWN =
    "Library Item Service Charges Shown"

  /**
   * Tracks when a user opens the adjust inventory screen.
   */
  const val ADJUST_INVENTORY_SCREEN_SHOWN: String =
    "Adjust Inventory Screen Shown"

  /**
   * Tracks when a user leaves the adjust inventory screen.
   */
  const val ADJUST_INVENTORY_SCREEN_DISMISSED: String =
    "Adjust Inventory Screen Dismissed"

  /**
   * Tracks when the applets drawer is opened when it wasn't already
   */
  const val APPLETS_DRAWER_OPENED: String = "Applets Drawer Opened"

  /**
   * Tracks when the applets drawer is closed when it wasn't already
   */
  const val APPLETS_DRAWER_CLOSED: String = "Applets Drawer Closed"
}
