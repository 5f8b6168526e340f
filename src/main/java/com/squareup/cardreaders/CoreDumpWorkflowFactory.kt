package com.squareup.cardreaders

import com.squareup.cardreader.ReportCoredumpService
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Inject

/**
 * Makes the [CoreDumpWorkflow] of one reader connection, and its props: the upload names the
 * merchant signed in now, and waits [CORE_DUMP_DELAY_MS] after the reader is up.
 */
class CoreDumpWorkflowFactory @Inject constructor(
  private val loggerFactory: StateLoggerFactory,
  private val reportCoredumpService: ReportCoredumpService,
  private val settings: AccountStatusSettings
) {
  fun create(
    messenger: SingleCardreaderMessenger,
    cardreaderIdentifier: CardreaderIdentifier,
    cardreaderConnectionId: CardreaderConnectionId
  ) = CoreDumpWorkflow(
    messenger,
    loggerFactory.create("CoreDumpWorkflow", cardreaderIdentifier, cardreaderConnectionId.id),
    reportCoredumpService
  )

  fun props(
    cardreaderType: CardreaderType,
    serialNumber: String
  ) = CoreDumpProps(
    initialDelayMs = CORE_DUMP_DELAY_MS,
    merchantToken = settings.merchantLocationSettings.token,
    cardreaderType = cardreaderType,
    serialNumber = serialNumber
  )

  private companion object {
    const val CORE_DUMP_DELAY_MS = 5_000L
  }
}
