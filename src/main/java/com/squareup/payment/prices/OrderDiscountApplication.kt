package com.squareup.payment.prices

import com.squareup.calc.Adjuster
import com.squareup.checkout.Cart
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.Discounts
import com.squareup.payment.ApplyAutomaticDiscountsResult
import com.squareup.payment.Order
import com.squareup.payment.transform.GreedyItemBasedCouponMatcher
import com.squareup.payment.transform.OnlyOneItemDiscountMatcher
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.catalog.models.CatalogDiscount

/**
 * Rewrites each cart item so its pricing-rule discounts match the result: items are split along
 * block intervals, and each piece gets the whole-block discounts plus its own interval's
 * discounts. Afterwards one-item coupons are reapplied and totals recalculated.
 */
fun Order.applyDiscountResultKt(
  cartBuilder: Cart.Builder,
  discountResult: DiscountResult,
  adjuster: Adjuster
): ApplyAutomaticDiscountsResult {
  val catalogDiscounts = discountResult.catalogDiscounts
  val blocks = discountResult.blocks
  val wholeBlocks = discountResult.wholeBlocks
  val discountApplicationIdEnabled = discountResult.discountApplicationIdEnabled

  val results = ApplyAutomaticDiscountsResult.Builder()

  val cartItems = cartBuilder.itemsListIterator()

  while (cartItems.hasNext()) {
    var cartItem = cartItems.next()

    val clientServerIds = ClientServerIds(cartItem.idPair.client_id, cartItem.idPair.server_id)
    // A whole-block discount applies at item scope to every item not listed in that block's
    // exclusions.
    val wholeBlocksThatApplyToThisItemization = HashMap<String, Discount.Scope>()
    for (wb in wholeBlocks) {
      if (wb.exclusions.contains(clientServerIds)) {
        continue
      }
      wholeBlocksThatApplyToThisItemization[wb.discountId] = Discount.Scope.ITEMIZATION
    }

    if (!blocks.containsKey(clientServerIds)) {
      // If blocks doesn't have this itemization, then we may still have to add wholeBlocks but all the rest
      // can be skipped!
      val withDeltaApplied = applyDiscountDelta(
          cartItem,
          wholeBlocksThatApplyToThisItemization,
          catalogDiscounts,
          results,
          discountApplicationIdEnabled
      )
      cartItems.set(withDeltaApplied)
    } else {
      // We have blocks. All cart items need to be split up based on block intervals
      val intervals = blocks[clientServerIds]

      if (intervals == null || intervals.isEmpty()) {
        // An itemization present in blocks must have at least one interval, because the last one
        // is read next.
        throw IllegalStateException("blocks cannot be empty if present for an itemization")
      }

      var needsAdjust = false

      // If the last block doesn't reach the end of the cart item's quantity, a "tail" of items
      // not matched by any block remains, and the last cart item has to be touched again to
      // apply the whole block discounts.
      val lastInterval = intervals[intervals.size - 1]
      // Example: quantity 5 with a last interval at offset 2 and quantity 2 covers units up to 4,
      // so one unit is left over.
      if (!(lastInterval.quantity + lastInterval.offset >= cartItem.quantity())) {
        // Block combination isn't covering all of the cart item's qty! Adjust will be needed later!
        needsAdjust = true
      }

      for (interval in intervals) {
        // A fresh copy for each interval keeps its per-quantity discounts out of later intervals
        // and the tail. An interval id overrides the whole-block scope for the same id.
        val discounts =
          HashMap<String, Discount.Scope>(wholeBlocksThatApplyToThisItemization)
        for (discountId in interval.discountIds) {
          discounts[discountId] = Discount.Scope.ITEMIZATION_PER_QUANTITY
        }

        if (cartItem.quantity() > interval.quantity) {
          // we can break of some quantity and leave the rest to next blocks if next blocks exist
          val split = splitItemInPlace(cartItem, null, interval.quantity)
          val withDiscountedItemsMoreBlocks = applyDiscountDelta(
              split.first, discounts, catalogDiscounts, results, discountApplicationIdEnabled
          )
          results.incrementSplit()
          results.addReplacement(clientServerIds.clientId, withDiscountedItemsMoreBlocks)
          cartItems.set(withDiscountedItemsMoreBlocks)

          // Add the other half (split.second) to the list
          cartItems.add(split.second)
          // also remember that by splitting we deleted the original item (which didn't get re added
          // to the list with a corresponding child).. because its split into two items now
          cartBuilder.rememberDeletedItem(split.parent, null)

          // Step back onto the second half of the split so the next block is applied to it.
          cartItems.previous()
          // After previous() and next(), the cursor sits past the second half, so set() targets it
          // and the outer loop does not visit it again.
          cartItem = cartItems.next()
        } else {
          // The remaining quantity fits this interval, so the item takes its discounts without a
          // split.
          cartItems.set(applyDiscountDelta(
              cartItem, discounts, catalogDiscounts, results, discountApplicationIdEnabled
          ))
        }
      }

      // for unsold stuff that is tailed off the end of the last block, apply the whole block
      // discounts.
      if (needsAdjust) {
        // cartItem is the remainder left by the last split; it keeps only the whole-block
        // discounts, and any other pricing-rule discounts are removed.
        val withDiscountsApplied = applyDiscountDelta(
            cartItem,
            wholeBlocksThatApplyToThisItemization,
            catalogDiscounts,
            results,
            discountApplicationIdEnabled
        )
        cartItems.set(withDiscountsApplied)
        results.addReplacement(clientServerIds.clientId, withDiscountsApplied)
      }
    }
  }
  // Do some more work (apply matching coupons to the new items)
  reapplyDiscountsThatCanBeAppliedToOnlyOneItem(cartBuilder)

  // Totals are recalculated once, after all items and coupons have changed.
  adjuster.calculate()

  return results.build()
}

