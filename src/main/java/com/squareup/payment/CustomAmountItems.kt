@file:JvmName("CustomAmountItems")

package com.squareup.payment

import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.Tax
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.Money
import com.squareup.util.ConditionalTaxesHelper

/**
 * A custom amount item of [price]: it carries the [taxes] that apply to custom amounts, less those
 * the [taxRules] turn off for [diningOption], and the order's coupons and cart-scope discounts.
 */
fun buildCustomAmountItem(
  price: Money,
  taxes: Map<String, Tax>,
  taxRules: List<OrderTaxRule>,
  cartScopeDiscounts: Map<String, Discount>,
  diningOption: DiningOption?,
  employeeAttribution: Itemization.EmployeeAttribution?
): CartItem {
  val defaultTaxes = taxes.filterValues { it.appliesToCustomAmounts }
  val ruleBasedTaxes =
    ConditionalTaxesHelper.updateRuleBasedTaxes(null, true, defaultTaxes, taxRules, diningOption)
  return CartItem.Builder()
      .variablePrice(price)
      .defaultTaxes(defaultTaxes)
      .ruleBasedTaxes(ruleBasedTaxes)
      .appliedTaxes(ruleBasedTaxes)
      .appliedDiscounts(cartScopeDiscounts)
      .selectedDiningOption(diningOption)
      .attributedEmployees(listOfNotNull(employeeAttribution))
      .build()
}

/** The taxes applied to every item of [items] that holds something (empty keypad items aside). */
fun Collection<Tax>.extractTaxesAppliedToAllItems(items: List<CartItem>): List<Tax> {
  val interesting = items.filter { it.isInteresting() }
  return filter { tax -> interesting.all { it.appliedTaxes.containsKey(tax.id) } }
}
