// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Serializes the CreateFeatures sealed hierarchy polymorphically by forwarding every KSerializer
 * call to one SealedClassSerializer, built when this object is first initialized. On encode it
 * picks the subclass serializer that matches the value's class and writes that serializer's serial
 * name as the type discriminator. On decode it reads the name and hands off to the matching
 * serializer. The class and serializer arrays pair up by position across six subclasses, so
 * adding, removing or reordering a subclass means moving its serializer in step. Default gets an
 * inline ObjectSerializer, and CreateRemoteFeatures uses its generated serializer().
 */
internal object CreateFeaturesCompanionSerializer : KSerializer<ReaderMessage.ReaderInput.Lifecycle.CreateFeatures> by SealedClassSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures", ReaderMessage.ReaderInput.Lifecycle.CreateFeatures::class, arrayOf(com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateBleFeatures::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateAudioFeatures::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Default::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Bran::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateRemoteFeatures::class, com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateEcrFeatures::class), arrayOf(CreateFeaturesCreateBleFeaturesSerializer, CreateFeaturesCreateAudioFeaturesSerializer, ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Default", ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Default), CreateFeaturesCreateInternalFeaturesBranSerializer, ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateRemoteFeatures.serializer(), CreateFeaturesCreateEcrFeaturesSerializer))
