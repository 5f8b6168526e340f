/*
 * Converts return itemizations between the cart (bill) model and the Orders return model, in both
 * directions. convertToOrderReturnLineItem maps an itemization and its modifiers, taxes and
 * discounts into a ReturnLineItem. It also collects BillToOrderLostData paths for cart fields that
 * have no place in the order. getCartReturnItemization goes the other way, but only for unlinked,
 * quantity-one custom-amount returns. getGrossReturnMoney fills gross return money when the cart
 * omits it, and the private path helpers at the end build the lost-data keypaths.
 */
package com.squareup.sdk.orders.converter

import com.squareup.api.items.Item
import com.squareup.api.items.ItemModifierOption
import com.squareup.api.items.ItemVariation
import com.squareup.api.items.MenuCategory
import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.money.v2.toDinero
import com.squareup.money.v2.toMoneyV1
import com.squareup.money.v2.toMoneyV2
import com.squareup.orders.model.Order
import com.squareup.orders.model.Order.LineItem.ItemType
import com.squareup.orders.model.Order.Return
import com.squareup.orders.model.Order.ReturnLineItem
import com.squareup.orders.model.Order.ReturnLineItemModifier
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.bills.Cart.ReturnLineItems.ReturnItemization as CartReturnItemization
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Itemization.Configuration.BackingType.CUSTOM_AMOUNT
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions
import com.squareup.protos.client.bills.ModifierOptionLineItem
import com.squareup.protos.connect.v2.common.Money
import com.squareup.sdk.orders.converter.carttoorder.convertToOrderLineItemAppliedDiscount
import com.squareup.sdk.orders.converter.carttoorder.extensions.getProcessedQuantity
import com.squareup.sdk.orders.converter.carttoorder.extensions.getQuantityUnit
import com.squareup.sdk.orders.converter.carttoorder.extensions.getType
import com.squareup.sdk.orders.converter.carttoorder.extensions.getVariation
import com.squareup.sdk.orders.converter.carttoorder.extensions.nullIfEmpty
import com.squareup.sdk.orders.converter.carttoorder.extensions.toSingleUid
import com.squareup.sdk.orders.converter.ordertocart.convertToDiscountLineItem
import com.squareup.sdk.orders.converter.ordertocart.extensions.getItemVariationMeasurementUnit
import com.squareup.sdk.orders.converter.ordertocart.extensions.toIdPair
import com.squareup.sdk.orders.converter.ordertocart.extensions.getProcessedQuantity as getReturnProcessedQuantity
import com.squareup.util.nullIfEmpty as nullIfEmptyList

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Requires itemization and its itemization_id_pair to be set; the `!!` reads throw otherwise. Each
 * child collection is converted under a keypath that extends the caller's keypath down to its
 * selected_options field.
 */
