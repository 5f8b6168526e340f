package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import javax.inject.Inject

/** Makes the [ReaderEventWorkflow] of one reader connection, with its own state logger. */
class ReaderEventWorkflowFactory @Inject constructor(
  private val loggerFactory: StateLoggerFactory
) {
  fun create(
    messenger: SingleCardreaderMessenger,
    cardreaderIdentifier: CardreaderIdentifier,
    cardreaderConnectionId: CardreaderConnectionId
  ) = ReaderEventWorkflow(
    messenger,
    loggerFactory.create("ReaderEventWorkflow", cardreaderIdentifier, cardreaderConnectionId.id)
  )
}
