// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the polymorphic serializer for the sealed EcrFeatureOutput hierarchy over seven leaf
 * types. The two PlayTone variants are registered directly, not through PlayTone.
 */
internal object EcrFeatureOutputCompanionSerializerDelegate : Function0<KSerializer<Any>> {
  /**
   * Classes and serializers are matched by index. Cancel is second in both arrays, so encoding
   * Cancel writes its full serial name as the type discriminator with no fields, and decoding that
   * name yields the Cancel singleton. Only SendCommandApdu uses a generated serializer(); the six
   * objects use ObjectSerializer with explicit names that must equal those in the standalone
   * delegates, such as the Cancel one. A new subclass goes into both arrays at the same position,
   * since unequal lengths are rejected.
   */
  public final override fun invoke(): KSerializer<Any> = SealedClassSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput", ReaderMessage.ReaderOutput.EcrFeatureOutput::class, arrayOf(ReaderMessage.ReaderOutput.EcrFeatureOutput.DetectCard::class, ReaderMessage.ReaderOutput.EcrFeatureOutput.Cancel::class, ReaderMessage.ReaderOutput.EcrFeatureOutput.DeactivateCard::class, ReaderMessage.ReaderOutput.EcrFeatureOutput.RemoveCard::class, ReaderMessage.ReaderOutput.EcrFeatureOutput.SendCommandApdu::class, ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlaySuccessTone::class, ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlayFailureTone::class), arrayOf(ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.DetectCard", ReaderMessage.ReaderOutput.EcrFeatureOutput.DetectCard), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.Cancel", ReaderMessage.ReaderOutput.EcrFeatureOutput.Cancel), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.DeactivateCard", ReaderMessage.ReaderOutput.EcrFeatureOutput.DeactivateCard), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.RemoveCard", ReaderMessage.ReaderOutput.EcrFeatureOutput.RemoveCard), ReaderMessage.ReaderOutput.EcrFeatureOutput.SendCommandApdu.serializer(), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlaySuccessTone", ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlaySuccessTone), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlayFailureTone", ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlayFailureTone))) as KSerializer<Any>
}
