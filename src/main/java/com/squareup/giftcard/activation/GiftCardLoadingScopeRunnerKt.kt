/*
 * Shared constants for the loading scope runner; EMPTY_REGISTER_CARD is a response built with no
 * fields set.
 */
@file:JvmName("GiftCardLoadingScopeRunnerKt")

package com.squareup.giftcard.activation

import com.squareup.protos.client.giftcards.RegisterGiftCardResponse

val EMPTY_REGISTER_CARD = RegisterGiftCardResponse.Builder().build()

private const val AUTO_ADVANCE_DELAY_SECONDS: Long = 1
