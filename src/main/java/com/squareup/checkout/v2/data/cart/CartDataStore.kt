package com.squareup.checkout.v2.data.cart

import com.squareup.checkout.v2.data.cart.model.CartData
import com.squareup.checkout.v2.data.cart.model.CheckoutPaymentSettings
import com.squareup.checkout.v2.data.cart.model.PrinterCapabilities
import com.squareup.checkout.v2.data.common.model.BackingId

import kotlinx.coroutines.flow.Flow

import mortar.Scoped

/**
 * The source-of-truth for anything related to the in progress 'cart' ie the items,
 * discounts, service charges, charged amount, etc. This also tracks the keypad item,
 * and provides ways to update and remove portions of the cart state.
 */
interface CartDataStore : Scoped {
  /**
   * The full data structure which composes the cart, over time.
   */
  val cartData: Flow<CartData>

  /**
   * Whether a transaction has been completed recently.
   */
  fun hasCompletedTransactionRecently(): Flow<Boolean>

  /**
   * Payment settings for our timer and auto return behaviours.
   */
  val paymentSettings: Flow<CheckoutPaymentSettings>

  /**
   * Printer capabilities.
   */
  val printerCapabilities: Flow<PrinterCapabilities>

  /**
   * Iff there is a keypad item in a '0' state.
   */
  fun hasEmptyKeypadItem(): Boolean

  /**
   * Do we have a note set on the keypad item
   */
  fun hasKeypadItemNote(): Boolean

  /**
   * Are we adding items to an open ticket?
   */
  fun isOpenTicket(): Boolean

  /**
   * Note for keypad item.
   */
  var keypadItemNote: String

  /**
   * Set the keypad item price to the specified amount.
   */
  fun setKeypadItemPrice(price: Long)

  /**
   * Update the cart with keypad item's current value, if there's keypad item.
   */
  fun commitKeypadItem()

  /**
   * Add the specified amount to the cart.
   */
  fun addQuickAmount(amount: Long)

  /**
   * Performs a no-sale payment and resets the cart.
   */
  fun performNoSalePaymentAndReset()

  /**
   * Clears the keypad item.
   */
  fun clearKeypadItem()

  /**
   * Clears the current sale.
   */
  fun clearSale()

  /**
   * Clears the items newly added to the open ticket.
   */
  fun clearNewItemsFromOpenTicket()

  /**
   * Clear the card, if one is set.
   */
  fun clearCardIfSet()

  /**
   * Removes the cart item at the given position, so the index must match the current item order of
   * the cart.
   */
  fun removeItem(index: Int)

  /**
   * Removes the custom surcharge at the specified [index].
   */
  fun removeCustomSurcharge(index: Int)

  /**
   * Removes the service charge with the given id. Unlike items and custom surcharges, service
   * charges are found by id rather than by position.
   */
  fun removeServiceCharge(id: BackingId)

  /**
   * Whether the given [discountCatalogId] can be applied to the current cart
   */
  fun canDiscountApplyToCart(discountCatalogId: String): Boolean

  /**
   * Shows the heads-up message saying that the payment amount is out of range. This has no return
   * value, so callers cannot tell from it whether the amount was valid.
   */
  fun showPaymentOutOfRangeHud()
}
