/*
 * Builds the polymorphic serializer for SecureSessionFeatureOutput by listing its seven subclasses
 * beside a serializer for each. Six use their generated serializer(). OnSecureSessionInvalid is a
 * singleton whose serializer comes from SecureSessionInvalidSerializerFactory and must be cast
 * from Any. The result encodes each value under its subclass's serial name and decodes by looking
 * that name up.
 */
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnLocalSecureSessionRevoked
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnPinRequested
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionInvalid
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionSendToServer
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionValid
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.SecureSessionResult
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object SecureSessionFeatureOutputSerializerFactory :
    () -> KSerializer<SecureSessionFeatureOutput> {

  /**
   * The Any-typed factory result needs an unchecked cast, which erasure does not verify at this
   * point.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): KSerializer<SecureSessionFeatureOutput> {
    // Both arrays must keep the same order, since the class at each index is paired with the
    // serializer at that index. For example, index 3 pairs OnSecureSessionInvalid with its object
    // serializer.
    return SealedClassSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput",
        SecureSessionFeatureOutput::class,
        arrayOf(
            SecureSessionResult::class,
            OnSecureSessionSendToServer::class,
            OnSecureSessionValid::class,
            OnSecureSessionInvalid::class,
            OnSecureSessionResult::class,
            OnLocalSecureSessionRevoked::class,
            OnPinRequested::class,
        ),
        arrayOf(
            SecureSessionResult.serializer(),
            OnSecureSessionSendToServer.serializer(),
            OnSecureSessionValid.serializer(),
            SecureSessionInvalidSerializerFactory() as KSerializer<OnSecureSessionInvalid>,
            OnSecureSessionResult.serializer(),
            OnLocalSecureSessionRevoked.serializer(),
            OnPinRequested.serializer(),
        )
    )
  }

}
