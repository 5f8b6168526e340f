/*
 * Builds a polymorphic serializer for LocalFirmwareUpdateBuilderOutput that knows exactly one
 * subclass, FirmwareUpdateAssetsReceived, encoded through that class's own companion serializer().
 * The value's runtime class selects the serializer, and its serial name is written as the type
 * key.
 */
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.LocalFirmwareUpdateBuilderOutput
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object LocalFirmwareUpdateBuilderOutputCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * Any other subclass of the base type has no entry here and cannot be encoded.
   */
  override operator fun invoke() = SealedClassSerializer<Any>(
      serialName = "com.squareup.cardreader.ReaderMessage.ReaderOutput.LocalFirmwareUpdateBuilderOutput",
      baseClass = LocalFirmwareUpdateBuilderOutput::class as KClass<Any>,
      subclasses = arrayOf(LocalFirmwareUpdateBuilderOutput.FirmwareUpdateAssetsReceived::class) as Array<KClass<out Any>>,
      subclassSerializers = arrayOf(LocalFirmwareUpdateBuilderOutput.FirmwareUpdateAssetsReceived.serializer()) as Array<KSerializer<out Any>>
  )
}
