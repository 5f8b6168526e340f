package com.squareup.checkout

import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.models.CatalogDiscount
import java.util.UUID

/** Helpers for the [Discount]s of a cart and their line items. */
object Discounts {

  /**
   * The discount to apply for [catalogDiscount] at [scope]. With application ids each application
   * gets an id of its own, and the catalog id is kept as [Discount.catalogId].
   */
  @JvmStatic
  fun toAppliedDiscount(
    catalogDiscount: CatalogDiscount,
    scope: Discount.Scope,
    discountApplicationIdEnabled: Boolean
  ): Discount = toAppliedDiscount(Discount.Builder(catalogDiscount), scope, discountApplicationIdEnabled)

  @JvmStatic
  fun toAppliedDiscount(
    builder: Discount.Builder,
    scope: Discount.Scope,
    discountApplicationIdEnabled: Boolean
  ): Discount {
    builder.scope(scope)
    if (discountApplicationIdEnabled) {
      builder.catalogId(builder.id).id(UUID.randomUUID().toString())
    }
    return builder.build()
  }

  /**
   * Line items of one application of a discount (the same application id, or without one the same
   * catalog discount) become one line item carrying the sum of their applied money. The first line
   * item of each keeps its place.
   */
  @JvmStatic
  fun toMergedDiscountLineItems(lineItems: List<DiscountLineItem>): List<DiscountLineItem> {
    val merged = LinkedHashMap<String, DiscountLineItem>()
    val unkeyed = ArrayList<DiscountLineItem>()
    for (lineItem in lineItems) {
      val key = lineItem.discount_application_id
          ?: lineItem.write_only_backing_details?.discount?.id
      if (key == null) {
        unkeyed.add(lineItem)
        continue
      }
      val existing = merged[key]
      merged[key] = if (existing == null) lineItem else existing.plus(lineItem)
    }
    return merged.values.toList() + unkeyed
  }

  private fun DiscountLineItem.plus(other: DiscountLineItem): DiscountLineItem {
    val mine: Money? = amounts?.applied_money
    val theirs: Money? = other.amounts?.applied_money
    val sum = when {
      mine == null -> theirs
      theirs == null -> mine
      else -> Money(mine.amount + theirs.amount, mine.currency_code)
    }
    return newBuilder()
        .amounts(DiscountLineItem.Amounts.Builder().applied_money(sum).build())
        .build()
  }

  /**
   * The discounts of a saved itemization, paired with their line items. Deleted line items and
   * those without backing details are left out.
   */
  @JvmStatic
  fun deserializeToDiscounts(
    lineItems: List<DiscountLineItem>,
    variationId: () -> String?
  ): List<Pair<DiscountLineItem, Discount>> =
    lineItems
        .filter { it.write_only_deleted != true && it.write_only_backing_details != null }
        .map { it to Discount.fromWritableLineItem(it, false, variationId()) }

  /** The applied discount made from catalog discount [catalogId], if any. */
  @JvmStatic
  fun getCatalogId(
    appliedDiscounts: Map<String, Discount>,
    catalogId: String
  ): Discount? = appliedDiscounts.values.firstOrNull { it.catalogId == catalogId }

  /** Removes from [discounts] those that only one item can carry (item coupons). */
  @JvmStatic
  fun removeDiscountsThatCanBeAppliedToOnlyOneItem(discounts: MutableMap<String, Discount>) {
    discounts.values.removeAll { it.canOnlyBeAppliedToOneItem() }
  }

  @JvmStatic
  fun toIds(discounts: Collection<Discount>): List<String> = discounts.map { it.id }
}
