/*
 * Runs a sequential firmware update in which each asset is sent to the reader only after the
 * previous one reports completion. Each completion becomes a success output carrying the assets
 * still to send, and a finished output follows the last asset. A failed result stops the chain and
 * is reported as an error output that still includes the failed asset.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.Update
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.UpdateComplete
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult.CRS_FWUP_RESULT_SUCCESS
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateError
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateFinished
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateSuccess
import com.squareup.protos.client.tarkin.Asset
import com.squareup.protos.client.tarkin.AssetEncodedBlockIndexTable
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import org.reactivestreams.Publisher

/** Sends firmware assets to the reader one at a time, in order. */
internal class AssetUpdateWorker(
  val assets: List<Asset>,
  private val messenger: SingleCardreaderMessenger
) : PublisherWorker<AssetUpdateOutput>() {
  /**
   * Any two asset update workers count as the same work, whatever their asset lists, so a new list
   * does not replace a running update.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker is AssetUpdateWorker

  override fun runPublisher(): Publisher<out AssetUpdateOutput> {
    return Flowable.fromIterable(assets.withIndex())
        .concatMap { (assetIndex: Int, asset: Asset) ->
          updateFirmwareWithAsset(assetIndex, asset)
        }
        .concatWith(Single.just(AssetUpdateFinished))
        .onErrorReturn {
          // Only the worker's own exception becomes an error output. Any other error is rethrown
          // and fails the stream.
          when (it) {
            is AssetUpdateException -> {
              AssetUpdateError(it.message.orEmpty(), it.remainingAssets)
            }
            else -> throw it
          }
        }
  }

  private fun updateFirmwareWithAsset(
    assetIndex: Int,
    asset: Asset
  ): Flowable<out AssetUpdateOutput> {
    val update = Update(
        asset.header.toByteArray().asList(),
        asset.encrypted_data.toByteArray().asList(),
        if (asset.block_index_table == null) emptyList()
        else AssetEncodedBlockIndexTable.ADAPTER.encode(asset.block_index_table)
            .asList()
    )
    // The update is sent only after the subscription to responses is in place, so an early
    // UpdateComplete is not missed. The take(1) call ends this asset at its first completion,
    // which lets concatMap move on.
    return messenger.responses
        .doAfterSubscribe { messenger.send(update) }
        .toFlowable(BackpressureStrategy.BUFFER)
        .ofType(UpdateComplete::class.java)
        .map { complete ->
          val status = CrsFirmwareUpdateResult.swigToEnum(complete.result)
          if (status != CRS_FWUP_RESULT_SUCCESS) {
            // The failed asset stays in the remaining list.
            throw AssetUpdateException(status.toString(), assets.slice(assetIndex until assets.size))
          }
          // For example, with three assets, a success at index 0 lists assets 1 and 2 as
          // remaining.
          AssetUpdateSuccess(asset.requires_reboot != Asset.Reboot.NO, assets.slice(assetIndex + 1 until assets.size))
        }
        .take(1)
  }

  private class AssetUpdateException(reason: String, val remainingAssets: List<Asset>) :
    IllegalStateException(reason)
}
