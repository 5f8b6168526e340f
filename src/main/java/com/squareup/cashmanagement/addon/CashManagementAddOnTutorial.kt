package com.squareup.cashmanagement.addon

/**
 * The cash management add-on tutorial. The drawer screens post its events to the tutorial core
 * by name.
 */
object CashManagementAddOnTutorial {
  enum class Event {
    REPORTS_APPLET_SHOWN,
    DRAWER_ALREADY_OPEN,
    START_DRAWER_PRESSED,
    END_DRAWER_PRESSED
  }
}
