/*
 * Serializes the FirmwareUpdateFeatureMessage sealed type polymorphically through
 * SealedClassSerializer, whose constructor needs the InternalSerializationApi opt-in. The encoder
 * writes each message's subclass serial name as the discriminator, and the decoder uses that name
 * to pick one of four subclass serializers.
 */
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The class and serializer arrays match by index. Update uses its generated serializer(), while
 * the other three use object serializers defined in their own files.
 */
internal object FirmwareUpdateFeatureMessageCompanionSerializer : KSerializer<ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage> by SealedClassSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage", ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage::class, arrayOf(com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.InitializeFirmwareUpdateFeature::class, com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.RequestManifest::class, com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.Update::class, com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.PauseUpdates::class), arrayOf(InitializeFirmwareUpdateFeatureSerializer, RequestManifestSerializer, ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.Update.serializer(), PauseUpdatesSerializer))
