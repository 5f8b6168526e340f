/*
 * Builds a CardreaderWorkflow for one reader by combining injected shared dependencies with a
 * per-reader connection and a logger tagged with the reader's identifier.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardreaderMessenger
import com.squareup.cardreaders.logging.CardreadersEventLogger
import javax.inject.Inject

internal class CardreaderWorkflowFactory @Inject constructor(
  private val readerMessenger: CardreaderMessenger,
  private val cardreaderConnectionFactory: CardreaderConnectionFactory,
  private val loggerFactory: StateLoggerFactory,
  private val lcrFactory: LcrFactory,
  private val readinessWorkflowFactory: ReaderReadinessFactory,
  private val eventWorkflowFactory: ReaderEventWorkflowFactory,
  private val coreDumpWorkflowFactory: CoreDumpWorkflowFactory,
  private val cardreadersEventLogger: CardreadersEventLogger,
) {

  /**
   * Each call creates a new connection from the identifier and init parameters, plus a new state
   * logger named CardreaderWorkflow for that identifier. The remaining factories, the messenger
   * and the event logger are passed through exactly as injected.
   */
  fun create(identifier: CardreaderIdentifier, cardreaderInitParameters: CardreaderInitParameters) =
    CardreaderWorkflow(
      cardreaderConnectionFactory.create(identifier, cardreaderInitParameters),
      lcrFactory,
      cardreaderInitParameters,
      readinessWorkflowFactory,
      loggerFactory.create("CardreaderWorkflow", identifier),
      identifier,
      readerMessenger,
      eventWorkflowFactory,
      coreDumpWorkflowFactory,
      cardreadersEventLogger,
    )

}
