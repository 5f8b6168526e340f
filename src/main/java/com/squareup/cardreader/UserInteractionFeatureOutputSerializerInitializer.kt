/*
 * Builds the kotlinx.serialization serializer for the sealed UserInteractionFeatureOutput type,
 * named by its fully qualified class name. Both subclass arrays are empty, so no subclasses are
 * registered, and each invoke returns a new instance.
 */
package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object UserInteractionFeatureOutputSerializerInitializer :
  Function0<KSerializer<ReaderMessage.ReaderOutput.UserInteractionFeatureOutput>> {
  /**
   * The opt-in is required because the SealedClassSerializer constructor is marked
   * InternalSerializationApi.
   */
  @OptIn(InternalSerializationApi::class)
  override fun invoke(): KSerializer<ReaderMessage.ReaderOutput.UserInteractionFeatureOutput> {
    return SealedClassSerializer(
      "com.squareup.cardreader.ReaderMessage.ReaderOutput.UserInteractionFeatureOutput",
      ReaderMessage.ReaderOutput.UserInteractionFeatureOutput::class, arrayOf(), arrayOf()
    )
  }
}
