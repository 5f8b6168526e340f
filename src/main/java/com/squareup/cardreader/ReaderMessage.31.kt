package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

    @Serializable
    sealed class ReaderOutput : ReaderMessage() {

        // Event log feature messages

        @Serializable
        sealed class EventLogFeatureOutput : ReaderOutput() {
            @Serializable
            data class OnEventLogReceived(
                val timestamp: Long,
                val event: Int,
                val sourceCode: Int,
                val message: String,
            ) : EventLogFeatureOutput()
        }

        // Firmware Update Feature messages

        @Serializable
        sealed class FirmwareUpdateFeatureOutput : ReaderOutput()
    }
}
