package com.squareup.balance.squarecard.activate.cardinfo.verify

import com.squareup.balance.squarecard.activate.cardinfo.CardInfoDetails
import com.squareup.protos.client.bills.CardData

/**
 * The subclass decides which card field of the activation request is filled: swipe track data or
 * manual CVV and expiry, never both.
 */
sealed class VerifySquareCardInfoProps {
    /**
     * Sent on every request, whatever the entry method.
     */
    abstract val activationToken: String

    /**
     * Verify the card info entered via card reader swipe.
     */
    data class CardReaderSwipe(
        override val activationToken: String,
        val card: CardData,
    ) : VerifySquareCardInfoProps()

    /**
     * Verify the card info entered manually.
     */
    data class ManualEntry(
        override val activationToken: String,
        val cardInfoDetails: CardInfoDetails,
    ) : VerifySquareCardInfoProps()
}
