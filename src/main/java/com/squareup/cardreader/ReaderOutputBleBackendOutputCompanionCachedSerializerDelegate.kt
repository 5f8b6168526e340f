/*
 * Builds one polymorphic serializer for the sealed BleBackendOutput type, with its four subclasses
 * listed in one array and their serializers in a second. Three of the subclasses are singletons
 * built with ObjectSerializer, and WriteToCharacteristic uses its own serializer(). The serial
 * name of each entry tells the subclasses apart when a value is written and read back.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object ReaderOutputBleBackendOutputCompanionCachedSerializerDelegate :
   Function0<KSerializer<Any>> {
 /**
  * The two arrays are paired by position. If their lengths differ, the constructor throws, and a
  * reordered pair would link a class to the wrong serializer. A new subclass must go into both
  * arrays at the same index.
  */
 override fun invoke(): KSerializer<Any> = SealedClassSerializer(
     "com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput",
     ReaderMessage.ReaderOutput.BleBackendOutput::class,
     arrayOf(ReaderMessage.ReaderOutput.BleBackendOutput.OnBleBackendInitialized::class,
         ReaderMessage.ReaderOutput.BleBackendOutput.WriteToCharacteristic::class,
         ReaderMessage.ReaderOutput.BleBackendOutput.ReadAckVector::class,
         ReaderMessage.ReaderOutput.BleBackendOutput.ReadMtu::class), arrayOf(
         ObjectSerializer(
             "com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.OnBleBackendInitialized",
             ReaderMessage.ReaderOutput.BleBackendOutput.OnBleBackendInitialized),
         ReaderMessage.ReaderOutput.BleBackendOutput.WriteToCharacteristic.serializer(),
         ObjectSerializer(
             "com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.ReadAckVector",
             ReaderMessage.ReaderOutput.BleBackendOutput.ReadAckVector),
         ObjectSerializer(
             "com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.ReadMtu",
             ReaderMessage.ReaderOutput.BleBackendOutput.ReadMtu))
 ) as KSerializer<Any>
}
