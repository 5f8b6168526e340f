/*
 * Checks an Order before calculation and reports the first problem it finds as a ValidatorResult.
 * validateOrder walks the order in a fixed sequence. It checks every line item's uid, base price,
 * applied discounts, applied taxes and modifiers, then the order-level discounts, service charges
 * and taxes. Last, it checks that each applied discount and tax points at an order-level one. Each
 * check returns at once with a Failure carrying one of the companion constants, so only the first
 * failure is reported and later checks never run.
 */
package com.squareup.calculator.kmp

import pelvirix.com.squareup.orders.model.Order

internal class OrderValidatorImpl : OrderValidator {

  /**
   * An order whose lists are all empty passes every loop and yields Success.
   */
  override fun validateOrder(order: Order): ValidatorResult {

    // Validations for uid and required fields on domain models
    for (lineItem in order.line_items) {

      // Validate line item fields
      if (lineItem.uid.isNullOrEmpty()) {
        // isNullOrEmpty rejects only null and "", so a uid made of spaces passes.
        return ValidatorResult.Failure(LINE_ITEM_UID_ERROR)
      }
      if (lineItem.base_price_money == null) {
        return ValidatorResult.Failure(LINE_ITEM_BASE_PRICE_ERROR)
      }

      // Validate Applied Discounts for line items
      lineItem.applied_discounts.forEach { appliedDiscount ->
        if (appliedDiscount.uid.isNullOrEmpty()) {
          // forEach is inline, so this return leaves validateOrder itself, not just the lambda.
          return ValidatorResult.Failure(LINE_ITEM_APPLIED_DISCOUNT_UID_ERROR)
        }
        if (appliedDiscount.discount_uid.isNullOrEmpty()) {
          return ValidatorResult.Failure(LINE_ITEM_APPLIED_DISCOUNTS_DISCOUNT_UID_ERROR)
        }
      }

      // Validate Applied Taxes for line items
      lineItem.applied_taxes.forEach { appliedTax ->
        if (appliedTax.uid.isNullOrEmpty()) {
          return ValidatorResult.Failure(LINE_ITEM_APPLIED_TAX_UID_ERROR)
        }
        if (appliedTax.tax_uid.isNullOrEmpty()) {
          return ValidatorResult.Failure(LINE_ITEM_APPLIED_TAXES_TAX_UID_ERROR)
        }
      }

      // Validate Modifiers for line items
      lineItem.modifiers.forEach { modifier ->
        if (modifier.uid.isNullOrEmpty()) {
          return ValidatorResult.Failure(LINE_ITEM_MODIFIER_UID_ERROR)
        }
      }
    }

    // Validate Order level Discounts
    order.discounts.forEach { discount ->
      if (discount.uid.isNullOrEmpty()) {
        return ValidatorResult.Failure(ORDER_DISCOUNT_UID_ERROR)
      }
    }

    // Validate Order level Service Charges
    order.service_charges.forEach { serviceCharge ->
      if (serviceCharge.uid.isNullOrEmpty()) {
        return ValidatorResult.Failure(ORDER_SERVICE_CHARGE_UID_ERROR)
      }
    }

    // Validate Order level Taxes
    order.taxes.forEach { tax ->
      if (tax.uid.isNullOrEmpty()) {
        return ValidatorResult.Failure(ORDER_TAX_UID_ERROR)
      }
    }

    // Validations for order level discounts and taxes lookups
    val orderDiscountsUid = order.discounts.map { it.uid!! }.toSet()
    val orderTaxesUid = order.taxes.map { it.uid!! }.toSet()
    // Applied entries from all line items are pooled, and each one must name a uid that exists at
    // order level.
    val lineItemsAppliedDiscounts = order.line_items.flatMap { it.applied_discounts }
    val lineItemsAppliedTaxes = order.line_items.flatMap { it.applied_taxes }

    for (appliedDiscount in lineItemsAppliedDiscounts) {
      if (orderDiscountsUid.contains(appliedDiscount.discount_uid).not()) {
        // The unmatched uid is appended to the message; for example, order discounts {d1} with an
        // applied discount_uid "d2" give a message ending in ": d2".
        return ValidatorResult.Failure(
          LINE_ITEM_APPLIED_DISCOUNT_UID_NOT_FOUND + appliedDiscount.discount_uid
        )
      }
    }

    for (appliedTax in lineItemsAppliedTaxes) {
      if (orderTaxesUid.contains(appliedTax.tax_uid).not()) {
        return ValidatorResult.Failure(
          LINE_ITEM_APPLIED_TAX_UID_NOT_FOUND + appliedTax.tax_uid
        )
      }
    }

    return ValidatorResult.Success
  }

  /**
   * Callers tell the outcome apart by type, and only Failure carries a message.
   */
  internal sealed class ValidatorResult {
    object Success : ValidatorResult()
    class Failure(val message: String) : ValidatorResult()
  }

  companion object {

    // Validations for uid and required fields on domain models
    const val LINE_ITEM_UID_ERROR = "Order.LineItem uid cannot be null or empty."

    const val LINE_ITEM_BASE_PRICE_ERROR = "Order.LineItem.base_price_money cannot be null."

    const val LINE_ITEM_APPLIED_DISCOUNT_UID_ERROR = "Order.LineItem" +
      ".AppliedDiscount uid cannot be null or empty."

    const val LINE_ITEM_APPLIED_DISCOUNTS_DISCOUNT_UID_ERROR = "Order.LineItem" +
      ".AppliedDiscount discount_uid cannot be null or empty."

    const val LINE_ITEM_APPLIED_TAX_UID_ERROR = "Order.LineItem" +
      ".AppliedTax uid cannot be null or empty."

    const val LINE_ITEM_APPLIED_TAXES_TAX_UID_ERROR = "Order.LineItem" +
      ".AppliedTax uid cannot be null or empty."

    const val LINE_ITEM_MODIFIER_UID_ERROR =
      "Order.LineItem.Modifier uid cannot be null or empty."

    const val ORDER_DISCOUNT_UID_ERROR = "Order.Discount uid cannot be null or empty."

    const val ORDER_SERVICE_CHARGE_UID_ERROR = "Order" +
      ".ServiceCharge uid cannot be null or empty."

    const val ORDER_TAX_UID_ERROR = "Order.Tax uid cannot be null or empty."

    // Validations for order level to nested discounts and taxes look ups
    const val LINE_ITEM_APPLIED_DISCOUNT_UID_NOT_FOUND = "LineItem" +
      ".AppliedDiscount.discount_uid not found in Order scoped Discounts: "

    /**
     * Both NOT_FOUND messages end with ": " because validateOrder appends the unmatched uid to
     * them.
     */
    const val LINE_ITEM_APPLIED_TAX_UID_NOT_FOUND = "LineItem.AppliedTax.tax_uid not " +
      "found in Order scoped Taxes: "
  }
}
