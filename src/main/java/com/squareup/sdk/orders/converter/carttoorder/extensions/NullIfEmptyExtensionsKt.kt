/*
 * Turns proto messages that are present but hold no data into null. Each function compares the
 * receiver with a freshly built default instance of its own type. It returns the receiver
 * unchanged when they differ and null when they are equal. Callers can then treat an empty message
 * the same as an absent one in ?. and ?: chains.
 */
package com.squareup.sdk.orders.converter.carttoorder.extensions

import com.squareup.api.items.Discount
import com.squareup.api.items.Fee
import com.squareup.api.items.Item
import com.squareup.api.items.ItemImage
import com.squareup.api.items.ItemVariation
import com.squareup.api.items.MenuCategory
import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.orders.model.Order
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.DeviceCredential
import com.squareup.protos.client.Employee
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.TipLineItem

// The below functions are to handle the case when the proto object is present, but contains no options to differentiate from a missing proto object.
internal fun MerchantCatalogObjectReference.nullIfEmpty(): MerchantCatalogObjectReference? {
    // Equality here is the message's value equality, so a single set field, even one set to a
    // zero-valued nested message, makes the result non-null.
    return takeIf { this != MerchantCatalogObjectReference.Builder().build() }
}

internal fun ItemVariation.nullIfEmpty(): ItemVariation? {
    return takeIf { this != ItemVariation.Builder().build() }
}

/**
 * The check is shallow: details holding only an empty write_only_backing_details message do not
 * equal the default and come back non-null.
 */
internal fun Itemization.Configuration.SelectedOptions.ItemVariationDetails.nullIfEmpty(): Itemization.Configuration.SelectedOptions.ItemVariationDetails? {
    return takeIf { this != Itemization.Configuration.SelectedOptions.ItemVariationDetails.Builder().build() }
}

internal fun Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails.nullIfEmpty(): Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails? {
    return takeIf { this != Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails.Builder().build() }
}

internal fun Itemization.Configuration.SelectedOptions.nullIfEmpty(): Itemization.Configuration.SelectedOptions? {
    return takeIf { this != Itemization.Configuration.SelectedOptions.Builder().build() }
}

/**
 * A Configuration whose selected_options is an empty SelectedOptions is likewise kept. Apply
 * SelectedOptions.nullIfEmpty to that field first if nested emptiness should count as empty.
 */
internal fun Itemization.Configuration.nullIfEmpty(): Itemization.Configuration? {
    return takeIf { this != Itemization.Configuration.Builder().build() }
}

internal fun Item.nullIfEmpty(): Item? {
    return takeIf { this != Item.Builder().build() }
}

internal fun MenuCategory.nullIfEmpty(): MenuCategory? {
    return takeIf { this != MenuCategory.Builder().build() }
}

internal fun ItemImage.nullIfEmpty(): ItemImage? {
    return takeIf { this != ItemImage.Builder().build() }
}

internal fun Itemization.BackingDetails.nullIfEmpty(): Itemization.BackingDetails? {
    return takeIf { this != Itemization.BackingDetails.Builder().build() }
}

/**
 * An Amounts with any amount field set is kept, even if that amount is zero, because a set field
 * differs from the unset default.
 */
internal fun Itemization.Amounts.nullIfEmpty(): Itemization.Amounts? {
    return takeIf { this != Itemization.Amounts.Builder().build() }
}

internal fun FeeLineItem.Amounts.nullIfEmpty(): FeeLineItem.Amounts? {
    return takeIf { this != FeeLineItem.Amounts.Builder().build() }
}

internal fun DiscountLineItem.Amounts.nullIfEmpty(): DiscountLineItem.Amounts? {
    return takeIf { this != DiscountLineItem.Amounts.Builder().build() }
}

internal fun TipLineItem.Amounts.nullIfEmpty(): TipLineItem.Amounts? {
    return takeIf { this != TipLineItem.Amounts.Builder().build() }
}

internal fun DiscountLineItem.BackingDetails.nullIfEmpty(): DiscountLineItem.BackingDetails? {
    return takeIf { this != DiscountLineItem.BackingDetails.Builder().build() }
}

internal fun FeeLineItem.BackingDetails.nullIfEmpty(): FeeLineItem.BackingDetails? {
    return takeIf { this != FeeLineItem.BackingDetails.Builder().build() }
}

/**
 * Fee and Discount here are catalog messages, separate from the FeeLineItem and DiscountLineItem
 * checks above.
 */
internal fun Fee.nullIfEmpty(): Fee? {
    return takeIf { this != Fee.Builder().build() }
}

internal fun Discount.nullIfEmpty(): Discount? {
    return takeIf { this != Discount.Builder().build() }
}

internal fun Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.nullIfEmpty(): Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails? {
    return takeIf { this != Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.Builder().build() }
}

internal fun Cart.FeatureDetails.nullIfEmpty(): Cart.FeatureDetails? {
    return takeIf { this != Cart.FeatureDetails.Builder().build() }
}

/**
 * A LineItems message is dropped only when every field, including each list, matches the default
 * instance.
 */
internal fun Cart.LineItems.nullIfEmpty(): Cart.LineItems? {
    return takeIf { this != Cart.LineItems.Builder().build() }
}

/**
 * A date message is dropped only when none of its fields is set.
 */
internal fun ISO8601Date.nullIfEmpty(): ISO8601Date? {
    return takeIf { this != ISO8601Date.Builder().build() }
}

internal fun CreatorDetails.nullIfEmpty(): CreatorDetails? {
    return takeIf { this != CreatorDetails.Builder().build() }
}

internal fun Employee.nullIfEmpty(): Employee? {
    return takeIf { this != Employee.Builder().build() }
}

internal fun DeviceCredential.nullIfEmpty(): DeviceCredential? {
    return takeIf { this != DeviceCredential.Builder().build() }
}

/**
 * VoidReason comes from the order model rather than the bill protos, but it follows the same
 * default-instance comparison.
 */
internal fun Order.Void.VoidReason.nullIfEmpty(): Order.Void.VoidReason? {
    return takeIf { this != Order.Void.VoidReason.Builder().build() }
}
