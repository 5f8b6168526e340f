package com.squareup.ui.buyer;

/**
 * Marks the scopes of the buyer flow (the screens a buyer sees while paying): a screen is in the
 * buyer flow when it is in the scope of one.
 */
public interface InBuyerFlow {
}
