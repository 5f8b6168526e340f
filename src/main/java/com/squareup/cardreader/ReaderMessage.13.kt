package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

    @Serializable
    sealed class ReaderInput : ReaderMessage() {

        @Serializable
        sealed class PaymentFeatureMessage : ReaderInput() {

            @Serializable object CancelPayment : PaymentFeatureMessage()

            @Serializable data class SelectApplication(val application: EmvApplication) : PaymentFeatureMessage()

            /**
             * A List, unlike ByteArray, makes the generated equals and hashCode compare contents.
             */
            @Serializable data class ProcessARPC(val data: List<Byte>) : PaymentFeatureMessage()

            @Serializable object CheckCardPresence : PaymentFeatureMessage()
        }

    }

}
