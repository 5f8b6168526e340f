package com.squareup.ui.items

/**
 * Opens the items applet, or one of its sections, from outside the applet.
 */
interface ItemsAppletGateway {
  fun activateItemsApplet()

  fun activateServicesSection()

  /**
   * Leaves the screens shown above the items applet and returns to the applet, keeping the applet
   * screens that were open.
   */
  fun goBackToItemsAppletWithHistoryPreserved()
}
