// ObjectSerializer is internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object LifecycleErrorCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * Builds a polymorphic serializer over the two Error singletons, DuplicateCardreader and
   * NonExistantCardReader, each handled by an ObjectSerializer that writes no fields. Classes and
   * serializers pair by array position, so both arrays must list the same count in the same order.
   * Decoding reads the type key, finds the serializer whose serial name matches, and returns that
   * singleton; a key naming neither object fails.
   */
  override operator fun invoke() = SealedClassSerializer<Any>(
      serialName = "com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error",
      baseClass = Error::class as KClass<Any>,
      subclasses = arrayOf(Error.DuplicateCardreader::class, Error.NonExistantCardReader::class) as Array<KClass<out Any>>,
      subclassSerializers = arrayOf(
          ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error.DuplicateCardreader", Error.DuplicateCardreader),
          ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error.NonExistantCardReader", Error.NonExistantCardReader))
      as Array<KSerializer<out Any>>
  )
}
