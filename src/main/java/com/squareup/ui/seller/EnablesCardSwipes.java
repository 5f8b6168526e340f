package com.squareup.ui.seller;

/** Marks a screen on which a swiped card starts a payment. */
public interface EnablesCardSwipes {
}
