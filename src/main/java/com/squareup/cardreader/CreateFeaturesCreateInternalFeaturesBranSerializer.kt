// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Serializes the nested CreateInternalFeatures.Bran object with ObjectSerializer, so it carries no
 * data and decodes to the same instance. Its serial name spells out the full nesting path and is
 * shared by both sealed serializers.
 */
internal object CreateFeaturesCreateInternalFeaturesBranSerializer : KSerializer<CreateFeatures.CreateInternalFeatures.Bran> by ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Bran", CreateFeatures.CreateInternalFeatures.Bran)
