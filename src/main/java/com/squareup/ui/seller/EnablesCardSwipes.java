package com.squareup.ui.seller;

/**
 * Marks a screen on which a swiped card starts a payment. The seller scope listens to card swipes
 * only while such a screen is on top.
 */
public interface EnablesCardSwipes {
}
