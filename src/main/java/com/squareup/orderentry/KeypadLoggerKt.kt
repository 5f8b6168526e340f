/*
 * Turns a Transaction into the property map for one of three logged taps. The JvmName keeps the
 * compiled class name fixed as KeypadLoggerKt for Java callers.
 */
@file:JvmName("KeypadLoggerKt")

package com.squareup.orderentry

import com.squareup.orderentry.KeypadLogger.Companion.AMOUNT_MAP_KEY
import com.squareup.orderentry.KeypadLogger.Companion.BUTTON_NAME_MAP_KEY
import com.squareup.orderentry.KeypadLogger.Companion.CUSTOM_AMOUNT_MAP_KEY
import com.squareup.orderentry.KeypadLogger.Companion.DESIGN_VERSION_MAP_KEY
import com.squareup.orderentry.KeypadLogger.Companion.ITEMS_MAP_KEY
import com.squareup.orderentry.KeypadLogger.Companion.SKIP_REVIEW_SALE_MAP_KEY
import com.squareup.orderentry.KeypadLogger.Companion.TAB_NAME_MAP_KEY
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.Itemization
import java.util.Locale

internal fun Transaction.toPropertiesMap(
  logType: LogType,
  currentTab: LegacyOrderEntryPageKey
): Map<String, Any> {
  // Counts cart items that are backed by a custom amount and also pass isInteresting; items with
  // any other backing type are not counted.
  val customAmountCount = items.filter {
    it.backingType == Itemization.Configuration.BackingType.CUSTOM_AMOUNT && it.isInteresting()
  }.size

  // The when is an expression over LogType with no else, so adding a LogType fails to compile
  // until it gets a branch here. The item count excludes custom amounts: with 5 cart items of
  // which 2 are custom amounts, the map logs 2 custom amounts and 3 items.
  return when (logType) {
    LogType.LOG_TAP_CART -> mapOf<String, Any>(
        CUSTOM_AMOUNT_MAP_KEY to customAmountCount,
        ITEMS_MAP_KEY to getCartItemCount() - customAmountCount,
        AMOUNT_MAP_KEY to amountDue.amount,
        BUTTON_NAME_MAP_KEY to if (getCartItemCount() > 0) "current sale" else "no sale",
        TAB_NAME_MAP_KEY to currentTab.toString().lowercase(Locale.ROOT), DESIGN_VERSION_MAP_KEY to "legacy"
    )
    LogType.LOG_TAP_CHARGE_BUTTON -> mapOf<String, Any>(
        CUSTOM_AMOUNT_MAP_KEY to customAmountCount,
        ITEMS_MAP_KEY to getCartItemCount() - customAmountCount,
        AMOUNT_MAP_KEY to amountDue.amount,
        SKIP_REVIEW_SALE_MAP_KEY to "no",
        TAB_NAME_MAP_KEY to currentTab.toString().lowercase(Locale.ROOT), DESIGN_VERSION_MAP_KEY to "legacy"
    )
    // Locale.ROOT keeps the lowercased tab name the same under every device locale; the clear-cart
    // map carries only the tab and design version.
    LogType.LOG_TAP_CLEAR_CART -> mapOf<String, String>(TAB_NAME_MAP_KEY to currentTab.toString()
        .lowercase(Locale.ROOT), DESIGN_VERSION_MAP_KEY to "legacy")
  }
}
