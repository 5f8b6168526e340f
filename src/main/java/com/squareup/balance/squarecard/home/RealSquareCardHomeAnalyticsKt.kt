/*
 * Defines the description strings that RealSquareCardHomeAnalytics sends to the analytics logger.
 * Each value is the event name that gets recorded, so editing a string changes what is reported.
 */
@file:JvmName("RealSquareCardHomeAnalyticsKt")

package com.squareup.balance.squarecard.home

internal const val SQUARE_CARD_ACTIVATED_SCREEN = "Square Card: Active Page"
internal const val SQUARE_CARD_SUSPENDED_SCREEN = "Square Card: Suspended"
internal const val ACTIVATE_CARD = "Square Card: Activate Card"
internal const val FINISH_ACTIVATION = "Square Card: Finish Activation"
/**
 * The add-to-Google-Pay events use "Digital Wallet" wording in their logged values rather than the
 * constant names.
 */
internal const val SQUARE_CARD_ADD_TO_GOOGLE_PAY_CLICK = "Square Card: Add To Digital Wallet"
internal const val SQUARE_CARD_ADD_TO_GOOGLE_PAY_ERROR_SCREEN = "Add To Digital Wallet: Error"
internal const val SQUARE_CARD_ADD_TO_GOOGLE_PAY_CANCEL_CLICK = "Add To Digital Wallet: Cancel"
internal const val SQUARE_CARD_ADD_TO_GOOGLE_PAY_SUCCESS_SCREEN = "Add To Digital Wallet: Success"
internal const val SQUARE_CARD_PENDING_SCREEN = "Square Card: Card Pending"
internal const val SQUARE_CARD_PENDING_2FA_SCREEN = "Square Card: Pending 2FA Page"
