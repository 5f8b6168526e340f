/*
 * Builds, on each invoke, a sealed-class serializer for FirmwareUpdateFeatureOutput over six
 * subclasses. Each subclass is paired by position with its own generated serializer(). No
 * ObjectSerializer appears, so the file needs only the opt-in for SealedClassSerializer and no
 * internal-access suppression.
 */
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object FirmwareUpdateFeatureOutputCompanionSerializerDelegate : Function0<KSerializer<Any>> {
  /**
   * Index pairing is the rule here: UpdateProgress is third in both arrays. Inserting a class into
   * one array alone would make encoding pick another type's serializer, and unequal lengths are
   * rejected at construction.
   */
  public final override fun invoke(): KSerializer<Any> = SealedClassSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput", ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput::class, arrayOf(ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.OnVersionInfo::class, ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.ReceivedManifest::class, ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.UpdateProgress::class, ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.UpdateComplete::class, ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.OnFirmwareUpdateTmsCountryChanges::class, ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.FirmwareUpdateResult::class), arrayOf(ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.OnVersionInfo.serializer(), ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.ReceivedManifest.serializer(), ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.UpdateProgress.serializer(), ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.UpdateComplete.serializer(), ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.OnFirmwareUpdateTmsCountryChanges.serializer(), ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.FirmwareUpdateResult.serializer())) as KSerializer<Any>
}
