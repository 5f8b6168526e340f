package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class FirmwareUpdateFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnVersionInfo(
        val firmwareVersions: List<FirmwareAssetVersionInfo>
      ) : FirmwareUpdateFeatureOutput()

      /**
       * List<Byte> rather than ByteArray lets the generated equals and hashCode compare manifest
       * contents, not references.
       */
      @Serializable
      data class ReceivedManifest(
        val manifest: List<Byte>,
        val requiredUpdate: Boolean,
        val result: Int,
      ) : FirmwareUpdateFeatureOutput()
    }
  }
}
