// ObjectSerializer is internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the polymorphic serializer for the PaymentFeatureOutput subtypes listed below: twenty
 * classes, of which sixteen use their own companion serializer() and four singletons
 * (OnTmnWriteNotify, OnVasResponse, OnReadNdefComplete, OnWriteNdefComplete) use ObjectSerializer.
 * The ObjectSerializer serial names repeat those in the four standalone delegates for the same
 * objects, so changing one without the other would make their encoded type keys differ.
 */
internal object PaymentFeatureOutputCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * The two arrays pair by position and must stay the same length and order: OnTmnWriteNotify, for
   * example, is the sixteenth class and the sixteenth serializer, so inserting a class without its
   * serializer at the same index would make the lengths differ or shift every later pairing.
   * Encoding an OnVasResponse picks the eighteenth entry by runtime class, writes its serial name
   * as the type key and no fields; decoding that key returns the OnVasResponse singleton. A
   * subtype absent from the list cannot be encoded or decoded here.
   */
  override operator fun invoke() = SealedClassSerializer<Any>(
      serialName = "com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput",
      baseClass = PaymentFeatureOutput::class as KClass<Any>,
      subclasses = arrayOf(PaymentFeatureOutput.PaymentFeatureResult::class,
          PaymentFeatureOutput.OnCardPresenceChanged::class,
          PaymentFeatureOutput.OnCardActionRequired::class,
          PaymentFeatureOutput.OnAccountSelectionRequired::class,
          PaymentFeatureOutput.OnApplicationSelectionRequired::class,
          PaymentFeatureOutput.OnPaymentComplete::class,
          PaymentFeatureOutput.OnEmvAuthRequest::class,
          PaymentFeatureOutput.OnContactlessEmvAuthRequest::class,
          PaymentFeatureOutput.OnTmnAuthRequest::class,
          PaymentFeatureOutput.OnSwipePassthrough::class,
          PaymentFeatureOutput.OnCardholderNameReceived::class,
          PaymentFeatureOutput.OnTmnDataToTmn::class,
          PaymentFeatureOutput.OnTmnTransactionComplete::class,
          PaymentFeatureOutput.OnDisplayRequest::class,
          PaymentFeatureOutput.OnAudioRequest::class,
          PaymentFeatureOutput.OnTmnWriteNotify::class,
          PaymentFeatureOutput.OnAudioVisualRequest::class,
          PaymentFeatureOutput.OnVasResponse::class,
          PaymentFeatureOutput.OnReadNdefComplete::class,
          PaymentFeatureOutput.OnWriteNdefComplete::class) as Array<KClass<out Any>>,
      subclassSerializers = arrayOf(PaymentFeatureOutput.PaymentFeatureResult.serializer(),
          PaymentFeatureOutput.OnCardPresenceChanged.serializer(),
          PaymentFeatureOutput.OnCardActionRequired.serializer(),
          PaymentFeatureOutput.OnAccountSelectionRequired.serializer(),
          PaymentFeatureOutput.OnApplicationSelectionRequired.serializer(),
          PaymentFeatureOutput.OnPaymentComplete.serializer(),
          PaymentFeatureOutput.OnEmvAuthRequest.serializer(),
          PaymentFeatureOutput.OnContactlessEmvAuthRequest.serializer(),
          PaymentFeatureOutput.OnTmnAuthRequest.serializer(),
          PaymentFeatureOutput.OnSwipePassthrough.serializer(),
          PaymentFeatureOutput.OnCardholderNameReceived.serializer(),
          PaymentFeatureOutput.OnTmnDataToTmn.serializer(),
          PaymentFeatureOutput.OnTmnTransactionComplete.serializer(),
          PaymentFeatureOutput.OnDisplayRequest.serializer(),
          PaymentFeatureOutput.OnAudioRequest.serializer(),
          ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnWriteNotify",
              PaymentFeatureOutput.OnTmnWriteNotify),
          PaymentFeatureOutput.OnAudioVisualRequest.serializer(),
          ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnVasResponse",
              PaymentFeatureOutput.OnVasResponse),
          ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnReadNdefComplete",
              PaymentFeatureOutput.OnReadNdefComplete),
          ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnWriteNdefComplete",
              PaymentFeatureOutput.OnWriteNdefComplete)) as Array<KSerializer<out Any>>
  )
}
