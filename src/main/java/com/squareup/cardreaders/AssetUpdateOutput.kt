package com.squareup.cardreaders

import com.squareup.protos.client.tarkin.Asset

/**
 * Success and error both carry remainingAssets, so a caller can tell which assets were not yet
 * applied.
 */
internal sealed class AssetUpdateOutput {
  /**
   * A firmware asset has been updated. [remainingAssets] holds the assets that still follow it.
   */
  data class AssetUpdateSuccess(
    val requiresReboot: Boolean,
    val remainingAssets: List<Asset>
  ) : AssetUpdateOutput()

  /** A particular asset has failed to update. */
  data class AssetUpdateError(
    val reason: String,
    val remainingAssets: List<Asset>
  ) : AssetUpdateOutput()

  /** Firmware assets were fully updated. */
  object AssetUpdateFinished : AssetUpdateOutput()
}
