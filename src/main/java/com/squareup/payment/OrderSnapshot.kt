package com.squareup.payment

import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.coupons.Coupon
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res

/**
 * A copy of an order taken at one moment, which the sale going on does not change: the order a
 * payment was made for, or the order a bill from history shows.
 */
interface OrderSnapshot : Order {
  /**
   * True for a snapshot read back from a bill, which keeps the adjustments the bill recorded and
   * cannot recalculate them.
   */
  fun isRehydrated(): Boolean

  /** A new snapshot of this order with [coupon] added. This snapshot stays as it is. */
  fun newSnapshotWithCoupon(
    coupon: Coupon,
    discountApplicationIdEnabled: Boolean
  ): OrderSnapshot

  companion object {
    /** The order that [bill] records, totalled as the bill's cart says. */
    @JvmStatic
    fun forBill(
      bill: Bill,
      res: Res,
      readVoidedItems: Boolean,
      splitCompoundDiscounts: Boolean,
      categoryFactory: CatalogModelCategoryFactory
    ): OrderSnapshot =
      RealOrderSnapshot(
          bill, bill.cart.amounts.total_money, res, readVoidedItems, splitCompoundDiscounts,
          categoryFactory
      )
  }
}
