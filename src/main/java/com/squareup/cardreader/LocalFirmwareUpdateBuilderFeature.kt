/*
 * Takes the manifest carried in a RequestFirmwareUpdateAssets message and has the builder turn it
 * into firmware assets synchronously. The assets are posted to POS, while the caller only gets an
 * acknowledgement.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalFirmwareUpdateBuilderMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalFirmwareUpdateBuilderMessage.RequestFirmwareUpdateAssets
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.LocalFirmwareUpdateBuilderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.LocalFirmwareUpdateBuilderOutput.FirmwareUpdateAssetsReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success

/**
 * Builds a reader's firmware update on the device: the assets that [localFirmwareUpdateBuilder]
 * builds from the reader's manifest go to POS.
 */
internal class LocalFirmwareUpdateBuilderFeature(
  private val posSender: SendsToPos<LocalFirmwareUpdateBuilderOutput>,
  private val localFirmwareUpdateBuilder: LocalFirmwareUpdateBuilder,
) : ReaderMessageHandler<LocalFirmwareUpdateBuilderMessage, Unit, ReaderOutput> {

  override fun handleMessage(
    message: LocalFirmwareUpdateBuilderMessage,
    context: Unit,
  ): ReaderOutput {
    // The build runs inside handleMessage, so the caller waits for it, and an exception thrown by
    // the builder reaches the caller rather than POS.
    when (message) {
      is RequestFirmwareUpdateAssets -> posSender.sendResponseToPos(
        FirmwareUpdateAssetsReceived(
          localFirmwareUpdateBuilder.buildFirmwareUpdate(message.speManifest)
        )
      )
    }
    // Success carries only the message; the built assets travel to POS alone.
    return Success(message)
  }
}
