// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Serializes the CleanupFeatures lifecycle object with no fields and decodes it to its singleton.
 * LifecycleCompanionSerializer lists it in the seventh position of its subclass table.
 */
internal object LifecycleCleanupFeaturesSerializer : KSerializer<Lifecycle.CleanupFeatures> by ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CleanupFeatures", Lifecycle.CleanupFeatures)
