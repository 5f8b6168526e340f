/*
 * Converts between cart itemizations and order line items in both directions. Going to the order,
 * each itemization's modifiers, applied taxes and applied discounts are converted one by one.
 * Decompose then splits each list into values and lost-data paths, and every itemization field the
 * line item can't hold is recorded as BillToOrderLostData under the caller's keypath. Going to the
 * cart, a line item is rebuilt as nested builders. Its applied taxes and discounts are resolved
 * against the order passed in, so a line item is converted together with the order that holds it.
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
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.ModifierOptionLineItem
import com.squareup.sdk.orders.converter.carttoorder.convertToOrderLineItemAppliedDiscount
import com.squareup.sdk.orders.converter.carttoorder.extensions.getDate
import com.squareup.sdk.orders.converter.carttoorder.extensions.getProcessedQuantity
import com.squareup.sdk.orders.converter.carttoorder.extensions.getQuantityEntryType
import com.squareup.sdk.orders.converter.carttoorder.extensions.getQuantityUnit
import com.squareup.sdk.orders.converter.carttoorder.extensions.getType
import com.squareup.sdk.orders.converter.carttoorder.extensions.getVariation
import com.squareup.sdk.orders.converter.carttoorder.extensions.nullIfEmpty
import com.squareup.sdk.orders.converter.carttoorder.extensions.toSingleUid
import com.squareup.sdk.orders.converter.ordertocart.convertToDiscountLineItem
import com.squareup.sdk.orders.converter.ordertocart.extensions.toIdPair
import com.squareup.sdk.orders.converter.ordertocart.extensions.toItemizationQuantityEntryType

/**
 * An itemization of the cart as a line item of the order: the item and variation it was rung up
 * from, its quantity, modifiers and amounts, and the taxes and discounts applied to it.
 */
fun Itemization.convertToOrderLineItem(
  conversionRollups: CartConversionRollups,
  keypath: Path
): ConversionResult<Order.LineItem> {
  // A missing configuration or selected options gives empty lists below through orEmpty, so an
  // itemization without options yields a line item with no modifiers, taxes or discounts.
  val options = configuration?.selected_options
  // Modifier options marked deleted are dropped here, so they add neither a modifier nor lost
  // data; all modifiers report their lost paths under the same modifier_option keypath.
  val (modifiers, modifiersLostData) = options?.modifier_option.orEmpty()
    .filter { it.write_only_deleted != true }
    .map { it.convertToOrderLineItemModifier(keypath + Path("configuration", "selected_options", "modifier_option")) }
    .decompose()
  // mapNotNull drops the fee line items for which convertToOrderLineItemAppliedTax returns null,
  // namely deleted ones and those whose tax uid the rollups don't hold, and none of their fields
  // are reported as lost.
  val (appliedTaxes, appliedTaxesLostData) = options?.fee.orEmpty()
    .mapNotNull {
      it.convertToOrderLineItemAppliedTax(conversionRollups, keypath + Path("configuration", "selected_options", "fee"))
    }
    .decompose()
  // Discounts follow the same pattern: any application the converter returns null for is left out
  // of the line item.
  val (appliedDiscounts, appliedDiscountsLostData) = options?.discount.orEmpty()
    .mapNotNull {
      it.convertToOrderLineItemAppliedDiscount(
        conversionRollups,
        keypath + Path("configuration", "selected_options", "discount")
      )
    }
    .decompose()
  // The variation is read once and supplies the variation name, sku, catalog id and version; with
  // no variation all four stay null.
  val variation = getVariation()
  // Cart amounts are money v1 and are turned into v2 one by one; a missing amount leaves the order
  // field null rather than zero.
  val lineItem = Order.LineItem.Builder()
    .uid(itemization_id_pair?.toSingleUid())
    .quantity(getProcessedQuantity())
    .quantity_unit(getQuantityUnit())
    .quantity_entry_type(getQuantityEntryType())
    .item_type(getType())
    .name(write_only_backing_details?.item?.name)
    .variation_name(variation?.name)
    .sku(variation?.sku)
    .catalog_object_id(variation?.catalog_object_reference?.catalog_object_token)
    .catalog_version(variation?.catalog_object_reference?.version)
    .catalog_item_id(write_only_backing_details?.item?.catalog_object_reference?.catalog_object_token)
    .catalog_category_id(write_only_backing_details?.category?.catalog_object_reference?.catalog_object_token)
    .category_name(write_only_backing_details?.category?.name)
    .note(custom_note)
    .modifiers(modifiers)
    .applied_taxes(appliedTaxes)
    .applied_discounts(appliedDiscounts)
    .base_price_money(amounts?.item_variation_price_money?.toMoneyV2())
    .variation_total_price_money(amounts?.item_variation_price_times_quantity_money?.toMoneyV2())
    .gross_sales_money(amounts?.gross_sales_money?.toMoneyV2())
    .total_tax_money(amounts?.tax_money?.toMoneyV2())
    .total_discount_money(amounts?.discount_money?.toMoneyV2())
    .total_money(amounts?.total_money?.toMoneyV2())
    .build()
  // Lost data comes in a fixed order: the itemization's own fields, then those of the modifiers,
  // taxes and discounts, each in the order of its list.
  return ConversionResult(
    lineItem,
    getItemizationLostData(keypath) + modifiersLostData + appliedTaxesLostData + appliedDiscountsLostData
  )
}

