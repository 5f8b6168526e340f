// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Serializes the whole Lifecycle sealed hierarchy polymorphically by forwarding every KSerializer
 * call to a SealedClassSerializer. Its table flattens the nested CreateFeatures branch: it repeats
 * those six subclasses and serializers in the same order as CreateFeaturesCompanionSerializer,
 * then appends CleanupFeatures and SpeRestarted, for eight entries. Because the six share serial
 * names and serializers with that table, a CreateFeatures value written by either serializer
 * carries the same discriminator and fields. The arrays pair up by index, so a subclass added to
 * CreateFeatures must also be added here at the matching position in both arrays.
 */
internal object LifecycleCompanionSerializer : KSerializer<ReaderMessage.ReaderInput.Lifecycle> by SealedClassSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle", ReaderMessage.ReaderInput.Lifecycle::class, arrayOf(com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateBleFeatures::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateAudioFeatures::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Default::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Bran::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateRemoteFeatures::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateEcrFeatures::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CleanupFeatures::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.SpeRestarted::class), arrayOf(CreateFeaturesCreateBleFeaturesSerializer, CreateFeaturesCreateAudioFeaturesSerializer, ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Default", ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Default), CreateFeaturesCreateInternalFeaturesBranSerializer, ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateRemoteFeatures.serializer(), CreateFeaturesCreateEcrFeaturesSerializer, LifecycleCleanupFeaturesSerializer, ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.SpeRestarted", ReaderMessage.ReaderInput.Lifecycle.SpeRestarted)))
