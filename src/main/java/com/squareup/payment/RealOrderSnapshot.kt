/*
 * Freezes an order into a read-only snapshot that comes in two kinds, told apart by the type held
 * in snapshotAdjustment. Built from a live RealOrder, it keeps that order's Adjuster and computes
 * amounts and request adjustments and itemizations through it. Built from a total, items and
 * stored adjustments, including a Bill from history, it is "rehydrated": it returns the stored
 * adjustments, per-item amounts and total, and any use of the adjuster throws. Invalidation is
 * always refused, and adding a coupon produces a new snapshot instead.
 */
package com.squareup.payment

import com.squareup.calc.Adjuster
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.OrderDestination
import com.squareup.checkout.ReturnCart
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.money.MoneyBuilder
import com.squareup.payment.SnapshotAdjustment.OrderAdjuster
import com.squareup.payment.SnapshotAdjustment.OrderAdjustments
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.common.Money
import com.squareup.server.payment.Itemization
import com.squareup.server.payment.value.Adjustment
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res
import java.util.Collections

internal class RealOrderSnapshot : RealOrder, OrderSnapshot {
  constructor(original: RealOrder) : super(original) {
    snapshotAdjustment = OrderAdjuster(original.adjuster)
    // Never returned: amountDueLong reads this field only when rehydrated, and this constructor
    // makes a non-rehydrated snapshot that delegates to the parent instead.
    amountDueFromSnapshot = -1
  }

  constructor(
    total: Money,
    items: List<CartItem>,
    adjustments: List<OrderAdjustment>?,
    ticketIdPair: IdPair?,
    diningOption: DiningOption?,
    surcharges: Map<String, Surcharge>,
    returnCart: ReturnCart?
  ) : super(
      total.currency_code, items, ticketIdPair, diningOption, surcharges.toMutableMap(),
      returnCart
  ) {
    this.snapshotAdjustment = OrderAdjustments(Collections.unmodifiableList<OrderAdjustment>(adjustments))
    this.amountDueFromSnapshot = total.amount!!
  }

  /**
   * Rebuilds a rehydrated snapshot from a historical Bill, with no ticket id pair; seats,
   * surcharges and dining option come from the companion helpers below.
   */
  constructor(
    bill: Bill,
    totalAmount: Money,
    res: Res,
    readVoidedItems: Boolean,
    splitCompoundDiscounts: Boolean,
    categoryFactory: CatalogModelCategoryFactory
  ) : this(
      totalAmount,
      CartItem.fromBillHistory(
          bill,
          res,
          OrderVariationNames.INSTANCE,
          readVoidedItems,
          getSeatsFromBill(bill),
          categoryFactory
      ),
      OrderAdjustment.of(bill, splitCompoundDiscounts),
      null, cartDiningOption(bill), getSurchargesFromBill(bill),
      ReturnCart.fromBill(bill, res, OrderVariationNames.INSTANCE, categoryFactory)
  )

  private val snapshotAdjustment: SnapshotAdjustment
  private val amountDueFromSnapshot: Long



  /**
   * Only snapshots taken from a live order can compute; rehydrated ones throw here, so every
   * caller of adjuster fails for them too.
   */
  override val adjuster: Adjuster get() {
    return when (snapshotAdjustment) {
      is OrderAdjuster -> snapshotAdjustment.adjuster
      is OrderAdjustments -> throw UnsupportedOperationException("Rehydrated snapshots cannot recalculate.")
    }
  }

  /**
   * Rehydrated snapshots return the adjustments they were built with; the others defer to the
   * parent's derivation.
   */
  override val orderAdjustments: List<OrderAdjustment> get() {
    val adjustments = snapshotAdjustment as? OrderAdjustments
    return adjustments?.orderAdjustments ?: super.orderAdjustments
  }

  override fun newSnapshotWithCoupon(
    coupon: Coupon,
    discountApplicationIdEnabled: Boolean
  ): OrderSnapshot {
    // The coupon goes to a newly built order rather than to this snapshot, and that order's own
    // snapshot is returned.
    val newOrder = Orders.buildUpon(this).build()
    newOrder.addCoupon(coupon, discountApplicationIdEnabled)
    return newOrder.snapshot()
  }

  fun getAdjustmentsForRequest(): List<Adjustment> {
    val currencyCode = currencyCode
    // Runs the calculation before reading the collected per-discount and per-tax amounts; each
    // amount is converted with longValueExact, which throws if it does not fit exactly in a Long.
    adjuster.calculate()

    val adjustments = ArrayList<Adjustment>()
    for ((key, value) in adjuster.collectedAmountPerDiscount) {
      val discount = adjuster.appliedDiscounts[key] as Discount?
      val money = MoneyBuilder.of(value.longValueExact(), currencyCode)
      adjustments.add(discount!!.asRequestAdjustment(money))
    }
    for ((key, value) in adjuster.collectedAmountPerTax) {
      val tax = adjuster.appliedTaxes[key] as Tax?
      val money = MoneyBuilder.of(value.longValueExact(), currencyCode)
      adjustments.add(tax!!.asRequestAdjustment(money))
    }
    return adjustments
  }

  fun getItemizationsForRequest(): List<Itemization> {
    val adjuster = adjuster
    // Calculated first so getAdjustedItemFor reflects current adjustments for each item, in item
    // order.
    adjuster.calculate()

    val itemizations = ArrayList<Itemization>()
    for (cartItem in items) {
      val itemization = cartItem.buildItemization(
          adjuster.getAdjustedItemFor(cartItem), currencyCode
      )
      itemizations.add(itemization)
    }
    return itemizations
  }

  override fun getAdjustmentAmountsByIdForItem(item: CartItem): Map<String, Long> {
    // Rehydrated items have no adjuster to compute from, so the amounts recorded from transaction
    // history are required.
    if (isRehydrated()) {
      if (item.itemizedAdjustmentAmountsFromTransactionsHistoryById == null) {
        throw UnsupportedOperationException(
            "Please fix how ItemAdjustments in CartItems are built in deserialized instances"
        )
      }
      return item.itemizedAdjustmentAmountsFromTransactionsHistoryById
    }
    return super.getAdjustmentAmountsByIdForItem(item)
  }

  override val amountDueLong: Long get() {
    return if (!isRehydrated()) {
      super.amountDueLong
    } else amountDueFromSnapshot
  }

  override fun invalidate() {
    throw IllegalStateException("Cannot invalidate a SnapShot.")
  }

  /**
   * The kind of snapshotAdjustment, set once in a constructor, is what marks a snapshot as
   * rehydrated.
   */
  override fun isRehydrated(): Boolean {
    return snapshotAdjustment is OrderAdjustments
  }

  private companion object {
    fun getSeatsFromBill(bill: Bill): List<Cart.FeatureDetails.Seating.Seat> {
      // A bill without feature details yields no seats.
      return bill.cart.feature_details?.let { OrderDestination.seatsFromFeatureDetails(it) } ?: emptyList()
    }

    fun getSurchargesFromBill(bill: Bill): Map<String, Surcharge> {
      val billSurchargeItems = bill.cart.line_items?.surcharge
      // A bill with no surcharge line items yields an empty map.
      return billSurchargeItems?.let { Surcharge.fromProto(it) } ?: emptyMap()
    }

    fun cartDiningOption(bill: Bill): DiningOption? {
      val lineItems = bill.cart.line_items
      // Null when the cart has no line items or no default dining option.
      val diningOptionLineItem = lineItems?.default_dining_option ?: return null
      return DiningOption.of(diningOptionLineItem)
    }
  }
}