/** The fields of an itemization that a line item has no place for, by their paths under [keypath]. */
@Suppress("DEPRECATION")
private fun Itemization.getItemizationLostData(keypath: Path): List<BillToOrderLostData> {
  val options = configuration?.selected_options
  // A nullable field counts as lost whenever it is set, even to an empty message, while the
  // repeated fields event and employee_attributions count only when non-empty. Whole messages such
  // as read_only_display_details and feature_details are reported by one path, not field by field.
  // For example, an itemization with one event and a dining option gives two entries: the path
  // event, and the path configuration, selected_options, dining_option, each prefixed by keypath.
  return listOfNotNull(
    created_at?.let { Path("created_at") },
    read_only_display_details?.let { Path("read_only_display_details") },
    event.takeIf { it.isNotEmpty() }?.let { Path("event") },
    employee_attributions.takeIf { it.isNotEmpty() }?.let { Path("employee_attributions") },
    feature_details?.let { Path("feature_details") },
    amounts?.taxable_amount?.let { Path("amounts", "taxable_amount") },
    amounts?.modifier_option_money?.let { Path("amounts", "modifier_option_money") },
    amounts?.modifier_option_times_quantity_money?.let { Path("amounts", "modifier_option_times_quantity_money") },
    configuration?.item_variation_price_money?.let { Path("configuration", "item_variation_price_money") },
    options?.dining_option?.let { Path("configuration", "selected_options", "dining_option") },
    options?.item_variation_details?.read_only_display_details
      ?.let { Path("configuration", "selected_options", "item_variation_details", "read_only_display_details") },
    options?.item_variation_details?.gift_card_details
      ?.let { Path("configuration", "selected_options", "item_variation_details", "gift_card_details") },
    options?.item_variation_details?.display_variation_name
      ?.let { Path("configuration", "selected_options", "item_variation_details", "display_variation_name") },
    write_only_backing_details?.item_image?.let { Path("write_only_backing_details", "item_image") },
    write_only_backing_details?.available_options?.let { Path("write_only_backing_details", "available_options") },
    write_only_backing_details?.menu?.let { Path("write_only_backing_details", "menu") }
  ).map { BillToOrderLostData(keypath + it) }
}

/** A modifier option line item as a modifier of the order's line item. */
fun ModifierOptionLineItem.convertToOrderLineItemModifier(keypath: Path): ConversionResult<Order.LineItem.Modifier> {
  // The name comes from the catalog option first; the display name is used only when the option or
  // its name is missing.
  val option = write_only_backing_details?.backing_modifier_option
  val modifier = Order.LineItem.Modifier.Builder()
    .uid(modifier_option_line_item_id_pair?.toSingleUid())
    .catalog_object_id(option?.catalog_object_reference?.catalog_object_token)
    .name(option?.name ?: read_only_display_details?.name)
    .base_price_money(amounts?.modifier_option_money?.toMoneyV2())
    .total_price_money(amounts?.modifier_option_times_quantity_money?.toMoneyV2())
    .build()
  // The catalog version is reported lost because the modifier keeps only the catalog object id.
  // The flags hide_from_customer and write_only_deleted count whenever set, so an explicit false
  // is reported too.
  val lostData = listOfNotNull(
    option?.catalog_object_reference?.version?.let { Path("write_only_backing_details", "backing_modifier_option", "catalog_object_reference", "version") },
    write_only_backing_details?.modifier_list?.let { Path("write_only_backing_details", "modifier_list") },
    read_only_display_details?.let { Path("read_only_display_details") },
    hide_from_customer?.let { Path("hide_from_customer") },
    write_only_deleted?.let { Path("write_only_deleted") }
  ).map { BillToOrderLostData(keypath + it) }
  // The caller merges this pair with the other modifiers' results through decompose.
  return ConversionResult(modifier, lostData)
}

