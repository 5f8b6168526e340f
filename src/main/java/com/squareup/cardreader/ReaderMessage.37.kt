package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
    @Serializable
    sealed class ReaderOutput : ReaderMessage() {
        @Serializable
        sealed class PaymentFeatureOutput : ReaderOutput() {
            @Serializable
            data class OnCardActionRequired(
                val cardAction: CardAction,
                val stdMsg: StandardPaymentMessage
            ) : PaymentFeatureOutput()
        }
    }

}
