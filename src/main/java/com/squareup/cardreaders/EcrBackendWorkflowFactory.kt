/*
 * Builds the embedded reader's backend: an EcrBackendWorkflow holding an NFC link workflow from
 * the generated factory, bound to the same messenger and logged under the connection's reader
 * identifier and id.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.wavpool.swipe.ReaderTypeProvider
import javax.inject.Inject

/** Creates the [EcrBackendWorkflow] of the device's embedded (NFC) reader. */
class EcrBackendWorkflowFactory @Inject constructor(
  private val ecrNfcCommWorkflowFactory: EcrNfcCommWorkflow_Factory,
  private val loggerFactory: StateLoggerFactory
) : BackendFactory {

  /**
   * The NFC link shares the backend's messenger, so the ECR outputs it watches and the messages it
   * sends use this one reader connection.
   */
  override fun create(
    cardreaderMessenger: SingleCardreaderMessenger,
    cardreaderId: CardreaderConnectionId,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters
  ): BackendWorkflow = EcrBackendWorkflow(
      cardreaderMessenger,
      ecrNfcCommWorkflowFactory.get(
          cardreaderMessenger,
          loggerFactory.create("EcrNfcCommWorkflow", cardreaderId.cardreaderIdentifier, cardreaderId.id)
      )
  )
}
