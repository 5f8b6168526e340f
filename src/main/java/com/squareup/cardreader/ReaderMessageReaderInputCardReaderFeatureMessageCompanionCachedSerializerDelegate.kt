// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the polymorphic serializer for the sealed CardReaderFeatureMessage hierarchy of three
 * subtypes. The subclass array and the serializer array are paired by index.
 */
@OptIn(InternalSerializationApi::class)
internal object
    /**
     * Only InitializeCardReaderFeature carries data and uses its generated serializer().
     * ProcessRpcCallback and ProcessEcrCallback are objects, handled by ObjectSerializer with
     * their fully qualified names as serial names.
     */
    ReaderMessageReaderInputCardReaderFeatureMessageCompanionCachedSerializerDelegate : () -> KSerializer<Any> {
  // The serial names are what the encoded form records to pick the subtype, so renaming one breaks
  // reading data already written. The cast to KSerializer<Any> is unchecked under erasure, so a
  // value of the wrong type fails only once serialization runs.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): KSerializer<Any> =
      SealedClassSerializer<ReaderMessage.ReaderInput.CardReaderFeatureMessage>("com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage", ReaderMessage.ReaderInput.CardReaderFeatureMessage::class,
      arrayOf(
              ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeCardReaderFeature::class,
              ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessRpcCallback::class,
              ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessEcrCallback::class
            ),
      arrayOf(
              ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeCardReaderFeature.serializer(),
              ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessRpcCallback",
                  ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessRpcCallback),
              ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessEcrCallback",
                  ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessEcrCallback)
              )
    ) as KSerializer<Any>
}