/** A modifier of a line item as the cart's modifier option line item. */
fun Order.LineItem.Modifier.getModifierOptionLineItem(): ModifierOptionLineItem =
  ModifierOptionLineItem.Builder()
    .modifier_option_line_item_id_pair(uid.toIdPair())
    .amounts(
      ModifierOptionLineItem.Amounts.Builder()
        .modifier_option_money(base_price_money?.toMoneyV1())
        .modifier_option_times_quantity_money(total_price_money?.toMoneyV1())
        .build()
    )
    .write_only_backing_details(
      ModifierOptionLineItem.BackingDetails.Builder()
        .backing_modifier_option(
          ItemModifierOption.Builder()
            .id(catalog_object_id ?: uid)
            .name(name)
            .price(base_price_money?.toDinero())
            .catalog_object_reference(
              MerchantCatalogObjectReference.Builder()
                .catalog_object_token(catalog_object_id)
                .build()
                .nullIfEmpty()
            )
            .build()
        )
        .build()
    )
    .build()

/**
 * A line item of [order] as an itemization of the cart. Its applied taxes and discounts are looked up
 * among the order's taxes and discounts.
 */
fun Order.LineItem.getCartItemization(order: Order): Itemization {
  val lineItem = this
  // Order-level data enters only through created_at, taken from the order's date, and through the
  // tax and discount lookups. quantity_unit is written twice, on the itemization and on the
  // variation backing details, and the item type is set only for gift cards. Applied taxes go
  // through getFeeLineItem(order), which throws IllegalStateException when a tax_uid matches none
  // of the order's taxes.
  return Itemization.Builder()
    .itemization_id_pair(lineItem.uid.toIdPair())
    .quantity(lineItem.quantity)
    .quantity_entry_type(lineItem.quantity_entry_type?.toItemizationQuantityEntryType())
    .measurement_unit(lineItem.quantity_unit)
    .custom_note(lineItem.note)
    .created_at(order.getDate())
    .amounts(
      Itemization.Amounts.Builder()
        .item_variation_price_money(lineItem.base_price_money?.toMoneyV1())
        .item_variation_price_times_quantity_money(lineItem.variation_total_price_money?.toMoneyV1())
        .gross_sales_money(lineItem.gross_sales_money?.toMoneyV1())
        .discount_money(lineItem.total_discount_money?.toMoneyV1())
        .tax_money(lineItem.total_tax_money?.toMoneyV1())
        .total_money(lineItem.total_money?.toMoneyV1())
        .build()
        .nullIfEmpty()
    )
    .configuration(
      Itemization.Configuration.Builder()
        .backing_type(
          when {
            // Custom amount is checked first, so it wins even when the line item has a catalog
            // object id. Otherwise the catalog id decides: without one the line item becomes
            // CUSTOM_ITEM_VARIATION, with one ITEM_VARIATION.
            lineItem.item_type == Order.LineItem.ItemType.CUSTOM_AMOUNT ->
              Itemization.Configuration.BackingType.CUSTOM_AMOUNT
            lineItem.catalog_object_id == null -> Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION
            else -> Itemization.Configuration.BackingType.ITEM_VARIATION
          }
        )
        .selected_options(
          Itemization.Configuration.SelectedOptions.Builder()
            .item_variation_details(
              Itemization.Configuration.SelectedOptions.ItemVariationDetails.Builder()
                .write_only_backing_details(
                  Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails.Builder()
                    .measurement_unit(lineItem.quantity_unit)
                    .item_variation(
                      ItemVariation.Builder()
                        .name(lineItem.variation_name)
                        .sku(lineItem.sku)
                        .catalog_object_reference(
                          MerchantCatalogObjectReference.Builder()
                            .catalog_object_token(lineItem.catalog_object_id)
                            .version(lineItem.catalog_version)
                            .build()
                            .nullIfEmpty()
                        )
                        .build()
                        .nullIfEmpty()
                    )
                    .build()
                    .nullIfEmpty()
                )
                .build()
                .nullIfEmpty()
            )
            .modifier_option(lineItem.modifiers.map { it.getModifierOptionLineItem() })
            .fee(lineItem.applied_taxes.map { it.getFeeLineItem(order) })
            .discount(lineItem.applied_discounts.map { it.convertToDiscountLineItem(order) })
            .build()
            .nullIfEmpty()
        )
        .build()
        .nullIfEmpty()
    )
    .write_only_backing_details(
      Itemization.BackingDetails.Builder()
        .item(
          Item.Builder()
            .name(lineItem.name)
            .type(if (lineItem.item_type == Order.LineItem.ItemType.GIFT_CARD) Item.Type.GIFT_CARD else null)
            .catalog_object_reference(
              MerchantCatalogObjectReference.Builder()
                .catalog_object_token(lineItem.catalog_item_id)
                .build()
                .nullIfEmpty()
            )
            .build()
            .nullIfEmpty()
        )
        .category(
          MenuCategory.Builder()
            .name(lineItem.category_name)
            .catalog_object_reference(
              MerchantCatalogObjectReference.Builder()
                .catalog_object_token(lineItem.catalog_category_id)
                .build()
                .nullIfEmpty()
            )
            .build()
            .nullIfEmpty()
        )
        .build()
        .nullIfEmpty()
    )
    .build()
}
