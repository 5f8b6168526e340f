/*
 * Turns the results held by a TaxAndDiscountAdjuster back into order protos. Line items are
 * rebuilt from the adjuster's items, and the order's taxes, discounts and service charges are
 * copied with recalculated money. The order-level totals are then replaced, and the rebuilt order
 * is handed to the ReturnCalculator, whose result is returned. Adjuster entries are cast to the
 * Order* model types and matched to protos by uid, so each entry must be of those types and have a
 * non-null uid. All amounts go through one ProtoMoneyBuilder for the given currency, and discount
 * amounts are sign-flipped.
 */
package com.squareup.calculator.kmp

import com.squareup.calculator.kmp.constants.InclusionType
import com.squareup.calculator.kmp.models.OrderDiscount
import com.squareup.calculator.kmp.models.OrderLineItem
import com.squareup.calculator.kmp.models.OrderModifier
import com.squareup.calculator.kmp.models.OrderSurcharge
import com.squareup.calculator.kmp.models.OrderTax
import com.squareup.calculator.kmp.order.Adjustment
import com.squareup.calculator.kmp.order.Item
import com.squareup.calculator.kmp.order.Modifier
import com.squareup.calculator.kmp.order.Surcharge
import com.squareup.calculator.kmp.util.CalculationHelper
import pelvirix.com.squareup.orders.model.Order
import pelvirix.com.squareup.protos.connect.v2.common.Currency

internal class CalculatedOrderBuilderImpl : CalculatedOrderBuilder {
  override fun buildCalculatedOrder(
    order: Order,
    adjuster: TaxAndDiscountAdjuster,
    currency: Currency,
    returnCalculator: ReturnCalculator
  ): Order {
    val moneyBuilder = ProtoMoneyBuilder(currency)
    val tipAmount = order.total_tip_money?.amount
    // A missing rounding adjustment counts as zero, while a missing tip stays null so that
    // total_tip_money is left unset rather than zero.
    val roundingAmount = order.rounding_adjustment?.amount_money?.amount ?: 0L
    val adjustedTotalCollected = adjuster.adjustedItems
    val adjustedTotalDiscount = adjuster.totalCollectedForAllDiscounts.negate()
    val adjustedTotalTax = adjuster.totalCollectedForAllTaxes
    val adjustedTotalServiceCharge = adjuster.totalCollectedForAllSurcharges
    // The grand total adds tip and rounding to the adjuster's total; for example, a total of 1000,
    // a tip of 150 and rounding of -2 give 1148.
    val adjustedTotal = adjuster.total.plus(tipAmount ?: 0L).plus(roundingAmount)

    // Rekeys the adjuster's taxes by tax proto uid so that order.taxes can be matched. The cast
    // and !! throw if an entry is not an OrderTax with a uid, and duplicate uids keep the later
    // entry.
    val taxesById = adjuster.appliedTaxes.mapKeys { (_, adjustedTax) ->
      (adjustedTax as OrderTax).tax.uid!!
    }

    // Rekeys discounts the same way, by discount proto uid.
    val adjustedDiscountsById =
      adjuster.appliedDiscounts.mapKeys { (_, adjustedDiscount) ->
        (adjustedDiscount as OrderDiscount).discount.uid!!
      }

    // Indexes surcharges by service charge uid. Every service charge on the order must appear
    // here, or getValue below throws.
    val adjustedChargesById = adjuster.surcharges.associateBy { orderSurcharge ->
      (orderSurcharge as OrderSurcharge).serviceCharge.uid!!
    }

    val totalTip = tipAmount?.let { moneyBuilder.buildFor(tipAmount) }

    // Line items follow the adjuster's item list, not order.line_items, and each item needs an
    // entry in adjustedItems or getValue throws.
    val updatedLineItems = adjuster.items.map { lineItem ->
      adjustLineItemProto(lineItem, adjustedTotalCollected.getValue(lineItem), moneyBuilder)
    }
    // Taxes and discounts keep the order's own list and ordering; any the adjuster did not apply
    // get a zero applied amount.
    val updatedTaxes = order.taxes.map { tax ->
      adjustTaxProto(
        tax,
        adjuster,
        taxesById,
        moneyBuilder
      )
    }
    val updatedDiscounts = order.discounts.map { discount ->
      adjustDiscountProto(
        discount,
        adjuster,
        adjustedDiscountsById,
        moneyBuilder
      )
    }
    // Each service charge is rebuilt from its adjuster surcharge and the AdjustedItem the adjuster
    // keeps for that surcharge.
    val updateServiceCharges = order.service_charges.map { charge ->
      val adjustedCharge = adjustedChargesById.getValue(charge.uid!!)
      adjustSurchargeProto(
        adjustedCharge,
        adjuster.getSurchargeAdjustedItemFor(adjustedCharge), moneyBuilder
      )
    }

    val updatedOrder = order.copy(
      line_items = updatedLineItems,
      taxes = updatedTaxes,
      discounts = updatedDiscounts,
      service_charges = updateServiceCharges,
      total_money = moneyBuilder.buildFor(adjustedTotal),
      total_tax_money = moneyBuilder.buildFor(adjustedTotalTax),
      total_discount_money = moneyBuilder.buildFor(adjustedTotalDiscount),
      total_tip_money = totalTip,
      total_service_charge_money = moneyBuilder.buildFor(adjustedTotalServiceCharge)
    )

    // The caller receives whatever calculateReturns produces from the rebuilt order, not
    // updatedOrder itself.
    return returnCalculator.calculateReturns(updatedOrder, currency)
  }

