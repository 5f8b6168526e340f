/*
 * Builds one firmware update workflow per reader connection. The app-scoped service, protocol
 * constants, logger factory and features are injected once, while each create call supplies that
 * reader's messenger, connection id and comms version result. Anvil binds this class as the
 * FirmwareUpdateWorkflowFactory in the app scope.
 */
package com.squareup.cardreaders

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.CardReaderConstants
import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.dipper.FirmwareUpdateService
import com.squareup.dagger.AppScope
import com.squareup.settings.server.Features
import javax.inject.Inject

@ContributesBinding(AppScope::class)
internal class RealFirmwareUpdateWorkflowFactory @Inject constructor(
  private val firmwareUpdateService: FirmwareUpdateService,
  private val cardReaderConstants: CardReaderConstants,
  private val loggerFactory: StateLoggerFactory,
  private val features: Features
) : FirmwareUpdateWorkflowFactory {

  override fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    commsVersion: ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired
  ): FirmwareUpdateWorkflow {
    return RealFirmwareUpdateWorkflow(
        messenger = readerMessenger,
        firmwareUpdateService = firmwareUpdateService,
        commsVersion = commsVersion,
        cardreaderConstants = cardReaderConstants,
        features = features,
        logger = loggerFactory.create(
            workflowName = "FirmwareUpdateWorkflow",
            cardreaderIdentifier = cardreaderConnectionId.cardreaderIdentifier,
            cardreaderConnectionId = cardreaderConnectionId.id,
            useClassName = false))
  }
}
