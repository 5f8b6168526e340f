package com.squareup.checkout.v2.analytics

import com.squareup.analytics.event.ClickEvent

/**
 * The keypad's ES2 click events. The charge and review events carry the transaction summary the
 * caller gives as their properties.
 */
sealed class KeypadClickEvent(
  description: String,
  properties: Map<String, Any>? = null
) : ClickEvent(description, APPLET, properties) {

  object KeypadTabTapped : KeypadClickEvent("Keypad: Tab Tapped")

  data class ClearSaleButtonPressed(
    @Transient val currentTab: String?,
    @Transient val logAsMarketUi: Boolean
  ) : KeypadClickEvent(
      "Keypad: Clear Sale",
      mapOf("tab_name" to (currentTab ?: ""), "market_ui" to logAsMarketUi)
  )

  data class ChargeButtonPressed(@Transient val transactionSummary: Map<String, Any>) :
    KeypadClickEvent("Keypad: Charge", transactionSummary)

  data class ReviewSaleButtonPressed(@Transient val transactionSummary: Map<String, Any>) :
    KeypadClickEvent("Keypad: Review Sale", transactionSummary)

  private companion object {
    const val APPLET = "keypad"
  }
}
