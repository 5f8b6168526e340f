/*
 * Stands in for local firmware-update building by ignoring the manifest.
 */
package com.squareup.cardreaders

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.FirmwareUpdateAssets
import com.squareup.cardreader.LocalFirmwareUpdateBuilder
import com.squareup.dagger.AppScope

@ContributesBinding(AppScope::class)
object NoopLocalFirmwareUpdateBuilder : LocalFirmwareUpdateBuilder {
  override fun buildFirmwareUpdate(readerManifest: ByteArray): FirmwareUpdateAssets {
    // Every manifest gets an empty asset list with the flag set to false.
    return FirmwareUpdateAssets(emptyList(), false)
  }
}
