/*
 * Converts discounts from the orders model into cart DiscountLineItem protos, covering order
 * discounts, discounts applied to a line item and discounts on a return. Order discounts go
 * through toCartDiscount, which maps the type, scope, amounts and catalog reference. It then hands
 * the type-specific fields to small helpers that fill the shared builders in place.
 * Applied-discount conversions look up the referenced discount by uid, convert it, then replace
 * its id pair and amounts with the applied values. Invalid combinations, such as a percentage on
 * an amount discount, a missing scope or an unknown type, fail with IllegalStateException rather
 * than being skipped.
 */
package com.squareup.sdk.orders.converter.ordertocart

import com.squareup.api.items.Discount
import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.money.v2.toDinero
import com.squareup.money.v2.toDineroCurrencyCode
import com.squareup.money.v2.toMoneyV1
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.ApplicationScope
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.common.dinero.Money
import com.squareup.sdk.orders.converter.carttoorder.extensions.getDate
import com.squareup.sdk.orders.converter.carttoorder.extensions.nullIfEmpty
import com.squareup.sdk.orders.converter.ordertocart.extensions.toIdPair

/**
 * Returns one DiscountLineItem per input discount, in the same order, because toCartDiscount never
 * returns null; any conversion failure propagates and aborts the whole list.
 */
fun List<Order.LineItem.Discount>.convertToDiscountLineItem(order: Order): List<DiscountLineItem> {
  return mapNotNull { discount -> toCartDiscount(discount, order) }
}

fun Order.LineItem.AppliedDiscount.convertToDiscountLineItem(order: Order): DiscountLineItem {
  // first throws NoSuchElementException when no order discount has this applied discount's uid, so
  // the applied discount must reference an existing entry in order.discounts.
  val discount = order.discounts.first { it.uid == this.discount_uid }
  // The converted discount keeps its type, scope and configuration, but its id pair becomes the
  // applied discount's uid and its amounts are replaced wholesale, so any applied_money from the
  // order discount is discarded; applied_money must be non-null here.
  return toCartDiscount(discount, order).newBuilder()
      .discount_line_item_id_pair(this.uid.toIdPair())
      .amounts(
          DiscountLineItem.Amounts.Builder()
              .applied_money(this.applied_money!!.toMoneyV1())
              .build())
      .build()
}

fun Order.LineItem.AppliedDiscount.convertToDiscountLineItem(orderReturn: Order.Return): DiscountLineItem {
  // Same lookup-then-override as the order variant, but the uid is resolved against the return's
  // return_discounts, and a missing match throws NoSuchElementException.
  val foundDiscount = orderReturn.return_discounts.first { it.uid == this.discount_uid }
  return foundDiscount.convertToDiscountLineItem().newBuilder()
      .discount_line_item_id_pair(this.uid.toIdPair())
      .amounts(
          DiscountLineItem.Amounts.Builder()
              .applied_money(this.applied_money!!.toMoneyV1())
              .build()
      )
      .build()
}

/**
 * Builds the line item directly instead of going through toCartDiscount, so it sets no created_at,
 * quantity, comp handling or backing type; scope must be non-null, while a null applied_money
 * leaves amounts unset.
 */
