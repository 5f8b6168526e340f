/*
 * Pairs a firmware asset enum with its version string, can be serialized with kotlinx, and prints
 * as "asset: version" using the US locale.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrFirmwareAsset
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
class FirmwareAssetVersionInfo private constructor(val firmwareAsset: CrFirmwareAsset, val version: String) {

    /**
     * Public constructor: it maps the raw index to CrFirmwareAsset through swigToEnum before
     * storing it.
     */
    constructor(firmwareAssetIndex: Int, version: String) :
            this(CrFirmwareAsset.swigToEnum(firmwareAssetIndex), version)

    override fun toString(): String {
        return String.format(Locale.US, "%s: %s", firmwareAsset, version)
    }
}