  /**
   * Rebuilds a service charge. amount_money is the adjusted subtotal, each applied tax gets its
   * collected amount, and total_money is the subtotal plus additive taxes only.
   */
  private fun adjustSurchargeProto(
    surcharge: Surcharge,
    adjustedItem: AdjustedItem,
    moneyBuilder: ProtoMoneyBuilder
  ): Order.ServiceCharge {
    val adjustedSurcharge = surcharge as OrderSurcharge
    val orderSurchargeAdjustedTotals = adjustedItem.totalCollectedPerAdjustment
    val appliedTaxesByUid = adjustedSurcharge.serviceCharge.applied_taxes
      .associateBy { it.tax_uid!! }
    val catalogMoney = moneyBuilder.buildFor(adjustedItem.subtotal)
    var totalPrice = catalogMoney.amount!!

    val appliedTaxes = adjustedSurcharge.appliedTaxes().map { (_, adjustedTax) ->
      adjustAppliedTaxProto(
        adjustedTax,
        appliedTaxesByUid.getValue(adjustedTax.tax.uid!!),
        orderSurchargeAdjustedTotals,
        moneyBuilder
      ).also {
        // Only additive taxes increase the service charge total
        if (adjustedTax.inclusionType() == InclusionType.ADDITIVE) {
          totalPrice += it.applied_money!!.amount!!
        }
      }
    }

    // The tax total counts every applied tax. For example, a subtotal of 500 with an additive tax
    // of 40 and a non-additive tax of 20 gives total_money 540 and total_tax_money 60.
    val totalAppliedTaxAmount = appliedTaxes.sumOf { it.applied_money!!.amount!! }

    return adjustedSurcharge.serviceCharge.copy(
      amount_money = catalogMoney,
      total_money = moneyBuilder.buildFor(totalPrice),
      total_tax_money = moneyBuilder.buildFor(totalAppliedTaxAmount),
      applied_taxes = appliedTaxes
    )
  }

  /**
   * Copies an applied tax proto with the amount collected for that tax, looked up by adjustment id
   * rather than proto uid; a missing id makes getValue throw.
   */
  private fun adjustAppliedTaxProto(
    orderTax: OrderTax,
    appliedTax: Order.LineItem.AppliedTax,
    itemizedAdjustmentAmounts: Map<String, Long>,
    moneyBuilder: ProtoMoneyBuilder
  ): Order.LineItem.AppliedTax {
    return appliedTax.copy(
      applied_money =
        moneyBuilder.buildFor(
          itemizedAdjustmentAmounts
            .getValue(orderTax.id())
        )
    )
  }

  /**
   * The order-level discount amount is the adjuster's collected amount for that discount,
   * sign-flipped. longValueExact throws if the amount does not fit exactly in a Long, and
   * discounts unknown to the adjuster get zero.
   */
  private fun adjustDiscountProto(
    discount: Order.LineItem.Discount,
    adjuster: Adjuster,
    adjustedDiscounts: Map<String, Adjustment>,
    protoMoneyBuilder: ProtoMoneyBuilder
  ): Order.LineItem.Discount {
    val orderDiscount = adjustedDiscounts[discount.uid!!]
    val adjustedDiscountTotalMoney = if (orderDiscount != null) {
      adjuster.collectedAmountPerDiscount.getValue(orderDiscount.id())
        .longValueExact().negate()
    } else 0L

    return discount.copy(
      applied_money = protoMoneyBuilder.buildFor(adjustedDiscountTotalMoney)
    )
  }

  /**
   * The order-level tax amount is the adjuster's collected amount for that tax with its sign
   * unchanged, or zero when the adjuster has no such tax.
   */
  private fun adjustTaxProto(
    tax: Order.LineItem.Tax,
    adjuster: Adjuster,
    adjustedTaxes: Map<String, Adjustment>,
    protoMoneyBuilder: ProtoMoneyBuilder
  ): Order.LineItem.Tax {
    val orderTax = adjustedTaxes[tax.uid!!]
    val adjustedTaxTotalMoney = if (orderTax != null) {
      adjuster.collectedAmountPerTax.getValue(orderTax.id()).longValueExact()
    } else 0L

    return tax.copy(applied_money = protoMoneyBuilder.buildFor(adjustedTaxTotalMoney))
  }

