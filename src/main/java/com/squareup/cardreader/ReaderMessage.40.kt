package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentCardAction
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
    @Serializable
    sealed class ReaderOutput : ReaderMessage() {
        @Serializable
        sealed class PaymentFeatureOutput : ReaderOutput() {
            /**
             * Bytes are a List rather than a ByteArray so the generated equals and hashCode
             * compare contents.
             */
            @Serializable
            data class OnEmvAuthRequest(
                val data: List<Byte>,
                val cardPresenceRequired: Boolean,
                val cardDescription: CardDescription
            ) : PaymentFeatureOutput()

            @Serializable
            data class OnPaymentComplete(
                val data: List<Byte>,
                val paymentResult: PaymentResult,
                val approvedOffline: Boolean,
                val cardDescription: CardDescription?,
                val stdMsg: StandardPaymentMessage,
                val paymentTimingsArray: List<PaymentTiming>,
                val cardAction: CrPaymentCardAction
            ) : PaymentFeatureOutput()
        }
    }
}
