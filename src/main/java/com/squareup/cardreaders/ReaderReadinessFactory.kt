/*
 * Builds one ReaderReadinessWorkflow per reader connection by assembling four child workflows that
 * all share the messenger passed to create. The factory holds the injected secure session service,
 * retry requests, event logger and main scheduler, and hands them to every SecureSessionWorkflow
 * it builds. Each child and the parent get their own state logger, tagged with the workflow name,
 * the reader identifier and the connection id.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SecureSessionService
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.logging.CardreadersEventLogger
import com.squareup.thread.Main
import io.reactivex.Scheduler
import javax.inject.Inject

class ReaderReadinessFactory @Inject constructor(
  private val firmwareUpdateWorkflowFactory: FirmwareUpdateWorkflowFactory,
  private val secureSessionService: SecureSessionService,
  private val secureSessionRetryRequests: SecureSessionRetryRequests,
  private val loggerFactory: StateLoggerFactory,
  private val eventLogger: CardreadersEventLogger,
  @Main private val mainScheduler: Scheduler,
) {

  /**
   * Nothing is cached, so each call returns fresh child workflow instances, even for the same
   * connection.
   */
  fun create(
    messenger: SingleCardreaderMessenger,
    cardreaderFeatures: CardreaderFeatures,
    commsVersion: ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired,
    cardreaderConnectionId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier,
    initialDipState: Boolean,
  ): ReaderReadinessWorkflow {
    val firmwareUpdateWorkflow = firmwareUpdateWorkflowFactory.create(
      messenger,
      cardreaderConnectionId,
      commsVersion
    )
    val secureSessionWorkflow = SecureSessionWorkflow(
      messenger,
      secureSessionService,
      secureSessionRetryRequests,
      loggerFactory.create("SecureSessionWorkflow", cardreaderIdentifier, cardreaderConnectionId.id),
      eventLogger,
      mainScheduler
    )
    // initialDipState seeds the stale dip check. This logger and the revocation logger pass an
    // extra false argument that the other two logger calls leave out.
    val staleDipWorkflow = StaleDipWorkflow(
      messenger,
      initialDipState,
      loggerFactory.create("StaleDipWorkflow", cardreaderIdentifier, cardreaderConnectionId.id, false)
    )
    val secureSessionRevocationWorkflow = SecureSessionRevocationWorkflow(
      messenger,
      loggerFactory.create("SecureSessionRevocationWorkflow", cardreaderIdentifier, cardreaderConnectionId.id, false)
    )

    return ReaderReadinessWorkflow(
      firmwareUpdateWorkflow = firmwareUpdateWorkflow,
      secureSessionWorkflow = secureSessionWorkflow,
      secureSessionRevocationWorkflow = secureSessionRevocationWorkflow,
      staleDipWorkflow = staleDipWorkflow,
      features = cardreaderFeatures,
      logger = loggerFactory.create("ReaderReadinessWorkflow", cardreaderIdentifier, cardreaderConnectionId.id)
    )
  }
}
