// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Delegates RequestManifest to ObjectSerializer, so the message carries no payload. Encoding
 * writes only an empty structure, and decoding returns the existing object instance instead of
 * constructing a new one.
 */
internal object RequestManifestSerializer : KSerializer<FirmwareUpdateFeatureMessage.RequestManifest> by ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.RequestManifest", FirmwareUpdateFeatureMessage.RequestManifest)
