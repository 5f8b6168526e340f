/*
 * Connects the shared configure-item card to invoice editing. Reads of items, taxes, discounts,
 * ticket and gift card total come from the order held by WorkingOrderEditor on each call. Each
 * action that finishes the card (commit, replace, remove) changes that order first and then sends
 * the flow back to the first edit-invoice screen through the scope runner. Cancel goes to the
 * scope runner and delete goes to the card's own state. Comps and voids are refused, and the
 * analytics and variation callbacks do nothing.
 */
package com.squareup.invoices.editv2.items

import com.squareup.analytics.RegisterViewName
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.Tax
import com.squareup.configure.item.ConfigureItemHost
import com.squareup.configure.item.ConfigureItemState
import com.squareup.invoices.editv2.EditInvoiceScopeRunnerV2
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.payment.OrderTaxRule
import com.squareup.protos.client.Employee
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.models.CatalogDiscount
import javax.inject.Inject

class EditInvoiceV2ConfigureItemHost @Inject constructor(
  private val scopeRunner: EditInvoiceScopeRunnerV2,
  private val orderEditor: WorkingOrderEditor
) : ConfigureItemHost {

  override fun getCurrentDiningOption(): DiningOption? = orderEditor.order.diningOption

  // Invoices offer no dining options.
  override fun getDiningOptions(): List<DiningOption> = listOf()

  override fun getAvailableTaxRules(): List<OrderTaxRule> = orderEditor.order.availableTaxRules

  /**
   * Always returns true after the scope runner handles the cancel. The isWorkingItem flag is
   * passed through unchanged.
   */
  override fun onCancelSelected(isWorkingItem: Boolean): Boolean {
    scopeRunner.cancelConfigureItemCard(isWorkingItem)
    return true
  }

  override fun onDeleteSelected(configureItemState: ConfigureItemState): Boolean {
    configureItemState.delete()
    return true
  }

  /**
   * The item is removed before navigating back, so the order has already changed when the card
   * closes. The index must be valid for the order's items.
   */
  override fun removeItem(indexToConfigure: Int) {
    orderEditor.removeItemFromCart(indexToConfigure)
    scopeRunner.goBackToEditInvoice1Screen()
  }

  override fun getOrderItem(indexToConfigure: Int): CartItem {
    // Reads the order's item list directly, so an index outside that list fails here.
    return orderEditor.order.items[indexToConfigure]
  }

  /**
   * shouldReassignAllStaff is not used; only the item at the index is replaced.
   */
  override fun replaceItem(
    indexToConfigure: Int,
    orderItem: CartItem,
    shouldReassignAllStaff: Boolean
  ) {
    orderEditor.replaceItemInCart(indexToConfigure, orderItem)
    scopeRunner.goBackToEditInvoice1Screen()
  }

  /**
   * Because this returns false, every comp, uncomp and void method below throws
   * UnsupportedOperationException.
   */
  override fun isVoidCompAllowed(): Boolean {
    // Invoices do not allow item voids or comps.
    return false
  }

  override fun compItem(
    indexToConfigure: Int,
    catalogDiscount: CatalogDiscount?,
    orderItem: CartItem?,
    employee: Employee?
  ): Nothing {
    throw UnsupportedOperationException("Invoices should not comp items.")
  }

  override fun uncompItem(indexToConfigure: Int): Nothing {
    throw UnsupportedOperationException("Invoices should not uncomp items.")
  }

  override fun voidItem(indexToConfigure: Int, reason: String?, employee: Employee?): Nothing {
    throw UnsupportedOperationException("Invoices should not void items.")
  }

  override fun getAvailableTaxes(): List<Tax> = orderEditor.order.availableTaxesAsList

  override fun getAddedCouponsAndCartScopeDiscounts(): Map<String, Discount> {
    return orderEditor.order.addedCouponsAndCartScopeDiscounts
  }

  /**
   * A newly configured item is added to the working order, and then the flow returns to the first
   * screen, in the same order as replaceItem.
   */
  override fun commitCartItem(cartItem: CartItem) {
    orderEditor.addItemToCart(cartItem)
    scopeRunner.goBackToEditInvoice1Screen()
  }

  override fun getOrderItemCopy(indexToConfigure: Int): CartItem {
    // Builds a new CartItem from the stored item's builder, so edits to the result do not go
    // through orderEditor.
    return getOrderItem(indexToConfigure).buildUpon().build()
  }

  override fun hasTicket(): Boolean = orderEditor.order.hasTicket()

  override fun getGiftCardTotal(): Money = orderEditor.order.getGiftCardTotal()

  /**
   * These callbacks have no invoice-specific work.
   */
  override fun onSelectedVariationClicked() {
  }

  override fun onVariationCheckChanged() {
  }

  override fun onVariablePriceButtonClicked() {
  }

  override fun onCommit(viewName: RegisterViewName?, state: ConfigureItemState?) {
  }

  override fun onStartVisualTransition(viewName: RegisterViewName?, state: ConfigureItemState?) {
  }

  /**
   * Always reports success, whatever the state or flag.
   */
  override fun onCommitSuccess(state: ConfigureItemState?, isWorkingItem: Boolean): Boolean {
    return true
  }
}