fun Order.ReturnDiscount.convertToDiscountLineItem(): DiscountLineItem {
  val discountLineItem = DiscountLineItem.Builder()
      .discount_line_item_id_pair(this.uid.toIdPair())
      .amounts(
          this.applied_money
              ?.toMoneyV1()
              ?.let {
                DiscountLineItem.Amounts.Builder()
                    .applied_money(it)
                    .build()
              }
      )
      .application_scope(this.scope!!.getToCartScope())
  // Three separate builders are filled field by field below and only attached at the end, so
  // fields that are null on the return discount are simply never set.
  val writeOnlyBackingDetailsBuilder = DiscountLineItem.BackingDetails.Builder()
  val billsDiscount = Discount.Builder()
  val catalogObjectReference = MerchantCatalogObjectReference.Builder()

  uid?.let { billsDiscount.id(it) }
  name?.let { billsDiscount.name(it) }
  catalog_object_id?.let { catalogObjectReference.catalog_object_token(it) }
  // The return discount's catalog version is converted to Long here, whereas toCartDiscount passes
  // its version through unchanged.
  catalog_version?.let { catalogObjectReference.version(it.toLong()) }

  // A null type leaves discount_type unset instead of failing; UNKNOWN_DISCOUNT throws.
  type?.let { discountType ->
    when (discountType) {
      Order.LineItem.Discount.Type.UNKNOWN_DISCOUNT -> throw IllegalStateException("Unexpected unknown discount.")
      Order.LineItem.Discount.Type.FIXED_PERCENTAGE -> {
        check(amount_money == null) { "Amount money should not be set when discount type is FIXED PERCENTAGE." }
        billsDiscount.discount_type(Discount.DiscountType.FIXED)
        billsDiscount.percentage(percentage!!)
      }
      Order.LineItem.Discount.Type.FIXED_AMOUNT -> {
        check(percentage == null) { "Percentage should not be set when discount type is FIXED AMOUNT." }
        billsDiscount.discount_type(Discount.DiscountType.FIXED)
        billsDiscount.amount(amount_money!!.toDinero())
      }
      Order.LineItem.Discount.Type.VARIABLE_PERCENTAGE -> {
        check(amount_money == null) { "Amount money should not be set when discount type is VARIABLE PERCENTAGE." }
        billsDiscount.discount_type(Discount.DiscountType.VARIABLE_PERCENTAGE)
        // As in the order path, the cart percentage is fixed at "0.0" and the real value lives on
        // the configuration; for example, a 15 percent variable discount yields percentage "0.0"
        // plus variable_percentage "15".
        billsDiscount.percentage("0.0")
        // put percentage on configuration for VARIABLE discounts
        discountLineItem.configuration(
            DiscountLineItem.Configuration.Builder()
                .variable_percentage(percentage!!)
                .build())
      }
      Order.LineItem.Discount.Type.VARIABLE_AMOUNT -> {
        check(percentage == null) { "Percentage should not be set when discount type is VARIABLE PERCENTAGE." }
        billsDiscount.discount_type(Discount.DiscountType.VARIABLE_AMOUNT)
        // Don't know how much the variable amount is initially.
        // Default it to 0 in the received currency.
        billsDiscount.amount(
            Money.Builder()
                .cents(0L)
                .currency_code(amount_money!!.toDinero().currency_code)
                .build())
        // but put it on configuration for VARIABLE AMOUNTS.
        discountLineItem.configuration(
            DiscountLineItem.Configuration.Builder()
                .variable_amount_money(amount_money!!.toMoneyV1())
                .build())
      }
    }
  }

  // Attachment runs innermost first, so the catalog reference is placed on the discount before the
  // discount is built into the backing details.
  billsDiscount.catalog_object_reference(catalogObjectReference.build().nullIfEmpty())
  writeOnlyBackingDetailsBuilder.discount(billsDiscount.build().nullIfEmpty())
  discountLineItem.write_only_backing_details(writeOnlyBackingDetailsBuilder.build().nullIfEmpty())
  return discountLineItem.build()
}

