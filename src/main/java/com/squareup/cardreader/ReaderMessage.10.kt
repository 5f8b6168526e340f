package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Messages exchanged with a card reader.
 */
@Serializable
sealed class ReaderMessage {
  //---------------------------------------------------------------------------
  // [ReaderInput] and its sub-types

  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    /**
     * Sealed, so kotlinx.serialization knows every firmware update message and records which
     * subclass was sent.
     */
    @Serializable
    sealed class FirmwareUpdateFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeFirmwareUpdateFeature : FirmwareUpdateFeatureMessage()

      @Serializable
      object RequestManifest : FirmwareUpdateFeatureMessage()

      /**
       * Header, encrypted data and block index table travel as three separate byte lists. Each
       * list is serialized element by element.
       */
      @Serializable
      data class Update(
        val header: List<Byte>,
        val encryptedData: List<Byte>,
        val blockIndexTableBytes: List<Byte>,
      ) : FirmwareUpdateFeatureMessage()

      @Serializable
      object PauseUpdates : FirmwareUpdateFeatureMessage()
    }

    @Serializable
    sealed class EventLogFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeEventLogFeature : EventLogFeatureMessage()
    }
  }
}
