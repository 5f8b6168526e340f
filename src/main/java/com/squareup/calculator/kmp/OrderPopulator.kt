package com.squareup.calculator.kmp

import com.squareup.order.models.kmp.util.UUIDGenerator
import pelvirix.com.squareup.orders.model.Order
import pelvirix.com.squareup.orders.model.Order.LineItem

/**
 * Applies the order's ORDER-scoped taxes and discounts to its line items (and the taxes to its
 * taxable service charges), so the calculation sees them as applied adjustments.
 */
internal class OrderPopulator(private val uuidGenerator: UUIDGenerator) {

  /**
   * Each line item gets an applied tax for every order-scoped tax and an applied discount for
   * every order-scoped discount that it neither carries already nor blocks. The new applied
   * entries take fresh uids.
   */
  fun populateOrderScopedAppliedAdjustments(order: Order): Order {
    val orderTaxes = order.taxes.filter { it.scope == LineItem.Tax.Scope.ORDER }
    val orderDiscounts = order.discounts.filter { it.scope == LineItem.Discount.Scope.ORDER }
    if (orderTaxes.isEmpty() && orderDiscounts.isEmpty()) return order

    val lineItems = order.line_items.map { lineItem ->
      val blocklists = lineItem.pricing_blocklists
      val taxes = orderTaxes.filter { tax ->
        blocklists?.blocked_taxes.orEmpty().none { blocked ->
          blocked.tax_uid == tax.uid ||
            (blocked.tax_catalog_object_id != null &&
              blocked.tax_catalog_object_id == tax.catalog_object_id)
        }
      }
      val discounts = orderDiscounts.filter { discount ->
        blocklists?.blocked_discounts.orEmpty().none { blocked ->
          blocked.discount_uid == discount.uid ||
            (blocked.discount_catalog_object_id != null &&
              blocked.discount_catalog_object_id == discount.catalog_object_id)
        }
      }
      lineItem.copy(
        applied_taxes = withTaxes(lineItem.applied_taxes, taxes),
        applied_discounts = withDiscounts(lineItem.applied_discounts, discounts)
      )
    }

    val serviceCharges = order.service_charges.map { serviceCharge ->
      if (serviceCharge.taxable == true) {
        serviceCharge.copy(applied_taxes = withTaxes(serviceCharge.applied_taxes, orderTaxes))
      } else {
        serviceCharge
      }
    }

    return order.copy(line_items = lineItems, service_charges = serviceCharges)
  }

  private fun withTaxes(
    applied: List<LineItem.AppliedTax>,
    taxes: List<LineItem.Tax>
  ): List<LineItem.AppliedTax> {
    val appliedUids = applied.map { it.tax_uid }.toSet()
    return applied + taxes.filter { it.uid !in appliedUids }
      .map { LineItem.AppliedTax(uid = uuidGenerator.generate(), tax_uid = it.uid) }
  }

  private fun withDiscounts(
    applied: List<LineItem.AppliedDiscount>,
    discounts: List<LineItem.Discount>
  ): List<LineItem.AppliedDiscount> {
    val appliedUids = applied.map { it.discount_uid }.toSet()
    return applied + discounts.filter { it.uid !in appliedUids }
      .map { LineItem.AppliedDiscount(uid = uuidGenerator.generate(), discount_uid = it.uid) }
  }
}
