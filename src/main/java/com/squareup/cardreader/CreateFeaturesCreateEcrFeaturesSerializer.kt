// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Delegates CreateEcrFeatures serialization to an ObjectSerializer, so only an empty structure is
 * written and decoding gives back the singleton. CreateFeaturesCompanionSerializer and
 * LifecycleCompanionSerializer both reuse this instance.
 */
internal object CreateFeaturesCreateEcrFeaturesSerializer : KSerializer<CreateFeatures.CreateEcrFeatures> by ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateEcrFeatures", CreateFeatures.CreateEcrFeatures)
