package com.squareup.loyalty.calculator

import com.squareup.checkout.CartItem
import com.squareup.loyalty.LoyaltySettings
import com.squareup.money.MoneyMath
import com.squareup.payment.Order
import com.squareup.payment.OrderSnapshot
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.server.account.status.AccrualRules
import com.squareup.server.account.status.AccrualRules.AccrualRulesOptions
import com.squareup.server.account.status.AccrualRules.CatalogObject
import com.squareup.server.account.status.AccrualRules.CatalogObject.CatalogObjectType

import javax.inject.Inject

class LoyaltyCalculator @Inject constructor(
  private val loyaltySettings: LoyaltySettings
) {

  fun calculateCartPoints(transaction: Transaction): Int? {
    if (!transaction.hasOrder()) {
      return null
    }
    return calculateCartPoints(transaction.amountDue, transaction.items, transaction.order)
  }

  fun calculateCartPoints(orderSnapshot: OrderSnapshot): Int? {
    return calculateCartPoints(orderSnapshot.amountDue, orderSnapshot.items, orderSnapshot)
  }

  private fun calculateCartPoints(amountDue: Money, items: List<CartItem>, order: Order): Int? {
    val accrualRules = loyaltySettings.accrualRules() ?: return null
    // Only one rule set is applied, in this priority: visit rules, then spend rate rules, then
    // item rules. Null means no rule set is configured.
    return if (accrualRules.visit_rules != null) {
      visitRules(
          getLoyaltyApplicableTotal(amountDue, items, order, accrualRules),
          accrualRules.visit_rules
      )
    } else if (accrualRules.spend_rate_rules != null) {
      spendRateRules(
          getLoyaltyApplicableTotal(amountDue, items, order, accrualRules),
          accrualRules.spend_rate_rules
      )
    } else if (accrualRules.item_rules != null) {
      // Item Rules have no min spend
      itemRules(items, accrualRules)
    } else {
      null
    }
  }

  /**
   * If you spend greater than or equal to the minimum, get N points.
   * If there is no minimum, get N points.
   *
   * @param loyaltyApplicableTotal our definition of how much the customer has spent that counts.
   */
  private fun visitRules(
    loyaltyApplicableTotal: Money,
    visitRules: AccrualRules.VisitRules
  ): Int? {
    // The minimum is met when the total is at least the minimum, so a total of 1000 meets a
    // minimum of 1000.
    val meetsMinimumSpend = visitRules.minimum_spend?.run {
      !MoneyMath.greaterThan(this, loyaltyApplicableTotal)
    } ?: true  // no minimum spend

    // Below the minimum this returns 0, but a missing points value returns null even when the
    // minimum is met.
    return if (meetsMinimumSpend) visitRules.points?.toInt() else 0
  }

  /**
   * Get amount of points for every set amount of spent money.
   *
   * @param loyaltyApplicableTotal our definition of how much the customer has spent that counts.
   */
  private fun spendRateRules(
    loyaltyApplicableTotal: Money,
    spendRateRules: AccrualRules.SpendRateRules
  ): Int? {
    val spend = spendRateRules.spend
    val points = spendRateRules.points
    return if (spend != null && points != null) {
      // `spend` is the amount of money, such as $50, that correlates with earning `points`, which
      // is the number of points, such as 10 points. By dividing how much the customer spent by that
      // `spend`, we know how many points they should receive.
      val rawNumSets: Long = loyaltyApplicableTotal.amount / spend.amount
      // Integer division drops any remainder, and a spend amount of zero would throw. For example,
      // a total of 12730 with spend 5000 gives 2 sets, so 10 points per set yields 20.
      points.toInt() * rawNumSets.toInt()
    } else null
  }

  private fun itemRules(
    cartItems: List<CartItem>,
    accrualRules: AccrualRules
  ): Int {
    return cartItems
        .asSequence()
        .filter { !isCartItemExcluded(it, accrualRules.accrual_rules_options) }
        .sumBy { item ->
          // For a single item, what points should they receive?
          val pointsForItem = accrualRules.item_rules.catalog_object_rules.firstOrNull {
            matchesCatalogObject(item, it.catalog_object)
          }?.points

          (pointsForItem?.toInt() ?: 0) * item.quantity.toInt()
        }
  }

  fun getLoyaltyApplicableTotal(
    // This pre-calculated `amountDue` is used for the easy case. If discounts or taxes are in play,
    // we'll have to reverse them during the more complex case.
    amountDue: Money,
    items: List<CartItem>,
    order: Order,
    accrualRules: AccrualRules
  ): Money {
    var loyaltyApplicableTotal = amountDue

    // Visit rules take precedence for include_tax. With neither visit nor spend rate rules, tax is
    // always removed.
    val includeTax = accrualRules.visit_rules?.include_tax
        ?: accrualRules.spend_rate_rules?.include_tax
        ?: false

    items.forEach { item ->
      if (isCartItemExcluded(item, accrualRules.accrual_rules_options)) {
        if (!item.isVoided) {
          // Take excluded, non-voided items out of the total.
          loyaltyApplicableTotal =
            MoneyMath.subtract(loyaltyApplicableTotal, order.getAdjustedTotalForItem(item))
        }
      } else {
        // Tax comes off only for counted items. Excluded items have already had their whole
        // adjusted total removed.
        if (!includeTax) {
          loyaltyApplicableTotal =
            MoneyMath.subtract(loyaltyApplicableTotal, order.getTaxAmountForItem(item))
        }
      }
    }

    return loyaltyApplicableTotal
  }

  fun isCartItemExcluded(
    cartItem: CartItem,
    accrualRulesOptions: AccrualRulesOptions?
  ): Boolean {
    val excludeRewardItems = accrualRulesOptions?.exclude_reward_items == true
    val excludeDiscountedItems = accrualRulesOptions?.exclude_discounted_items == true
    val excludeComp = accrualRulesOptions?.exclude_comp_items == true
    val excludedObjects = accrualRulesOptions?.excluded_catalog_objects ?: emptyList()

    // These two are excluded even when accrualRulesOptions is null.
    if (cartItem.isGiftCard || cartItem.isVoided) {
      // We don't count gift cards and voids for any loyalty program.
      return true
    }

    if (excludeRewardItems) {
      if (cartItem.appliedDiscounts().entries.any { it.value.isCoupon }) {
        // This item was handed free because of a reward - don't count it.
        return true
      }
    }

    if (excludeDiscountedItems) {
      // This covers every discount, coupons included, so it also removes reward items.
      if (cartItem.appliedDiscounts.isNotEmpty()) {
        // This item was discounted - don't count it.
        return true
      }
    }

    if (excludeComp) {
      if (cartItem.isComped) {
        // This item was comped - don't count it.
        return true
      }
    }

    if (excludedObjects.any { matchesCatalogObject(cartItem, it) }) {
      // This particular variation or category was explicitly configured to be excluded.
      return true
    }

    return false
  }

  /**
   * Returns whether the [cartItem] matches the type of catalog object specified in
   * [catalogObject].
   */
  private fun matchesCatalogObject(
    cartItem: CartItem,
    catalogObject: CatalogObject?
  ): Boolean {
    // A null catalog object or any type other than ITEM or CATEGORY never matches.
    return when (catalogObject?.catalog_object_type) {
      CatalogObjectType.ITEM -> {
        // ITEM rules compare against the selected variation's token, not the item's.
        val variationToken = cartItem.selectedVariation.itemVariation.merchant_catalog_object_reference?.catalog_object_token
        catalogObject?.token.equals(variationToken)
      }
      CatalogObjectType.CATEGORY -> catalogObject?.token.equals(cartItem.category?.merchantCatalogObjectToken)
      else -> false
    }
  }
}
