/*
 * Builds a FirmwareUpdateWorkflow for one reader connection from its messenger, connection id and
 * the comms version already acquired from that reader.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SingleCardreaderMessenger

interface FirmwareUpdateWorkflowFactory {
  fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    commsVersion: ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired,
  ): FirmwareUpdateWorkflow
}
