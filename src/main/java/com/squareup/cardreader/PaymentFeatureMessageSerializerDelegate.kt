/*
 * Builds the sealed serializer covering every payment-feature message subtype. Ten subtypes carry
 * data and use their generated serializer() functions. The two singletons, CancelPayment and
 * CheckCardPresence, use the internal ObjectSerializer with the same names their standalone
 * delegates use. The file-level suppressions and opt-in permit these internal calls and the final
 * unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the cached sealed serializer for [PaymentFeatureMessage]. */
internal object PaymentFeatureMessageSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * The first array lists twelve classes and the second lists twelve serializers, matched by
     * position. For example, CancelPayment sits at index 4 in both, and CheckCardPresence at index
     * 7. Reordering or inserting an entry in only one array makes a subtype encode with another
     * subtype's serializer.
     */
    override fun invoke(): KSerializer<Any?> = SealedClassSerializer<PaymentFeatureMessage>(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage",
        PaymentFeatureMessage::class, arrayOf(
            PaymentFeatureMessage.InitializePaymentFeature::class,
            PaymentFeatureMessage.StartEmvPaymentInteraction::class,
            PaymentFeatureMessage.GetCardInfo::class,
            PaymentFeatureMessage.StartTmnPaymentInteraction::class,
            PaymentFeatureMessage.CancelPayment::class,
            PaymentFeatureMessage.SelectApplication::class,
            PaymentFeatureMessage.ProcessARPC::class,
            PaymentFeatureMessage.CheckCardPresence::class,
            PaymentFeatureMessage.EnableSwipePassthrough::class,
            PaymentFeatureMessage.SendReaderPowerupHint::class,
            PaymentFeatureMessage.SelectAccountType::class,
            PaymentFeatureMessage.TmnSendBytesToReader::class
        ), arrayOf(
            PaymentFeatureMessage.InitializePaymentFeature.serializer(),
            PaymentFeatureMessage.StartEmvPaymentInteraction.serializer(),
            PaymentFeatureMessage.GetCardInfo.serializer(),
            PaymentFeatureMessage.StartTmnPaymentInteraction.serializer(),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CancelPayment",
                PaymentFeatureMessage.CancelPayment
            ),
            PaymentFeatureMessage.SelectApplication.serializer(),
            PaymentFeatureMessage.ProcessARPC.serializer(),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CheckCardPresence",
                PaymentFeatureMessage.CheckCardPresence
            ),
            PaymentFeatureMessage.EnableSwipePassthrough.serializer(),
            PaymentFeatureMessage.SendReaderPowerupHint.serializer(),
            PaymentFeatureMessage.SelectAccountType.serializer(),
            PaymentFeatureMessage.TmnSendBytesToReader.serializer()
        )
    ) as KSerializer<Any?>
}
