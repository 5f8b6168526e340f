/*
 * Extension helpers for the invoice-paid screen: a zero check for Money that accepts null, and a
 * card match by last four digits and brand.
 */
@file:JvmName("InvoicePaidScreenDataFactoryKt")

package com.squareup.ui.buyer.invoice

import com.squareup.Card
import com.squareup.card.CardBrands
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money

fun Money?.isZero(): Boolean {
  // Null counts as zero, so a missing change amount reads as no change.
  return this == null || amount == 0.toLong()
}

fun Cart.FeatureDetails.InstrumentDetails.DisplayDetails?.sameCard(otherCard: Card): Boolean {
  val lastFour: String = otherCard.pan.unsafeUnmasked(4)
  // A null DisplayDetails never matches.
  return this != null && this.last_four == lastFour &&
      CardBrands.toCardBrand(this.brand) == otherCard.brand
}
