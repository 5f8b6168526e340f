package com.squareup.orderentry

/** Which page the order entry screen opens on. */
enum class LegacyOrderEntryMode {
  /** The page that was showing when the screen was left. */
  LAST_SELECTED,
  FAVORITES,
  KEYPAD,
  /** The favorites grid in edit mode, entered from the items applet. */
  EDIT_FAVORITES_FROM_ITEMS_APPLET
}
