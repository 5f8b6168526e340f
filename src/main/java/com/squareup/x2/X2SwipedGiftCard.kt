package com.squareup.x2

import com.squareup.Card

/** Posted on the swipe bus when a gift card is swiped on the buyer's side of a Square device. */
data class X2SwipedGiftCard(val card: Card)
