/*
 * Maps each status glyph to its drawable. The JvmName annotation sets the class name that Java
 * callers see.
 */
@file:JvmName("PaymentStatusScreenLayoutRunnerKt")

package com.squareup.sdk.reader2.payment.ui

import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph

/**
 * The when has no else branch, so a new Glyph value will not compile until it gets a mapping here.
 */
internal fun StatusScreen.Glyph.resourceId(): Int =
    when (this) {
        Glyph.CHIP_CARD -> R.drawable.sqrsdk2_chip_card
        Glyph.SWIPE_CARD -> R.drawable.sqrsdk2_swipe_card
        Glyph.SWIPE_CARD_SWIPING -> R.drawable.sqrsdk2_swipe_card_swiping
        Glyph.TAP_CARD -> R.drawable.sqrsdk2_tap_card
        Glyph.APPROVED -> R.drawable.sqrsdk2_circle_check
        Glyph.ERROR -> R.drawable.sqrsdk2_alert
        Glyph.LOADING -> R.drawable.sqrsdk2_loader_circle
    }
