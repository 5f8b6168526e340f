// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.InitializeSecureSessionFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.NotifySecureSessionServerError
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.OnPinBypass
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.OnPinDigitEntered
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.PinPadReset
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.ProcessServerMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.RetrySecureSession
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.SubmitPinBlock
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the polymorphic serializer for the sealed SecureSessionFeatureMessage hierarchy and
 * registers its eight subclasses. A value of the parent type is written with the subclass's serial
 * name as a type label, and that label chooses the subclass when the value is read back.
 */
@OptIn(InternalSerializationApi::class)
internal object ReaderMessageReaderInputSecureSessionFeatureMessageCompanionCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // The two arrays are matched by position, so the class at index i is served by the serializer
    // at index i. For example, index 2 pairs ProcessServerMessage::class with
    // ProcessServerMessage.serializer(), and index 5 pairs OnPinDigitEntered::class with its own
    // serializer(); the other six are objects handled by ObjectSerializer. SealedClassSerializer
    // rejects arrays of different lengths. Each ObjectSerializer serial name here equals the
    // string in the matching standalone delegate, so both paths label a value the same way.
    // Serializing a subclass missing from this list throws a SerializationException.
    override fun invoke(): KSerializer<Any> =
    SealedClassSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput" +
            ".SecureSessionFeatureMessage",
            SecureSessionFeatureMessage::class, arrayOf(InitializeSecureSessionFeature::class, RetrySecureSession::class,
            ProcessServerMessage::class,
            NotifySecureSessionServerError::class, PinPadReset::class,
            OnPinDigitEntered::class,
            SubmitPinBlock::class, OnPinBypass::class),
            arrayOf(ObjectSerializer(
                    "com.squareup.cardreader.ReaderMessage.ReaderInput" +
                            ".SecureSessionFeatureMessage.InitializeSecureSessionFeature",
                    InitializeSecureSessionFeature),
                    ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput" +
                            ".SecureSessionFeatureMessage.RetrySecureSession",
                            RetrySecureSession), ProcessServerMessage.serializer(),
                    ObjectSerializer(
                            "com.squareup.cardreader.ReaderMessage.ReaderInput" +
                                    ".SecureSessionFeatureMessage.NotifySecureSessionServerError",
                            NotifySecureSessionServerError), ObjectSerializer
            ("com.squareup.cardreader.ReaderMessage.ReaderInput" +
                    ".SecureSessionFeatureMessage.PinPadReset",
            PinPadReset), OnPinDigitEntered.serializer(), ObjectSerializer
            ("com.squareup.cardreader.ReaderMessage.ReaderInput" +
                    ".SecureSessionFeatureMessage.SubmitPinBlock",
            SubmitPinBlock), ObjectSerializer
            ("com.squareup.cardreader.ReaderMessage.ReaderInput" +
                    ".SecureSessionFeatureMessage.OnPinBypass", OnPinBypass)
            ))
                as KSerializer<Any>
}
