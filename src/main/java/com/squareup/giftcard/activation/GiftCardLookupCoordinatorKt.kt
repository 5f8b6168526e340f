/*
 * Shared lookup constants: the error bar tag and an empty Card that clears the selection.
 */
@file:JvmName("GiftCardLookupCoordinatorKt")

package com.squareup.giftcard.activation

import com.squareup.Card

const val ERRORS_BAR_TAG = "GiftCardLookupCoordinator"

val EMPTY_CARD = Card.Builder().build()
