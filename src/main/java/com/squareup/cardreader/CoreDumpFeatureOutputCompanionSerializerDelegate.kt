// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the polymorphic serializer for the sealed CoreDumpFeatureOutput hierarchy over five
 * subclasses, creating a fresh instance on every invoke rather than caching one.
 */
internal object CoreDumpFeatureOutputCompanionSerializerDelegate : Function0<KSerializer<Any>> {
  /**
   * The class and serializer arrays are paired by index, so OnCoreDumpErased, fifth in both, is
   * encoded by the ObjectSerializer in fifth place. Unequal array lengths are rejected at
   * construction. The other four entries use their generated serializer(); the object needs
   * ObjectSerializer, which decodes back to the same singleton.
   */
  public final override fun invoke(): KSerializer<Any> = SealedClassSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput", ReaderMessage.ReaderOutput.CoreDumpFeatureOutput::class, arrayOf(ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpTriggered::class, ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpInfo::class, ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpReceived::class, ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpProgress::class, ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpErased::class), arrayOf(ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpTriggered.serializer(), ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpInfo.serializer(), ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpReceived.serializer(), ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpProgress.serializer(), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpErased", ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpErased))) as KSerializer<Any>
}
