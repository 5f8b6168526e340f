package com.squareup.checkout

import com.squareup.api.items.Fee
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res

/** A tax taken back by a return, and the amount of it returned. */
class ReturnTax(
  val tax: Tax,
  val appliedAmount: Long
)

/** A discount taken back by a return, and the amount of it returned. */
class ReturnDiscount(
  val discount: Discount,
  val appliedAmount: Long
)

/** A tip given back by a return. */
class ReturnTip(
  val amount: Money
)

/**
 * The return part of a cart (an exchange or a refund that goes through checkout): the items
 * given back and the taxes, discounts, tips and surcharges they take back, as the return line
 * items of a cart hold them.
 */
class ReturnCart(
  private val returnLineItems: Cart.ReturnLineItems,
  val currencyCode: CurrencyCode,
  val returnItems: List<CartItem>
) {
  val returnTaxes: List<ReturnTax> = returnLineItems.fee_line_item.map { fee ->
    ReturnTax(taxOf(fee), fee.amounts?.applied_money?.amount ?: 0L)
  }

  val returnDiscounts: List<ReturnDiscount> = returnLineItems.discount_line_item.map { line ->
    val discount = if (line.write_only_backing_details?.discount != null) {
      Discount.fromWritableLineItem(line, false, null)
    } else {
      Discount.fromReadOnlyLineItem(line)
    }
    ReturnDiscount(discount, line.amounts?.applied_money?.amount ?: 0L)
  }

  val returnTips: List<ReturnTip> = returnLineItems.return_tip_line_item.mapNotNull { line ->
    line.tip_line_item?.amounts?.applied_money?.let { ReturnTip(it) }
  }

  /** The taxes added on top of the prices, which a return shows on a row of their own. */
  val additiveReturnTaxes: List<ReturnTax>
    get() = returnTaxes.filter { it.tax.inclusionType == Fee.InclusionType.ADDITIVE }

  val additiveReturnTaxesAmount: Money
    get() = money(additiveReturnTaxes.sumOf { it.appliedAmount })

  val returnDiscountsAmount: Money
    get() = money(returnDiscounts.sumOf { it.appliedAmount })

  /** The tips given back, or null when the return gives none back. */
  val tipAmount: Money?
    get() = if (returnTips.isEmpty()) null else money(returnTips.sumOf { it.amount.amount ?: 0L })

  /**
   * All that goes back to the buyer: the returned items with their taxes and discounts, the tips,
   * the surcharges and the rounding.
   */
  val totalReturnAmount: Money
    get() {
      var total = 0L
      for (returnItemization in returnLineItems.return_itemization) {
        total += returnItemization.itemization?.amounts?.total_money?.amount ?: 0L
      }
      total += returnTips.sumOf { it.amount.amount ?: 0L }
      for (surcharge in returnLineItems.return_surcharge_line_item) {
        total += surcharge.surcharge_line_item?.amounts?.applied_money?.amount ?: 0L
      }
      total += returnLineItems.rounding_adjustment?.amounts?.applied_money?.amount ?: 0L
      return money(total)
    }

  /** The return line items a cart sends. */
  fun toReturnLineItems(): Cart.ReturnLineItems = returnLineItems

  private fun money(amount: Long): Money = Money(amount, currencyCode)

  companion object {
    /**
     * The return a bill's cart holds, or null when the bill returns nothing. Only the first set
     * of return line items is read.
     */
    @JvmStatic
    fun fromBill(
      bill: Bill,
      res: Res,
      namer: OrderVariationNamer,
      categoryFactory: CatalogModelCategoryFactory
    ): ReturnCart? {
      val returnLineItems = bill.cart?.return_line_items?.firstOrNull() ?: return null
      val currencyCode = bill.cart.amounts?.total_money?.currency_code
          ?: returnLineItems.return_itemization.firstNotNullOfOrNull {
            it.itemization?.amounts?.total_money?.currency_code
          }
          ?: return null
      val seats = OrderDestination.seatsFromFeatureDetails(bill.cart.feature_details)
      val items = returnLineItems.return_itemization.mapNotNull { it.itemization }.map {
        CartItem.Builder()
            .fromItemizationHistory(it, res, namer, seats, categoryFactory)
            .build()
      }
      return ReturnCart(returnLineItems, currencyCode, items)
    }

    private fun taxOf(fee: FeeLineItem): Tax =
      if (fee.write_only_backing_details?.fee != null) {
        Tax.Builder.from(fee).build()
      } else {
        Tax.Builder.from(fee.read_only_display_details).build()
      }
  }
}
