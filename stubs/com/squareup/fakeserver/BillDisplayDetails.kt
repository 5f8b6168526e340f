// Part of the back-end stand-in: the read-only display details the back end gives a completed
// bill's cart, taken from the catalog objects the app wrote with it (the item, its variation, the
// modifier options and the discounts); details the app already gave are kept.
package com.squareup.fakeserver

import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails
import com.squareup.protos.client.bills.ModifierOptionLineItem

/** [cart] with the display details of its line items filled in from their backing details. */
internal fun withDisplayDetails(cart: Cart): Cart {
  val items = cart.line_items ?: return cart
  return cart.newBuilder().line_items(items.newBuilder()
    .itemization(items.itemization.map(::withDisplayDetails))
    .discount(items.discount.map(::withDisplayDetails))
    .build()).build()
}

private fun withDisplayDetails(itemization: Itemization): Itemization {
  val item = itemization.write_only_backing_details?.item
  val options = itemization.configuration?.selected_options
  return itemization.newBuilder()
    .read_only_display_details(itemization.read_only_display_details ?: item?.let {
      Itemization.DisplayDetails.Builder().item(Itemization.DisplayDetails.Item.Builder()
        .cogs_object_id(it.id).name(it.name).description(it.description).build()).build()
    })
    .configuration(options?.let {
      itemization.configuration.newBuilder().selected_options(it.newBuilder()
        .item_variation_details(it.item_variation_details?.let(::withDisplayDetails))
        .modifier_option(it.modifier_option.map(::withDisplayDetails))
        .discount(it.discount.map(::withDisplayDetails))
        .build()).build()
    } ?: itemization.configuration)
    .build()
}

private fun withDisplayDetails(details: ItemVariationDetails): ItemVariationDetails {
  val variation = details.write_only_backing_details?.item_variation ?: return details
  return details.newBuilder().read_only_display_details(details.read_only_display_details
    ?: ItemVariationDetails.DisplayDetails.Builder()
      .name(variation.name).price_money(variation.price).sku(variation.sku).build()).build()
}

private fun withDisplayDetails(option: ModifierOptionLineItem): ModifierOptionLineItem {
  val backing = option.write_only_backing_details?.backing_modifier_option ?: return option
  return option.newBuilder().read_only_display_details(option.read_only_display_details
    ?: ModifierOptionLineItem.DisplayDetails.Builder().name(backing.name).cogs_object_id(backing.id).build())
    .build()
}

private fun withDisplayDetails(line: DiscountLineItem): DiscountLineItem {
  val discount = line.write_only_backing_details?.discount ?: return line
  return line.newBuilder().read_only_display_details(line.read_only_display_details
    ?: DiscountLineItem.DisplayDetails.Builder()
      .cogs_object_id(discount.id).name(discount.name).percentage(discount.percentage)
      .application_method(discount.application_method).discount_type(discount.discount_type).build())
    .build()
}
