package com.squareup.cashdrawer

/** A cash drawer the app can open: one driven through a printer, or one plugged in by USB. */
interface CashDrawer {
  /** The name shown for the drawer in settings. */
  val name: String

  /** How a drawer went away. */
  enum class DisconnectReason {
    /** The printer the drawer is driven through went away. */
    PRINTER_DISCONNECTED,

    /** The drawer was unplugged from USB. */
    USB_DISCONNECTED
  }
}