  /**
   * Rebuilds a line item from its adjusted totals; the item must be an OrderLineItem or the cast
   * throws.
   */
  private fun adjustLineItemProto(
    item: Item,
    adjustedItem: AdjustedItem,
    moneyBuilder: ProtoMoneyBuilder
  ): Order.LineItem {
    val orderLineItem = item as OrderLineItem
    val orderItemAdjustedTotals = adjustedItem.totalCollectedPerAdjustment
    val appliedTaxesByUid = orderLineItem.lineItem.applied_taxes.associateBy { it.tax_uid!! }
    val appliedDiscountsByUid = orderLineItem.lineItem.applied_discounts
      .associateBy { it.discount_uid!! }
    val appliedDiscountsProto =
      addLineItemAppliedDiscounts(
        appliedDiscountsByUid,
        orderLineItem.appliedDiscounts(),
        orderItemAdjustedTotals,
        moneyBuilder
      )
    val appliedTaxesProto =
      addLineItemAppliedTaxes(
        appliedTaxesByUid,
        orderLineItem.appliedTaxes(),
        orderItemAdjustedTotals,
        moneyBuilder
      )
    val lineItem = orderLineItem.lineItem
    // Gross sales is the item price times its quantity, computed by CalculationHelper.
    val TotalMoney = moneyBuilder.buildFor(CalculationHelper.itemPriceTimesItemQuantity(item))
    // discountMoney holds the item's tax total and is written to total_tax_money, while taxMoney
    // holds the sign-flipped discount total and is written to total_discount_money.
    val discountMoney = moneyBuilder.buildFor(adjustedItem.totalCollectedForAllTaxes)
    val taxMoney = moneyBuilder.buildFor(adjustedItem.getTotalCollectedForAllDiscounts().negate())
    val adjustedTotalMoney = moneyBuilder.buildFor(CalculationHelper.itemBaseAmount(item))
    val adjustedTotal = moneyBuilder.buildFor(adjustedItem.adjustedTotal)
    val appliedModifiers = addLineItemModifiers(
      orderLineItem.appliedModifiers(),
      orderLineItem,
      moneyBuilder
    )

    return lineItem.copy(
      modifiers = appliedModifiers,
      applied_taxes = appliedTaxesProto,
      applied_discounts = appliedDiscountsProto,
      gross_sales_money = TotalMoney,
      base_price_money = adjustedTotalMoney,
      total_tax_money = discountMoney,
      total_discount_money = taxMoney,
      total_money = adjustedTotal
    )
  }

  /**
   * Sets each modifier's total_price_money to its total price at the line item's quantity, as
   * computed by OrderModifier.totalPrice.
   */
  private fun addLineItemModifiers(
    appliedModifiers: Map<String, Modifier>,
    lineItem: OrderLineItem,
    moneyBuilder: ProtoMoneyBuilder
  ): List<Order.LineItem.Modifier> {
    return appliedModifiers.values.map {
      val modifier = it as OrderModifier
      val totalModifierAmount = modifier.totalPrice(
        lineItem.quantity()
      )
      modifier.modifier.copy(
        total_price_money = moneyBuilder.buildFor(
          totalModifierAmount
        )
      )
    }
  }

  /**
   * The amount for each applied tax comes from the item's per-adjustment totals under the
   * adjustment key. If that amount is absent, an IllegalStateException naming the tax is thrown;
   * otherwise the amount is copied onto the applied tax proto found by tax uid.
   */
  private fun addLineItemAppliedTaxes(
    appliedTaxesByUid: Map<String, Order.LineItem.AppliedTax>,
    appliedTaxes: Map<String, Adjustment>,
    itemAdjustments: Map<String, Long>,
    moneyBuilder: ProtoMoneyBuilder
  ): List<Order.LineItem.AppliedTax> {
    return appliedTaxes
      .map { entry ->
        val lineItemAdjustmentTotal: Long =
          checkNotNull(itemAdjustments[entry.key]) { "Adjustment amount for tax " + entry.key + " not found" }
        val orderTax = entry.value as OrderTax
        val appliedTaxProto = appliedTaxesByUid.getValue(orderTax.tax.uid!!)

        appliedTaxProto.copy(
          applied_money = moneyBuilder.buildFor(lineItemAdjustmentTotal)
        )
      }
  }

  /**
   * Works the same way as for taxes, but the stored amount is sign-flipped, so applied discounts
   * carry the opposite sign of the collected amount.
   */
  private fun addLineItemAppliedDiscounts(
    appliedDiscountsByUid: Map<String, Order.LineItem.AppliedDiscount>,
    appliedDiscounts: Map<String, Adjustment>,
    itemAdjustments: Map<String, Long>,
    moneyBuilder: ProtoMoneyBuilder
  ): List<Order.LineItem.AppliedDiscount> {
    return appliedDiscounts
      .map { entry ->
        val lineItemAdjustmentTotal: Long =
          checkNotNull(itemAdjustments[entry.key]) { "Adjustment amount for discount " + entry.key + " not found" }
        val orderDiscount = entry.value as OrderDiscount
        val appliedDiscountProto =
          appliedDiscountsByUid.getValue(orderDiscount.discount.uid!!)

        appliedDiscountProto.copy(
          applied_money = moneyBuilder.buildFor(lineItemAdjustmentTotal.negate())
        )
      }
  }

  /**
   * Flips the sign by multiplying by -1; used for the discount amounts above.
   */
  private fun Long.negate() = -1 * this
}
