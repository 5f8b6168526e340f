// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Serializes the PauseUpdates firmware message object as an empty structure and decodes back to
 * the singleton. The firmware sealed serializer writes its fully qualified serial name as the
 * discriminator.
 */
internal object PauseUpdatesSerializer : KSerializer<FirmwareUpdateFeatureMessage.PauseUpdates> by ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.PauseUpdates", FirmwareUpdateFeatureMessage.PauseUpdates)
