package com.squareup.balance.squarecard.cancelbizbank.offer

/**
 * Selects which set of strings the offer screen shows; the rebrand flag only matters when this is
 * false.
 */
data class OfferToDeactivateBizbank(
    /**
     * This flag is true if we entered the offer-to-deactivate screen from the Checking flow
     * and false if we entered from the Business Banking flow.
     */
    val fromCheckingFLow: Boolean
)
