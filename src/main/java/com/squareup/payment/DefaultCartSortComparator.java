/*
 * Exposes the ordering of DefaultCartSort.Comparator as a stateless singleton Comparator for cart
 * items, usable wherever the standard sorting APIs take a Comparator.
 */
package com.squareup.payment;

import com.squareup.checkout.CartItem;

import java.util.Comparator;

/** Orders cart items using DefaultCartSort's comparison. */
public final class DefaultCartSortComparator implements Comparator<CartItem> {
    public static final DefaultCartSortComparator INSTANCE = new DefaultCartSortComparator();

    private DefaultCartSortComparator() {
    }

    @Override
    public final int compare(CartItem first, CartItem second) {
        return DefaultCartSort.Comparator.compare(first, second);
    }
}
