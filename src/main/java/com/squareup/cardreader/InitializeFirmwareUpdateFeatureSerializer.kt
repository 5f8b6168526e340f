// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Lets the InitializeFirmwareUpdateFeature object take part in
 * FirmwareUpdateFeatureMessageCompanionSerializer. ObjectSerializer encodes it as an empty
 * structure under its fully qualified serial name and decodes to the single existing instance.
 */
internal object InitializeFirmwareUpdateFeatureSerializer : KSerializer<FirmwareUpdateFeatureMessage.InitializeFirmwareUpdateFeature> by ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.InitializeFirmwareUpdateFeature", FirmwareUpdateFeatureMessage.InitializeFirmwareUpdateFeature)
