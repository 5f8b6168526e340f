/*
 * Builds the polymorphic serializer for TamperFeatureOutput, pairing OnTamperStatus and
 * OnTamperData with their generated serializers by array position.
 */
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperData
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object TamperFeatureOutputSerializerFactory : () -> KSerializer<TamperFeatureOutput> {

  /**
   * No cast is needed here because both entries come from generated serializer() functions rather
   * than the Any-typed object factories.
   */
  override fun invoke(): KSerializer<TamperFeatureOutput> {
    // The two arrays must stay equal in length and in matching order.
    return SealedClassSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput",
        TamperFeatureOutput::class,
        arrayOf(
            OnTamperStatus::class,
            OnTamperData::class,
        ),
        arrayOf(
            OnTamperStatus.serializer(),
            OnTamperData.serializer(),
        )
    )
  }

}
