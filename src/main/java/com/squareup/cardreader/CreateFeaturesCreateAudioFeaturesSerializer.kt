// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Encodes the CreateAudioFeatures singleton as an empty structure and decodes back to that same
 * instance. Its fully qualified serial name is the discriminator the sealed serializers write for
 * it.
 */
internal object CreateFeaturesCreateAudioFeaturesSerializer : KSerializer<CreateFeatures.CreateAudioFeatures> by ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateAudioFeatures", CreateFeatures.CreateAudioFeatures)
