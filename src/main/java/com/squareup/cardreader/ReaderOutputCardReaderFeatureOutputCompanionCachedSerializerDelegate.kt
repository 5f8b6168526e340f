/*
 * Builds one polymorphic serializer for the sealed CardReaderFeatureOutput type, which opts in to
 * the library's internal serialization API. It covers eight subclasses. Four of them are
 * singletons wrapped in ObjectSerializer: OnCardReaderFeatureInitialized, OnReaderError,
 * OnRpcCallbackRecvd and OnEcrCallbackRecvd. The other four are OnFailed, OnReaderReady,
 * OnCommsVersionAcquired and OnReportError, and each uses its own serializer(). The subclass
 * serial names distinguish the variants, so a written value can be decoded back into the right
 * subclass.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object ReaderOutputCardReaderFeatureOutputCompanionCachedSerializerDelegate :
   Function0<KSerializer<Any>> {
 /**
  * The class array and the serializer array must match one for one. For example, the second class,
  * OnFailed, pairs with the second serializer, OnFailed.serializer(). If the lengths differ, the
  * constructor throws. If the order differs, a class gets linked to the wrong serializer. Any new
  * variant has to be added to both arrays at the same index. The string given to each
  * ObjectSerializer becomes that variant's serial name.
  */
 override fun invoke(): KSerializer<Any> = SealedClassSerializer(
     "com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput",
     ReaderMessage.ReaderOutput.CardReaderFeatureOutput::class,
     arrayOf(ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCardReaderFeatureInitialized::class,
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnFailed::class,
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderError::class,
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderReady::class,
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired::class,
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReportError::class,
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnRpcCallbackRecvd::class,
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnEcrCallbackRecvd::class), arrayOf(
         ObjectSerializer(
             "com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCardReaderFeatureInitialized",
             ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCardReaderFeatureInitialized),
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnFailed.serializer(),
         ObjectSerializer(
             "com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderError",
             ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderError),
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderReady.serializer(),
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired.serializer(),
         ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReportError.serializer(),
         ObjectSerializer(
             "com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnRpcCallbackRecvd",
             ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnRpcCallbackRecvd),
         ObjectSerializer(
             "com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnEcrCallbackRecvd",
             ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnEcrCallbackRecvd))
 ) as KSerializer<Any>
}
