package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSecureSessionResult
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
    @Serializable
    sealed class ReaderOutput : ReaderMessage() {
        @Serializable
        sealed class SecureSessionFeatureOutput : ReaderOutput() {
            @Serializable
            data class SecureSessionResult(
                val result: CrSecureSessionResult,
                val message: ReaderInput.SecureSessionFeatureMessage,
            ) : SecureSessionFeatureOutput()

            /**
             * List<Byte>, unlike ByteArray, makes data-class equals and hashCode compare packet
             * contents.
             */
            @Serializable
            data class OnSecureSessionSendToServer(val packet: List<Byte>) : SecureSessionFeatureOutput()
        }
    }
}
