@file:JvmName("OrdersKt")

package com.squareup.splitticket

import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.payment.Order
import com.squareup.payment.Orders
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.Cart
import com.squareup.util.BigDecimals
import java.util.HashMap

/**
 * Returns the [CartItem] w/ no cart amount discounts
 */
fun CartItem.withoutCartAmountDiscounts(): CartItem =
  buildUpon().run {
    // Discounts are read from the receiver item, not from the builder being changed.
    this@withoutCartAmountDiscounts.appliedDiscounts()
      .values
      .filter { it.isCartScopeAmountDiscount }
      .forEach { removeAppliedDiscount(it.id) }
    build()
  }

fun Order.getSourceTicketInformation(): Cart.FeatureDetails.SourceTicketInformation =
  Cart.FeatureDetails.SourceTicketInformation.Builder()
    .client_id(ticketId)
    .name(openTicketName)
    .build()

fun Order.removeUnlockedItems(): Order {
  val builder = Orders.buildUpon(this)
  // Items without lockConfiguration set are dropped.
  return builder.items(items.filter { it.lockConfiguration }).build()
}

fun Order.withoutVoidedItems(): Order {
  val builder = Orders.buildUpon(this)
  return builder.items(notVoidedItems).build()
}

fun Order.mergeStates(
  ticketIdToSkip: String,
  statesToIterate: Collection<SplitState>
): FosterState {
  // Builds one order from every other plate, leaving out the plate whose ticketId equals
  // ticketIdToSkip.
  val orderFromStates = statesToIterate
      .filter { it.ticketId != ticketIdToSkip }
      .let { otherPlates ->
        val mappedItems = otherPlates
            .flatMap { it.items }
            .map { it.withoutCartAmountDiscounts() }

        // Item-level cart amount discounts were stripped above, so the plates' cart amount
        // discounts are applied once here instead.
        val allCartAmountDiscounts = otherPlates.flatMap {
          it.cartAmountDiscounts
        }

        val allServiceCharges = otherPlates.flatMap {
          it.serviceCharges
        }

        Orders.buildOrderWithItemsAndDiscounts(this, mappedItems, allCartAmountDiscounts, allServiceCharges)
      }

  return RealFosterState(Orders.rejoinExplodedItems(orderFromStates))
}

/**
 * Applying a merge configuration, we now need to prune the new split from our original order
 * also remove the discounts from the new split which were applied to our original order
 *
 * @param sourceOfRemovals order which we pulled MoveConfiguration from
 * @param cartAmountDiscountsToRemove discounts to remove from the original order
 * @param employee passed along when removing items
 * @return Map of SourceCartItemClientId -> NewCartItemClientId
 */
fun Order.pruneOrder(
  sourceOfRemovals: Order,
  cartAmountDiscountsToRemove: List<Discount>,
  employee: Employee?
): Map<String, String> = HashMap<String, String>().also { clientIdMap ->
  (sourceOfRemovals.items + sourceOfRemovals.deletedItems).forEach {
    for (index in items.indices) {
      val item = items[index]
      val clientId = item.idPair.client_id
      // Items match by client id, and the break means only the first match is changed.
      if (clientId.equals(it.idPair.client_id)) {
        // Throws IllegalStateException if more is removed than the order holds.
        check(!BigDecimals.greaterThan(it.quantity, item.quantity)) { "Removed item cannot have higher quantity than original!" }
        val newQuantity = item.quantity.subtract(it.quantity)
        // Removing shifts the indices after index, so the loop must not continue past this item.
        removeItem(index, true, employee, true)
        // Example: 3 held and 1 removed leaves 2, pushed as a new item and mapped old id to new
        // id; removing all 3 adds no map entry.
        if (BigDecimals.greaterThan(newQuantity, java.math.BigDecimal.ZERO)) {
          val newNonReplicatedItem = Order.splitItem(item, newQuantity)
          pushItem(newNonReplicatedItem)
          clientIdMap[clientId] = newNonReplicatedItem.idPair.client_id
        }
        break
      }
    }
  }

  cartAmountDiscountsToRemove.forEach {
    // Runs after all item removals, stripping each discount from every remaining item.
    manuallyRemoveDiscountFromAllItems(it.id)
  }
}

/**
 * Gives every item a new client id, recording old -> new ids in [oldIdsToNewIds] when given
 */
fun Order.flashNewItemIds(oldIdsToNewIds: MutableMap<String, String>?): Order {
  // The map keeps item order, so zip below pairs old and new ids by position.
  val newItems = items.map {
    Order.splitItem(it, it.quantity)
  }
  oldIdsToNewIds?.putAll(
      items.map { it.idPair.client_id }
          .zip(newItems.map { it.idPair.client_id })
  )
  return Orders.buildUpon(this)
      .items(newItems)
      .build()
}
