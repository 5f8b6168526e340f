/*
 * Adapts a raw order line item to the calculator's Item interface and pairs it with the
 * order-level discount and tax objects it references. prepareOrderLineItems is the entry point.
 * For each raw line item it first checks the quantity. It then resolves each applied discount and
 * tax uid against the order-level maps and sorts the results with an AdjustmentComparator before
 * building the wrapper. Modifiers are wrapped lazily when first requested. The price and quantity
 * accessors assert non-null fields, so they throw if money or quantity is missing.
 */
package com.squareup.calculator.kmp.models

import com.squareup.calculator.kmp.order.Item
import com.squareup.calculator.kmp.util.AdjustmentComparator
import com.squareup.calculator.kmp.util.CalculationHelper
import com.squareup.order.models.kmp.core.BigDeci
import com.squareup.order.models.kmp.util.BigDecimalHelper

import pelvirix.com.squareup.orders.model.Order

data class OrderLineItem(
  val lineItem: Order.LineItem,
  private val discounts: Map<String, OrderDiscount>,
  private val taxes: Map<String, OrderTax>
) : Item {
  /**
   * Built on the first appliedModifiers call and keyed by each modifier's uid, so two modifiers
   * with the same uid collapse to the last one.
   */
  private val modifiers: Map<String, OrderModifier> by lazy {
    lineItem.modifiers.map { OrderModifier(it) }.associateBy { it.id() }
  }

  /**
   * Throws a NullPointerException when the base price or its amount is absent.
   */
  override fun price(): Long = lineItem.base_price_money!!.amount!!
  override fun quantity(): BigDeci = BigDeci(lineItem.quantity!!)
  override fun baseAmount(): Long = CalculationHelper.itemBaseAmount(this)
  override fun appliedModifiers(): Map<String, OrderModifier> = modifiers
  override fun appliedDiscounts(): Map<String, OrderDiscount> = discounts
  override fun appliedTaxes(): Map<String, OrderTax> = taxes

  private fun isValidDiscount(discount: Order.LineItem.Discount): Boolean {
    return when (discount.type) {
      null -> discount.percentage != null || discount.amount_money != null
      Order.LineItem.Discount.Type.UNKNOWN_DISCOUNT -> false
      Order.LineItem.Discount.Type.FIXED_PERCENTAGE, Order.LineItem.Discount.Type.FIXED_AMOUNT -> {
        discount.percentage != null || discount.amount_money != null
      }

      Order.LineItem.Discount.Type.VARIABLE_PERCENTAGE -> discount.amount_money != null
      Order.LineItem.Discount.Type.VARIABLE_AMOUNT -> discount.percentage != null
    }
  }

  companion object {
    /**
     * One comparator instance is shared by every conversion.
     */
    private val adjustmentComparator = AdjustmentComparator()

    fun prepareOrderLineItems(
      lineItems: List<Order.LineItem>,
      taxesByUid: Map<String, OrderTax>,
      discountsByUid: Map<String, OrderDiscount>
    ): List<OrderLineItem> {
      return lineItems.map {
        toOrderLineItem(
          lineItem = it,
          taxesByUid = taxesByUid,
          discountsByUid = discountsByUid
        )
      }
    }

    private fun toOrderLineItem(
      lineItem: Order.LineItem,
      taxesByUid: Map<String, OrderTax>,
      discountsByUid: Map<String, OrderDiscount>
    ): OrderLineItem {
      // A null quantity is rejected here with an IllegalStateException, so later quantity() calls
      // can assert non-null.
      if (lineItem.quantity == null) {
        error("Line item quantity must not be null. Line item uid: ${lineItem.uid}")
      }
      // Only negative quantities fail, so a quantity of zero passes.
      if (BigDeci(lineItem.quantity!!) < BigDecimalHelper.ZERO) {
        error("Line item must have a non-negative quantity. Line item uid: ${lineItem.uid}")
      }

      // getValue throws NoSuchElementException when an applied uid has no entry in the order-level
      // map. Keying by id() keeps only the last adjustment when ids repeat.
      val appliedDiscountsMap =
        lineItem.applied_discounts.map { discountsByUid.getValue(it.discount_uid!!) }.associateBy { it.id() }
      val appliedTaxesMap = lineItem.applied_taxes.map { taxesByUid.getValue(it.tax_uid!!) }
        .associateBy { it.id() }

      // The maps are reordered into calculation order before they are stored, because
      // appliedDiscounts and appliedTaxes return them unchanged.
      return OrderLineItem(
        lineItem = lineItem,
        discounts = adjustmentComparator.sortToCalculationOrder(appliedDiscountsMap),
        taxes = adjustmentComparator.sortToCalculationOrder(appliedTaxesMap)
      )
    }
  }
}
