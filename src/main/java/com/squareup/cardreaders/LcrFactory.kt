/*
 * Assembles an LcrFeatureWorkflow for one connected reader from injected services and
 * per-connection arguments. A single LcrReaderTypeProvider is created per call and handed to both
 * the backend workflow and the LcrInitializationWorkflow, so both read one shared instance, and
 * the same messenger goes to every child workflow. Two separate state loggers are created, each
 * tagged with a workflow name, the reader identifier and the connection id.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.server.DamagedReaderService
import javax.inject.Inject

internal class LcrFactory @Inject constructor(
  private val loggerFactory: StateLoggerFactory,
  private val readerStatusInitWorkflowFactory: ReaderStatusInitializationWorkflowFactory,
  private val tamperService: DamagedReaderService,
  @NativeLoggingEnabled private val nativeLoggingEnabled: Boolean
) {
  fun create(
    cardreaderId: CardreaderConnectionId,
    initParameters: CardreaderInitParameters,
    backendFactory: BackendFactory,
    cardreaderIdentifier: CardreaderIdentifier,
    messenger: SingleCardreaderMessenger
  ): LcrFeatureWorkflow {
    // Created fresh on each create call, so no type state is shared across connections.
    val readerTypeProvider = LcrReaderTypeProvider()

    val backendWorkflow =
      backendFactory.create(
        cardreaderMessenger = messenger,
        cardreaderId = cardreaderId,
        readerTypeProvider = readerTypeProvider,
        initParameters = initParameters
      )

    val logger = loggerFactory.create(
      "LcrFeatureWorkflow",
      cardreaderIdentifier,
      cardreaderId.id
    )

    val readerStatusInitializationWorkflow = readerStatusInitWorkflowFactory.create(
      messenger = messenger,
      cardreaderConnectionId = cardreaderId,
      cardreaderIdentifier = cardreaderIdentifier
    )

    // A second logger, distinct from the one above, so initialization steps are logged under their
    // own workflow name.
    val stateLogger = loggerFactory.create(
      workflowName = "LcrInitializationWorkflow",
      cardreaderIdentifier = cardreaderIdentifier,
      cardreaderConnectionId = cardreaderId.id
    )

    return LcrFeatureWorkflow(
      readerMessenger = messenger,
      backendWorkflow = backendWorkflow,
      initParameters = initParameters,
      logger = logger,
      lcrInitWorkflow = LcrInitializationWorkflow(
        readerMessenger = messenger,
        initParameters = initParameters,
        tamperService = tamperService,
        logger = stateLogger,
        readerTypeProvider = readerTypeProvider,
        nativeLoggingEnabled = nativeLoggingEnabled
      ),
      readerStatusInitWorkflow = readerStatusInitializationWorkflow
    )
  }
}
