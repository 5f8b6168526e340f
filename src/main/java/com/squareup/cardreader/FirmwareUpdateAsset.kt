/*
 * Wraps one firmware asset's encoded bytes in a data class that kotlinx can serialize.
 */
package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
data class FirmwareUpdateAsset(val encodedData: ByteArray)