fun CartReturnItemization.convertToOrderReturnLineItem(
  conversionRollups: CartConversionRollups,
  keypath: Path
): ConversionResult<ReturnLineItem> {
  // Each selected modifier option becomes one ConversionResult, with lost-data paths rooted at
  // itemization/configuration/selected_options/modifier_option.
  val modifierResults = configurationOptions?.modifier_option.orEmpty()
      .map { it.convertToOrderReturnLineItemModifier(
          keypath.plus(Path("itemization", "configuration", "selected_options", "modifier_option"))
      ) }
  // decompose splits the list of results into the converted values and their combined lost data.
  val (returnModifiers, modifierLostData) = modifierResults.decompose()

  // mapNotNull drops any fee whose conversion returns null, so applied_taxes can be shorter than
  // the cart's fee list.
  val appliedTaxLineItemsResults = configurationOptions?.fee.orEmpty()
      .mapNotNull {
        it.convertToOrderLineItemAppliedTax(
            conversionRollups,
            keypath.plus(Path("itemization", "configuration", "selected_options", "fee")))
      }
  val (appliedTaxes, appliedTaxesLostData) = appliedTaxLineItemsResults.decompose()

  // Discounts follow the same pattern as fees: a null conversion result is dropped rather than
  // kept as an empty entry.
  val appliedDiscountLineItemResults = configurationOptions?.discount.orEmpty()
      .mapNotNull {
        it.convertToOrderLineItemAppliedDiscount(
            conversionRollups,
            keypath.plus(Path("itemization", "configuration", "selected_options", "discount")))
      }
  val (appliedDiscounts, appliedDiscountsLostData) =
      appliedDiscountLineItemResults.decompose()

  // Item name, item id and category fields come from write_only_backing_details, while catalog id,
  // version, variation name and SKU come from getVariation(). Every money field is converted from
  // the cart's Money to the v2 Money type.
  val returnLineItem = ReturnLineItem.Builder()
      .uid(itemization!!.itemization_id_pair!!.toSingleUid())
      .source_line_item_uid(source_itemization_id_pair?.client_id)
      .name(itemization!!.write_only_backing_details?.item?.name)
      .quantity(itemization!!.getProcessedQuantity())
      .quantity_unit(itemization!!.getQuantityUnit())
      .note(itemization!!.custom_note)
      .catalog_object_id(itemization!!.getVariation()?.catalog_object_reference?.catalog_object_token)
      .catalog_version(itemization!!.getVariation()?.catalog_object_reference?.version)
      .variation_name(itemization!!.getVariation()?.name)
      .catalog_item_id(itemization!!.write_only_backing_details?.item?.catalog_object_reference?.catalog_object_token)
      .catalog_category_id(
          itemization!!.write_only_backing_details?.category?.catalog_object_reference?.catalog_object_token)
      .item_type(itemization!!.getType())
      .sku(itemization!!.getVariation()?.sku)
      .category_name(itemization!!.write_only_backing_details?.category?.name)
      .return_modifiers(returnModifiers)
      .applied_taxes(appliedTaxes)
      .applied_discounts(appliedDiscounts)
      .base_price_money(itemization!!.amounts?.item_variation_price_money?.toMoneyV2())
      .variation_total_price_money(itemization!!.amounts?.item_variation_price_times_quantity_money?.toMoneyV2())
      .gross_return_money(getGrossReturnMoney(itemization!!))
      .total_tax_money(itemization!!.amounts?.tax_money?.toMoneyV2())
      .total_discount_money(itemization!!.amounts?.discount_money?.toMoneyV2())
      .total_money(itemization!!.amounts?.total_money?.toMoneyV2())
      .build()

  // The itemization's own lost data comes first, followed by the modifier, tax and discount lost
  // data in that order.
  return ConversionResult(
      returnLineItem,
      getLostData(keypath)
      + modifierLostData
      + appliedTaxesLostData
      + appliedDiscountsLostData
  )
}

/**
 * Each check throws IllegalStateException when its rule fails, before any builder runs.
 */
fun ReturnLineItem.getCartReturnItemization(
    order: Order,
    orderReturn: Return
): CartReturnItemization {
  // This is a string comparison, so a quantity written as "1.0" or "01" fails even though it
  // equals one numerically.
  check(quantity.equals("1")) { "Return line item must be quantity 1." }
  // Only returns that are not linked to a source line item can be rebuilt here.
  check(source_line_item_uid.isNullOrEmpty()) { "Return line item must not have a source line item." }
  // This must agree with the CUSTOM_AMOUNT backing_type written into the configuration below.
  check(item_type.equals(ItemType.CUSTOM_AMOUNT)) { "Return line item must be a custom amount." }
  check(BigDecimal(getReturnProcessedQuantity()) >= BigDecimal.ZERO) {
    "Line item must have a non-negative quantity. Line item uid: $uid"
  }

  // created_at comes from the order, not from the return. Each nested message passes through
  // nullIfEmpty before it is attached, and uid is turned back into an id pair.
  return CartReturnItemization.Builder().itemization(
      Itemization.Builder()
          .itemization_id_pair(uid.toIdPair())
          .quantity(getReturnProcessedQuantity())
          .measurement_unit(quantity_unit)
          .custom_note(note)
          .created_at(ISO8601Date.Builder().date_string(order.created_at).build())
          .amounts(Itemization.Amounts.Builder()
              .item_variation_price_money(base_price_money?.toMoneyV1())
              .item_variation_price_times_quantity_money(variation_total_price_money?.toMoneyV1())
              .gross_sales_money(gross_return_money?.toMoneyV1())
              .tax_money(total_tax_money?.toMoneyV1())
              .discount_money(total_discount_money?.toMoneyV1())
              .total_money(total_money?.toMoneyV1())
              .build().nullIfEmpty()
          )
          .configuration(Itemization.Configuration.Builder()
              .selected_options(Itemization.Configuration.SelectedOptions.Builder()
                  .item_variation_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails.Builder()
                      .write_only_backing_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails.Builder()
                          .measurement_unit(getItemVariationMeasurementUnit())
                          .item_variation(ItemVariation.Builder()
                              .name(variation_name)
                              .sku(sku)
                              .catalog_object_reference(MerchantCatalogObjectReference.Builder()
                                  .catalog_object_token(catalog_object_id)
                                  .version(catalog_version)
                                  .build().nullIfEmpty())
                              .build().nullIfEmpty())
                          .build().nullIfEmpty()
                      )
                      .build().nullIfEmpty())
                  .modifier_option(return_modifiers.map { it.getModifierOptionLineItem() })
                  .fee(applied_taxes.map { it.getFeeLineItem(order, orderReturn) })
                  .discount(applied_discounts.map { it.convertToDiscountLineItem(orderReturn) })
                  .build().nullIfEmpty())
              .backing_type(CUSTOM_AMOUNT)
              .build().nullIfEmpty())
          .write_only_backing_details(Itemization.BackingDetails.Builder()
              .item(Item.Builder()
                  .name(name)
                  .catalog_object_reference(MerchantCatalogObjectReference.Builder()
                      .catalog_object_token(catalog_item_id)
                      .build().nullIfEmpty())
                  .build().nullIfEmpty()
              )
              .category(MenuCategory.Builder()
                  .name(category_name)
                  .catalog_object_reference(MerchantCatalogObjectReference.Builder()
                      .catalog_object_token(catalog_category_id)
                      .build().nullIfEmpty())
                  .build().nullIfEmpty()
              )
              .build().nullIfEmpty())
          .build())
      .build()
}