private fun Order.reapplyDiscountsThatCanBeAppliedToOnlyOneItem(cartBuilder: Cart.Builder) {
  var needsInvalidate = false
  // Splitting can create new items, so discounts limited to one item are matched again.
  for (discount in addedCouponsAndCartScopeDiscounts.values) {
    if (!discount.canOnlyBeAppliedToOneItem()) {
      continue
    }

    if (discountApplicationIdEnabled) {
      GreedyItemBasedCouponMatcher.applyItemBasedCouponGreedily(discount, this, cartBuilder)
      needsInvalidate = true
    } else {
      OnlyOneItemDiscountMatcher(discount).also {
        cartBuilder.scanItems(it)
        it.apply(this, cartBuilder)
      }
    }
  }

  // Only the greedy matcher path invalidates the order.
  if (needsInvalidate) invalidate()
}

/**
 * Returns the same instance when the pricing-rule discounts already match desiredDiscounts,
 * otherwise a rebuilt item; every removal and addition is counted.
 */
private fun applyDiscountDelta(
  item: CartItem,
  desiredDiscounts: Map<String, Discount.Scope>,
  catalogDiscounts: Map<String, CatalogDiscount>,
  resultsBuilder: ApplyAutomaticDiscountsResult.Builder,
  discountApplicationIdEnabled: Boolean
): CartItem {
  val updateItem = item.buildUpon()

  var changed = false
  // First remove old promo discounts
  for (appliedDiscountId in item.pricingRuleAppliedDiscounts) {
    if (!desiredDiscounts.keys.contains(appliedDiscountId)) {
      resultsBuilder.incrementRemoved()
      updateItem.removeAppliedDiscount(appliedDiscountId)
      changed = true
    }
  }

  // Next add discounts that should be applied
  for (desiredDiscountId in desiredDiscounts.keys) {
    if (!item.pricingRuleAppliedDiscounts.contains(desiredDiscountId)) {
      resultsBuilder.incrementAdded()
      // getValue throws if a desired discount id has no catalog entry.
      val catalogDiscount = catalogDiscounts.getValue(desiredDiscountId)
      val discountScope = desiredDiscounts[desiredDiscountId]!! // !! Should be fine since cannot be null (it's already checked that it's contains)
      val added =
        Discounts.toAppliedDiscount(
            catalogDiscount, discountScope, discountApplicationIdEnabled
        )
      updateItem.addPricingEngineAppliedDiscount(added)
      changed = true
    }
  }

  if (changed) {
    return updateItem.build()
  }

  return item
}