private fun toCartDiscount(discount: Order.LineItem.Discount, order: Order): DiscountLineItem {
  // getToCartDiscountType maps UNKNOWN_DISCOUNT to null; that type is then rejected by the when
  // below.
  val cartDiscount = Discount.Builder().discount_type(discount.type!!.getToCartDiscountType())
  val discountLineItem =
      DiscountLineItem.Builder()

          .discount_line_item_id_pair(discount.uid.toIdPair())
          .created_at(order.getDate())
          .discount_quantity(discount.quantity)
          .application_scope(discount.scope!!.toCartDiscountScope(discount))
          .amounts(
              DiscountLineItem.Amounts.Builder()
                  .applied_money(discount.applied_money?.toMoneyV1())
                  .build().nullIfEmpty())

  // Each helper validates the percentage and amount_money pairing for its type before writing to
  // the builders passed in; the variable helpers also set the configuration on discountLineItem.
  when (discount.type) {
    null, Order.LineItem.Discount.Type.UNKNOWN_DISCOUNT -> {
      throw IllegalStateException("Unexpected discount type " + discount.type)
    }

    Order.LineItem.Discount.Type.FIXED_PERCENTAGE -> {
      discount.percentageForFixedPercentageDiscount(cartDiscount)
    }
    Order.LineItem.Discount.Type.FIXED_AMOUNT -> {
      discount.amountForFixedAmountDiscount(cartDiscount)
    }
    Order.LineItem.Discount.Type.VARIABLE_PERCENTAGE -> {
      discount.percentageForVariablePercentageDiscount(
          discountLineItem,
          DiscountLineItem.Configuration.Builder(),
          cartDiscount)
    }
    Order.LineItem.Discount.Type.VARIABLE_AMOUNT -> {
      discount.amountForVariableAmountDiscount(
          discountLineItem,
          DiscountLineItem.Configuration.Builder(),
          cartDiscount)
    }
  }
  // Only the first comp whose discount_uid matches is used; its presence decides both the name
  // fallback and the application method.
  val comp = order.comps.firstOrNull { it.discount_uid == discount.uid }
  cartDiscount
      .id(discount.uid)
      // Use discount name, or the comp reason if a name is missing
      .name(discount.name ?: comp?.reason?.reason_detail)
      .modify_tax_basis(discount.modify_tax_basis?.getToCartModifyTaxBasis())
      .maximum_amount(discount.maximum_amount_money?.toDinero())
      .catalog_object_reference(
          MerchantCatalogObjectReference.Builder()
              .catalog_object_token(discount.catalog_object_id)
              .version(discount.catalog_version)
              .build()
              .nullIfEmpty())
      .apply {
        // A discount with a matching comp is marked COMP; every other discount is marked
        // MANUALLY_APPLIED.
        if (comp != null) {
          application_method(Discount.ApplicationMethod.COMP)
        } else {
          application_method(Discount.ApplicationMethod.MANUALLY_APPLIED)
        }
      }

  // Every order discount is reported with backing type CUSTOM_DISCOUNT, and the cart discount is
  // built after all the fields above have been set.
  return discountLineItem
      .write_only_backing_details(
          DiscountLineItem.BackingDetails.Builder()
              .backing_type(DiscountLineItem.BackingDetails.BackingType.CUSTOM_DISCOUNT)
              .discount(cartDiscount.build())
              .build())
      .build()
}

private fun Order.LineItem.Discount.ModifyTaxBasis.getToCartModifyTaxBasis(): Discount.ModifyTaxBasis {
  return when (this) {
    Order.LineItem.Discount.ModifyTaxBasis.MODIFY_TAX_BASIS -> Discount.ModifyTaxBasis.MODIFY_TAX_BASIS
    Order.LineItem.Discount.ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS -> Discount.ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS
    // DO_NOT_USE has no cart equivalent and aborts the conversion.
    Order.LineItem.Discount.ModifyTaxBasis.DO_NOT_USE -> throw IllegalStateException("Unhandled modify_tax_basis.")
  }
}

private fun Order.LineItem.Discount.Type.getToCartDiscountType(): Discount.DiscountType? {
  return when (this) {
    Order.LineItem.Discount.Type.UNKNOWN_DISCOUNT -> null
    // Fixed percentage and fixed amount both map to FIXED; the two are distinguished only by
    // whether percentage or amount is set on the cart discount.
    Order.LineItem.Discount.Type.FIXED_PERCENTAGE, Order.LineItem.Discount.Type.FIXED_AMOUNT -> Discount.DiscountType.FIXED
    Order.LineItem.Discount.Type.VARIABLE_PERCENTAGE -> Discount.DiscountType.VARIABLE_PERCENTAGE
    Order.LineItem.Discount.Type.VARIABLE_AMOUNT -> Discount.DiscountType.VARIABLE_AMOUNT
  }
}

