/*
 * Sends Checkout analytics events for keypad interactions. Each public handler picks a fixed label
 * and property map, then sendClick or sendView wraps them in a ClickEvent or ViewEvent and passes
 * it to Analytics. The charge, show-cart and clear-cart handlers build their properties from the
 * injected Transaction through toPropertiesMap. They read the current order entry page at call
 * time, so the logged counts and tab match the cart at the moment of the tap. The other handlers
 * send only the legacy design-version pair, and backspace sends no properties.
 */
package com.squareup.orderentry

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.ViewEvent
import com.squareup.orderentry.pages.LegacyOrderEntryPages
import com.squareup.payment.Transaction
import javax.inject.Inject

/**
 * Logs interactions on the Keypad screen.
 */
class KeypadLogger @Inject constructor(
  val analytics: Analytics,
  val transaction: Transaction,
  val orderEntryPages: LegacyOrderEntryPages
) {
  fun onChargeTap() {
    // Properties are item and custom-amount counts, amount due, a fixed skip-review-sale value of
    // no, the lowercased tab name and the legacy design version.
    sendClick("Tap Charge Button",
        transaction.toPropertiesMap(LogType.LOG_TAP_CHARGE_BUTTON, orderEntryPages.currentPage))
  }

  fun onNoteTap() {
    sendClick("Keypad: Tap Add Note", mapOf(DESIGN_VERSION_MAP_KEY to DESIGN_VERSION_LEGACY_MAP_VALUE))
  }

  fun onShowCart() {
    sendClick("Tap Show Cart",
        transaction.toPropertiesMap(LogType.LOG_TAP_CART, orderEntryPages.currentPage))
  }

  fun onViewKeypad() {
    sendView("View Keypad", mapOf(DESIGN_VERSION_MAP_KEY to DESIGN_VERSION_LEGACY_MAP_VALUE))
  }

  fun onAddCustomAmount() {
    sendClick("Keypad: Add Custom Amount to Cart", mapOf(DESIGN_VERSION_MAP_KEY to DESIGN_VERSION_LEGACY_MAP_VALUE))
  }

  fun onClearSingle() {
    sendClick("Keypad: Clear Single Amount", mapOf(DESIGN_VERSION_MAP_KEY to DESIGN_VERSION_LEGACY_MAP_VALUE))
  }

  fun onKeypadClearCart() {
    sendClick("Keypad: Clear Cart Confirm", mapOf(DESIGN_VERSION_MAP_KEY to DESIGN_VERSION_LEGACY_MAP_VALUE))
  }

  fun onClearCartFromCartScreen() {
    sendClick("Clear Cart",
        transaction.toPropertiesMap(LogType.LOG_TAP_CLEAR_CART, orderEntryPages.currentPage))
  }

  fun onBackspace() {
    // No map is passed, so the default empty map is logged.
    sendClick("SPOS Keypad: Tap Backspace")
  }

  private fun sendClick(
    label: String,
    props: Map<String, Any> = mapOf<String, Any>()
  ) {
    // Every click is filed under the Checkout applet name; only the label and properties differ
    // between handlers.
    analytics.logEvent(ClickEvent(label, APPLET_CHECKOUT, props))
  }

  private fun sendView(
    label: String,
    props: Map<String, Any> = mapOf<String, Any>()
  ) {
    analytics.logEvent(ViewEvent(label, APPLET_CHECKOUT, props))
  }

  companion object {
    // Analytics labels
    const val APPLET_CHECKOUT = "Checkout"
    const val VIEW_KEYPAD = "View Keypad"
    const val TAP_ADD_NOTE = "Keypad: Tap Add Note"
    const val TAP_SHOW_CART = "Tap Show Cart"
    const val TAP_KEYPAD_CLEAR_SINGLE_AMOUNT = "Keypad: Clear Single Amount"
    const val TAP_KEYPAD_CLEAR_CART = "Keypad: Clear Cart Confirm"
    const val TAP_KEYPAD_ADD_CUSTOM_AMOUNT = "Keypad: Add Custom Amount to Cart"
    const val TAP_CHARGE_BUTTON = "Tap Charge Button"
    const val TAP_CLEAR_CART = "Clear Cart"
    const val TAP_BACKSPACE = "SPOS Keypad: Tap Backspace"

    // Analytics map keys
    const val ITEMS_MAP_KEY = "number of items"
    const val CUSTOM_AMOUNT_MAP_KEY = "number of custom amounts"
    const val AMOUNT_MAP_KEY = "amount"
    const val BUTTON_NAME_MAP_KEY = "button name"
    const val SKIP_REVIEW_SALE_MAP_KEY = "skip review sale"
    const val TAB_NAME_MAP_KEY = "tab name"
    /**
     * Each map built in this file and in toPropertiesMap pairs this key with the value legacy.
     */
    const val DESIGN_VERSION_MAP_KEY = "design version"
    const val DESIGN_VERSION_LEGACY_MAP_VALUE = "legacy"
  }
}
