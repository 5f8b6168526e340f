package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /** Messages sent as input to the reader. */
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    /** Inputs pertaining to lifecycle management of a reader instance. */
    @Serializable
    sealed class Lifecycle : ReaderInput() {
      @Serializable
      sealed class CreateFeatures : Lifecycle() {
        /** Creates the BLE features. */
        @Serializable
        object CreateBleFeatures : CreateFeatures()

        /** Creates the audio features. */
        @Serializable
        object CreateAudioFeatures : CreateFeatures()

        /** Creates the internal features. */
        @Serializable
        sealed class CreateInternalFeatures : CreateFeatures() {
          /** Creates the default implementations for internal features. */
          @Serializable
          object Default : CreateInternalFeatures()

          /** Creates the Bran implementations for internal features. */
          @Serializable
          object Bran : CreateInternalFeatures()
        }

        /** Wraps another [CreateFeatures] to be created on the remote side. */
        @Serializable
        data class CreateRemoteFeatures(
          val createFeaturesOnRemote: CreateFeatures,
        ) : CreateFeatures()

        /** Creates the ECR features. */
        @Serializable
        object CreateEcrFeatures : CreateFeatures()
      }

    }
  }
}
