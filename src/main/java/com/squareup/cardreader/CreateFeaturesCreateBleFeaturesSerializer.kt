// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Handles the CreateBleFeatures object by delegating to ObjectSerializer, which writes no fields
 * and yields the one existing instance. Changing the serial name string changes how encoded data
 * identifies it.
 */
internal object CreateFeaturesCreateBleFeaturesSerializer : KSerializer<CreateFeatures.CreateBleFeatures> by ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateBleFeatures", CreateFeatures.CreateBleFeatures)