private fun Order.LineItem.Discount.percentageForVariablePercentageDiscount(
  discountLineItemBuilder: DiscountLineItem.Builder,
  configuration: DiscountLineItem.Configuration.Builder,
  cartDiscountBuilder: Discount.Builder
) {
  // Percentage must be non-empty and amount_money absent; a failure throws IllegalStateException
  // with no custom message.
  check(percentage.isNullOrEmpty().not())
  check(amount_money == null)
  // put percentage on configuration for VARIABLE discounts
  configuration.variable_percentage(percentage!!)
  // Cart variable percents start with a default of "0.0"
  cartDiscountBuilder.percentage("0.0")
  discountLineItemBuilder.configuration(configuration.build())
}

private fun Order.LineItem.Discount.percentageForFixedPercentageDiscount(cartDiscountBuilder: Discount.Builder) {
  check(percentage.isNullOrEmpty().not()) { "Fixed-percentage discount should have percentage." }
  check(amount_money == null) { "Fixed-percentage discount should not have an amount_money." }
  // The percentage string is copied unchanged, for example "10.5" stays "10.5".
  cartDiscountBuilder.percentage(this.percentage!!)
}

private fun Order.LineItem.Discount.amountForVariableAmountDiscount(
  discountLineItemBuilder: DiscountLineItem.Builder,
  configuration: DiscountLineItem.Configuration.Builder,
  cartDiscountBuilder: Discount.Builder
) {
  // amount_money is required and percentage must be null or empty, the reverse of the percentage
  // helpers.
  checkNotNull(amount_money)
  check(percentage.isNullOrEmpty())
  // The real amount is kept on the configuration, while the cart discount gets 0 cents in the same
  // currency, for example amount 500 USD becomes configuration 500 USD and cart amount 0 USD.
  configuration.variable_amount_money(amount_money!!.toMoneyV1())
  // We don't know how much the variable amount is initially so default it to 0 in the received
  // currency.
  cartDiscountBuilder.amount(
      Money.Builder()
          .cents(0L)
          .currency_code(amount_money!!.currency.toDineroCurrencyCode())
          .build())
  discountLineItemBuilder.configuration(configuration.build())
}

private fun Order.LineItem.Discount.amountForFixedAmountDiscount(cartDiscountBuilder: Discount.Builder) {
  checkNotNull(amount_money)
  check(percentage.isNullOrEmpty())

  cartDiscountBuilder.amount(
      Money.Builder()
          .cents(amount_money!!.amount)
          .currency_code(amount_money!!.currency.toDineroCurrencyCode())
          .build()
  )
}

private fun Order.LineItem.Discount.Scope?.toCartDiscountScope(discount: Order.LineItem.Discount): ApplicationScope {
  // Declared on a nullable receiver so a missing scope fails here with a message instead of a bare
  // NPE.
  checkNotNull(this) { "Missing application scope value for discount." }

  val discountApplyPerQuantity = discount.apply_per_quantity ?: false
  // Per-quantity application is only allowed at LINE_ITEM scope; for example, apply_per_quantity
  // true with ORDER scope throws.
  check(!discountApplyPerQuantity || this == Order.LineItem.Discount.Scope.LINE_ITEM) {
    "Apply per quantity option on discount with scope $name"
  }

  // Discounts flagged as lossy-converted are treated as per-quantity.
  if (!discountApplyPerQuantity &&
      discount.metadata["internal:square_per_quantity_lossy_converted_flag"]?.toBoolean() != true
  ) {
    return getToCartScope()
  }
  // Reached when apply_per_quantity is true or the lossy-converted flag is set.
  return ApplicationScope.ITEMIZATION_LEVEL_PER_QUANTITY
}

private fun Order.LineItem.Discount.Scope.getToCartScope() =
    when (this) {
      // OTHER_DISCOUNT_SCOPE maps to UNKNOWN rather than failing; LINE_ITEM and ORDER map to
      // itemization level and cart level.
      Order.LineItem.Discount.Scope.OTHER_DISCOUNT_SCOPE -> ApplicationScope.UNKNOWN
      Order.LineItem.Discount.Scope.LINE_ITEM -> ApplicationScope.ITEMIZATION_LEVEL
      Order.LineItem.Discount.Scope.ORDER -> ApplicationScope.CART_LEVEL
    }
