package com.squareup.cardreader

/** Builds a reader's firmware update on the device, from the manifest the reader sent. */
interface LocalFirmwareUpdateBuilder {
  fun buildFirmwareUpdate(readerManifest: ByteArray): FirmwareUpdateAssets
}
