/*
 * On each invoke, builds a sealed-class serializer for EventLogFeatureOutput whose only registered
 * subclass is OnEventLogReceived.
 */
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object EventLogFeatureOutputCompanionSerializerDelegate : Function0<KSerializer<Any>> {
  /**
   * Even with one subclass, values are written polymorphically with the serial name. Any other
   * subclass has no serializer here and fails unless the format's serializers module supplies one.
   */
  public final override fun invoke(): KSerializer<Any> = SealedClassSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EventLogFeatureOutput", ReaderMessage.ReaderOutput.EventLogFeatureOutput::class, arrayOf(ReaderMessage.ReaderOutput.EventLogFeatureOutput.OnEventLogReceived::class), arrayOf(ReaderMessage.ReaderOutput.EventLogFeatureOutput.OnEventLogReceived.serializer())) as KSerializer<Any>
}
