package com.squareup.shared.cart.models;

/**
 * What the pricing search records of a rule's discount, keyed by rule id. Its callers so far only
 * pass it on; members come with the search that fills it.
 */
public final class DiscountDetail {
}
