// ObjectSerializer is internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object LifecycleCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * Builds a polymorphic serializer over three Lifecycle singletons: the two Error objects and
   * CreatedFeatures. The subclasses and subclassSerializers arrays are paired by position, so
   * their lengths and order must match, and adding a subclass means adding to both at the same
   * index. Each value is written with its serializer's serial name as the type key, so these names
   * must stay distinct and match the standalone delegates for the same objects. A Lifecycle value
   * whose class is not listed here cannot be encoded.
   */
  override operator fun invoke() = SealedClassSerializer<Any>(
      serialName = "com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle",
      baseClass = Lifecycle::class as KClass<Any>,
      subclasses = arrayOf(Error.DuplicateCardreader::class, Error.NonExistantCardReader::class, Lifecycle.CreatedFeatures::class) as Array<KClass<out Any>>,
      subclassSerializers = arrayOf(
          ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error.DuplicateCardreader", Error.DuplicateCardreader),
          ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error.NonExistantCardReader", Error.NonExistantCardReader),
          ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.CreatedFeatures", Lifecycle.CreatedFeatures))
      as Array<KSerializer<out Any>>
  )
}
