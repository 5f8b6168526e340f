/*
 * Lets the configure item screens edit the items of the working estimate's order. Reads go to the
 * order held by WorkingOrderEditor. Each change (remove, replace, add) is applied through the
 * editor, and then the scope runner leaves item selection. Comping, uncomping and voiding throw,
 * and dining options are always empty. Most of the screen's lifecycle hooks do nothing here.
 */
package com.squareup.estimates.edit

import com.squareup.analytics.RegisterViewName
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.configure.item.ConfigureItemHost
import com.squareup.configure.item.ConfigureItemState
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.protos.client.Employee
import com.squareup.shared.catalog.models.CatalogDiscount
import javax.inject.Inject

/** An [ConfigureItemHost] that edits a working estimate. */
class EditEstimateV2ConfigureItemHost @Inject constructor(
  private val scopeRunner: EditEstimateV2ScopeRunner,
  private val orderEditor: WorkingOrderEditor
) : ConfigureItemHost {
  /**
   * Estimates never allow void or comp, which matches the three throwing methods below.
   */
  override fun isVoidCompAllowed() = false
  override fun getCurrentDiningOption() = orderEditor.order.diningOption
  override fun getDiningOptions() = emptyList<DiningOption>()
  override fun getOrderItem(indexToConfigure: Int) = orderEditor.order.items[indexToConfigure]
  override fun getAvailableTaxes() = orderEditor.order.availableTaxesAsList
  override fun getAvailableTaxRules() = orderEditor.order.availableTaxRules
  override fun getAddedCouponsAndCartScopeDiscounts() =
    orderEditor.order.addedCouponsAndCartScopeDiscounts

  /**
   * Each mutating call first changes the order and only then navigates back, so the next screen
   * sees the updated items.
   */
  override fun removeItem(indexToConfigure: Int) {
    orderEditor.removeItemFromCart(indexToConfigure)
    scopeRunner.goBackFromItemSelect()
  }

  /**
   * shouldReassignAllStaff is ignored; the item at the index is simply replaced.
   */
  override fun replaceItem(
    indexToConfigure: Int,
    orderItem: CartItem,
    shouldReassignAllStaff: Boolean
  ) {
    orderEditor.replaceItemInCart(indexToConfigure, orderItem)
    scopeRunner.goBackFromItemSelect()
  }

  override fun commitCartItem(cartItem: CartItem) {
    orderEditor.addItemToCart(cartItem)
    scopeRunner.goBackFromItemSelect()
  }

  // This is a *copy*.
  override fun getOrderItemCopy(indexToConfigure: Int): CartItem {
    val orderItem: CartItem = getOrderItem(indexToConfigure)
    // Rebuilding through buildUpon gives the caller an item it can change without touching the
    // order's entry.
    return orderItem.buildUpon().build()
  }

  override fun hasTicket() = orderEditor.order.hasTicket()
  override fun getGiftCardTotal() = orderEditor.order.getGiftCardTotal()

  override fun compItem(
    indexToConfigure: Int,
    catalogDiscount: CatalogDiscount?,
    orderItem: CartItem?,
    employee: Employee?
  ): Unit = throw UnsupportedOperationException("Estimates should not comp items.")

  override fun uncompItem(indexToConfigure: Int): Unit =
    throw UnsupportedOperationException("Estimates should not uncomp items.")

  /**
   * Cancel handling is left to the scope runner, and the call always reports it as handled.
   */
  override fun onCancelSelected(isWorkingItem: Boolean): Boolean {
    scopeRunner.cancelConfigureItemCard(isWorkingItem)
    return true
  }

  /**
   * Delete is applied to the configure state itself rather than the order, and is always reported
   * as handled.
   */
  override fun onDeleteSelected(configureItemState: ConfigureItemState): Boolean {
    configureItemState.delete()
    return true
  }

  override fun onStartVisualTransition(
    viewName: RegisterViewName?,
    state: ConfigureItemState?
  ) {}

  override fun onCommit(
    viewName: RegisterViewName?,
    state: ConfigureItemState?
  ) {}

  override fun onVariationCheckChanged() {}
  /**
   * Always reports success.
   */
  override fun onCommitSuccess(
    state: ConfigureItemState?,
    isWorkingItem: Boolean
  ) = true

  override fun onVariablePriceButtonClicked() {}

  override fun onSelectedVariationClicked() {}

  override fun voidItem(indexToConfigure: Int, reason: String?, employee: Employee?): Unit =
    throw UnsupportedOperationException("Estimates should not void items.")
}
