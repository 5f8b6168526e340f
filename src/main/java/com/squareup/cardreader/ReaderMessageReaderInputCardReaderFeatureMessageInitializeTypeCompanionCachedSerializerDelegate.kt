// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the polymorphic serializer for the sealed InitializeType hierarchy nested in
 * CardReaderFeatureMessage. The subclass and serializer arrays are paired by index: Rpc at 0,
 * Standard at 1 and Ecr at 2.
 */
@OptIn(InternalSerializationApi::class)
internal object
    /**
     * Rpc and Standard are objects, serialized through ObjectSerializer. Decoding them returns
     * their singletons, and encoding writes an empty structure. Ecr uses its generated
     * serializer(), so it can carry fields.
     */
    ReaderMessageReaderInputCardReaderFeatureMessageInitializeTypeCompanionCachedSerializerDelegate : () -> KSerializer<Any> {
  // Reordering one array without the other pairs a class with the wrong serializer. A length
  // mismatch fails at construction. The cast to KSerializer<Any> is unchecked because of erasure.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): KSerializer<Any> =
      SealedClassSerializer<ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType>("com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType", ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType::class,
      arrayOf(
              ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Rpc::class,
              ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Standard::class,
              ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Ecr::class
            ),
      arrayOf(
              ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Rpc",
                  ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Rpc),
              ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Standard",
                  ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Standard),
              ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Ecr.serializer()
              )
    ) as KSerializer<Any>
}
