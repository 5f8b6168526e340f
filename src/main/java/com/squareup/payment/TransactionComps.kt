/*
 * Comps and uncomps cart items by delegating to the transaction's order, guarding each single-item
 * call with the comp setting and posting an item change after it. The bulk methods walk
 * transaction.items by index and reuse the single-item methods, so each matching item posts its
 * own change.
 */
package com.squareup.payment

import com.squareup.checkout.CartItem
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.Employee
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.util.Res

import javax.inject.Inject

class TransactionComps @Inject constructor(
  private val employeeManagement: EmployeeManagement,
  private val res: Res,
  private val transaction: Transaction,
  private val voidCompSettings: VoidCompSettings
) {
  fun compItem(
    index: Int,
    compDiscount: CatalogDiscount,
    orderItem: CartItem,
    employee: Employee?
  ) {
    val isCompEnabled = voidCompSettings.isCompEnabled
    // check throws IllegalStateException before the order is touched, so a disabled setting leaves
    // the cart unchanged.
    check(isCompEnabled) { "Comping is disabled." }
    check(compDiscount.isComp) { "Attempting to comp all items with $compDiscount" }

    transaction.order.compItem(index, employee, compDiscount, orderItem)

    transaction.postItemsChanged(true /* animateIfAdditive */)
  }

  fun compAllItems(
    compReason: CatalogDiscount,
    authorizingEmployee: Employee?
  ) {
    val isCompEnabled = voidCompSettings.isCompEnabled
    check(isCompEnabled) { "Comping is disabled." }
    check(compReason.isComp) { "Attempting to comp all items with $compReason" }

    // Items [comp-able, not, comp-able] give compItem(0) and compItem(2), and two postItemsChanged
    // calls.
    for ((index, item) in transaction.items.withIndex()) {
      if (item.canBeComped()) {
        compItem(index, compReason, item, authorizingEmployee)
      }
    }
  }

  fun uncompItem(index: Int) {
    val isCompEnabled = voidCompSettings.isCompEnabled
    check(isCompEnabled) { "Uncomping is disabled." }

    // Unlike compItem, the employee is not passed in but read from employeeManagement.
    val currentEmployee = employeeManagement.currentEmployeeInfo
    transaction.order.uncompItem(index, currentEmployee.createEmployeeProto(res))

    transaction.postItemsChanged(true /* animateIfAdditive */)
  }

  fun uncompAllCompedItems() {
    // No check here; each uncompItem call checks the setting, so with comping disabled the first
    // uncompable item throws, while a cart with none returns quietly.
    for ((index, item) in transaction.items.withIndex()) {
      if (item.canBeUncomped()) uncompItem(index)
    }
  }
}