/**
 * Every caller needs itemization to be present; the `!!` throws otherwise.
 */
private val CartReturnItemization.configurationOptions: SelectedOptions?
  get() = itemization!!.configuration?.selected_options

@Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
private fun getGrossReturnMoney(itemization: Itemization): Money? {
  // A gross_sales_money supplied by the cart always wins over the computed fallback.
  val grossSalesMoney = itemization.amounts?.gross_sales_money
  return if (grossSalesMoney != null) {
    // We want to use the value if present, and if not, do our best to calculate it ourselves.
    grossSalesMoney.toMoneyV2()
  } else {
    // Without a unit price there is no basis for the computation, so the result is null.
    val itemVariationPriceMoney = itemization.amounts?.item_variation_price_money?.toMoneyV2() ?: return null
    // A missing quantity, or one that BigDecimal cannot parse, also yields null rather than an
    // exception.
    val quantity = try {
      itemization.getProcessedQuantity()?.let(::BigDecimal)
    } catch (e: NumberFormatException) {
      return null
    } ?: return null

    // Modifiers without amounts count as zero. Each modifier's unit amount is added to the unit
    // price before the quantity is applied.
    val modifiersSum = itemization.configuration?.selected_options?.modifier_option
        .orEmpty()
        .sumOf { it.amounts?.modifier_option_money?.amount ?: 0L }

    // Computes (price + modifiers) × quantity, rounded to whole minor units with banker's
    // rounding. For example, 500 + 150 + 25 = 675, and 675 × 1.5 = 1012.5, which rounds to 1012.
    val grossReturnValue = BigDecimal.valueOf(itemVariationPriceMoney.amount!!)
        .add(BigDecimal.valueOf(modifiersSum))
        .multiply(quantity)
        .setScale(0, RoundingMode.HALF_EVEN)

    // The currency is taken from the variation price; modifier currencies are not read.
    Money.Builder()
        .amount(grossReturnValue.toLong())
        .currency(itemVariationPriceMoney.currency)
        .build()
  }
}

/**
 * amounts is dereferenced without a null check, so it must be present on the modifier.
 */
fun ModifierOptionLineItem.convertToOrderReturnLineItemModifier(keypath: Path): ConversionResult<ReturnLineItemModifier> {
  // Reads the backing option once into a local that shadows the private extension property.
  val backingModifierOption = backingModifierOption
  val returnLineItemModifier = ReturnLineItemModifier.Builder()
      .uid(modifier_option_line_item_id_pair.toSingleUid())
      .catalog_object_id(backingModifierOption?.catalog_object_reference?.catalog_object_token)
      .catalog_version(backingModifierOption?.catalog_object_reference?.version)
      .name(backingModifierOption?.name)
      .base_price_money(amounts.modifier_option_money.toMoneyV2())
      .total_price_money(amounts.modifier_option_times_quantity_money.toMoneyV2())
      .build()

  return ConversionResult(
      returnLineItemModifier,
      getLostData(keypath)
  )
}

/**
 * base_price_money and total_price_money must both be set, since the `!!` reads throw otherwise.
 * The uid serves both as the id pair and as the backing option id.
 */
fun ReturnLineItemModifier.getModifierOptionLineItem(): ModifierOptionLineItem {
  return ModifierOptionLineItem.Builder()
      .modifier_option_line_item_id_pair(uid?.toIdPair())
      .amounts(ModifierOptionLineItem.Amounts.Builder()
          .modifier_option_money(base_price_money!!.toMoneyV1())
          .modifier_option_times_quantity_money(total_price_money!!.toMoneyV1())
          .build()
      )
      .write_only_backing_details(ModifierOptionLineItem.BackingDetails.Builder()
          .backing_modifier_option(ItemModifierOption.Builder()
              .catalog_object_reference(MerchantCatalogObjectReference.Builder()
                  .catalog_object_token(catalog_object_id)
                  .version(catalog_version)
                  .build().nullIfEmpty())
              .name(name)
              .price(base_price_money.toDinero())
              .id(uid)
              .build())
          .build())
      .hide_from_customer(false)
      .build()
}

private val ModifierOptionLineItem.backingModifierOption: ItemModifierOption?
  get() = write_only_backing_details?.backing_modifier_option

/**
 * Each field that is non-null contributes its own name as one path segment under keypath. The
 * `run` blocks turn presence into that name and ignore the field's value.
 */
@Suppress("DEPRECATION")
fun ModifierOptionLineItem.getLostData(keypath: Path): List<BillToOrderLostData> {
  return listOfNotNull(
      read_only_display_details?.run { "read_only_display_details" },
      hide_from_customer?.run { "hide_from_customer" },
      feature_details?.run { "feature_details" }
  ).map { BillToOrderLostData(keypath.plus(Path(it))) }
}

/**
 * Nests extra segments under "itemization". For example, "amounts", "taxable_amount" gives
 * keypath/itemization/amounts/taxable_amount.
 */
private fun itemizationLostData(path: Path, vararg ss: String) =
    BillToOrderLostData(path.plus(Path("itemization", *ss)))

/**
 * Adds the configuration/selected_options prefix beneath itemization.
 */
private fun configurationOptionsLostData(path: Path, vararg ss: String) =
    itemizationLostData(path, "configuration", "selected_options", *ss)

/**
 * Adds item_variation_details one level deeper. For example, "gift_card_details" becomes
 * keypath/itemization/configuration/selected_options/item_variation_details/gift_card_details.
 */
private fun configurationItemVariationLostData(path: Path, s: String) =
    configurationOptionsLostData(path, "item_variation_details", s)

/**
 * Lists cart fields that the return line item cannot carry, at three depths: itemization,
 * selected_options and item_variation_details. A field counts as lost whenever it is non-null.
 */
@Suppress("DEPRECATION")
private fun CartReturnItemization.getLostData(keypath: Path): List<BillToOrderLostData> =
    listOfNotNull(
        itemization!!.write_only_deleted?.run { itemizationLostData(keypath, "write_only_deleted") },
        itemization!!.feature_details?.run { itemizationLostData(keypath, "feature_details") },
        itemization!!.quantity_entry_type?.run { itemizationLostData(keypath, "quantity_entry_type") },
        itemization!!.employee_attributions?.nullIfEmptyList()?.run {
          // An empty employee_attributions list is turned into null first, so only a non-empty
          // list is reported.
          itemizationLostData(keypath, "employee_attributions")
        },
        itemization!!.amounts?.taxable_amount?.run { itemizationLostData(keypath, "amounts", "taxable_amount") }
    ) +
        listOfNotNull(configurationOptions?.dining_option?.run { "dining_option" })
            .map { configurationOptionsLostData(keypath, it) } +
        listOfNotNull(
            configurationOptions?.item_variation_details?.read_only_display_details?.run { "read_only_display_details" },
            configurationOptions?.item_variation_details?.gift_card_details?.run { "gift_card_details" },
            configurationOptions?.item_variation_details?.display_variation_name?.run { "display_variation_name" }
        ).map { configurationItemVariationLostData(keypath, it) }
