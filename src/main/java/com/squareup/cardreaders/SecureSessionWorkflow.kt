/*
 * Drives the card reader's secure session through a state machine whose state decides which
 * workers run on each render. Subscribing to the reader's secure-session outputs sends the
 * initialize message, and the first SecureSessionResult moves the state from WaitingForFeatureInit
 * to either FeatureInitialized or FeatureInitializationFailed. Once the feature is initialized, a
 * packet the reader wants sent to the server becomes a WaitingForServer state that runs a retrying
 * network request. A good reply is passed back to the reader, and a failure is reported to it.
 * Each render also maps the current state to a SecureSessionReadiness for the parent.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.ProcessServerMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.RetrySecureSession
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnLocalSecureSessionRevoked
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnPinRequested
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionInvalid
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionSendToServer
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionValid
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.SecureSessionResult
import com.squareup.cardreader.SecureSessionService
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.lcr.CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SUCCESS
import com.squareup.cardreaders.SecureSessionReadiness.NotReady
import com.squareup.cardreaders.SecureSessionReadiness.NotReady.Failed
import com.squareup.cardreaders.SecureSessionReadiness.Ready
import com.squareup.cardreaders.SecureSessionState.FeatureInitializationFailed
import com.squareup.cardreaders.SecureSessionState.FeatureInitialized
import com.squareup.cardreaders.SecureSessionState.FeatureInitialized.Denied
import com.squareup.cardreaders.SecureSessionState.FeatureInitialized.Invalid
import com.squareup.cardreaders.SecureSessionState.FeatureInitialized.ServerError
import com.squareup.cardreaders.SecureSessionState.FeatureInitialized.Valid
import com.squareup.cardreaders.SecureSessionState.FeatureInitialized.WaitingForServer
import com.squareup.cardreaders.SecureSessionState.WaitingForFeatureInit
import com.squareup.cardreaders.logging.CardreadersEventLogger
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.receiving.retryExponentialBackoff
import com.squareup.thread.Main
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy.BUFFER
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit.SECONDS
import timber.log.Timber

/**
 * Runs the [SecureSessionFeature] in the reader.
 */
internal class SecureSessionWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val secureSessionService: SecureSessionService,
  private val retryRequests: SecureSessionRetryRequests,
  private val logger: StateLogger,
  private val eventLogger: CardreadersEventLogger,
  @Main private val mainScheduler: Scheduler
) : StatefulWorkflow<Unit, SecureSessionState, Unit, SecureSessionReadiness>() {
  /**
   * The initialize message goes out in doAfterSubscribe so that a listener already exists when the
   * reader answers. The same instance runs in both the WaitingForFeatureInit and
   * FeatureInitialized branches, which lets the workflow runtime treat it as one continuing worker
   * across that transition.
   */
  private val secureSessionOutputWorker = messenger.responses
      .ofType(ReaderOutput.SecureSessionFeatureOutput::class.java)
      .doAfterSubscribe {
        messenger.send(SecureSessionFeatureMessage.InitializeSecureSessionFeature)
      }
      .toFlowable(BUFFER)
      .asWorker()

  // Need a second worker here to just log all of the outputs from this stream.
  private val secureSessionOutputEventLoggerWorker = messenger.responses
      .ofType(ReaderOutput.SecureSessionFeatureOutput::class.java)
      .toFlowable(BUFFER)
      .asWorker()

  /**
   * Any snapshot is ignored, and snapshotState saves nothing, so a restarted workflow always
   * begins by waiting for feature initialization again.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): SecureSessionState = SecureSessionState.WaitingForFeatureInit

  override fun snapshotState(state: SecureSessionState): Snapshot? = null

  override fun render(
    renderProps: Unit,
    renderState: SecureSessionState,
    context: RenderContext
  ): SecureSessionReadiness {
    logger.onRendered(renderState)

    // This worker runs in every state, including FeatureInitializationFailed. Every secure-session
    // output is therefore logged even when no branch acts on it, and noAction leaves the state
    // unchanged.
    context.runningWorker(secureSessionOutputEventLoggerWorker, "SecureSessionOutputEventLoggerWorker") {
      eventLogger.logSecureSessionFeatureOutputEvent(messenger.connectionId(), it)
      noAction()
    }

    when (renderState) {
      WaitingForFeatureInit -> {
        // Before initialization, only SecureSessionResult matters. A success result moves to
        // WaitingForSecureSession, any other result code is treated as a fatal initialization
        // failure, and all other outputs are dropped.
        context.runningWorker(secureSessionOutputWorker) { lcrMessage ->
          if (lcrMessage is SecureSessionResult) {
            if (lcrMessage.result == CR_SECURESESSION_FEATURE_RESULT_SUCCESS) {
              action {
                state = FeatureInitialized.WaitingForSecureSession
              }
            } else {
              action {
                state = FeatureInitializationFailed
              }
            }
          } else {
            noAction()
          }
        }
      }
      is FeatureInitialized -> {
        // The request worker lives inside the WaitingForServer state. Keying it by workerUuid ties
        // the running request to that state instance, so a later WaitingForServer with a different
        // uuid starts its own request.
        if (renderState is WaitingForServer) {
          val secureSessionRequest = renderState.secureSessionRequest
          val workerUuid = renderState.workerUuid
          context.runningWorker(secureSessionRequest, key = workerUuid) { successOrFailure ->
            when (successOrFailure) {
              is HandleSuccess -> {
                // The server's reply bytes are handed to the reader as a list. The state then
                // returns to waiting for the reader's next output, which may be another packet to
                // send or a final valid or invalid verdict.
                messenger.send(
                    ProcessServerMessage(successOrFailure.response.asList())
                )
                action {
                  state = FeatureInitialized.WaitingForSecureSession
                }
              }
              is ShowFailure -> {
                // This branch is reached only after the backoff retries in serverWorker are
                // exhausted. ServerError is still a FeatureInitialized state, so the retry worker
                // below keeps running and can restart the session.
                messenger.send(ReaderInput.SecureSessionFeatureMessage.NotifySecureSessionServerError)
                action {
                  state = ServerError
                }
              }
            }
          }
        }

        // This worker runs in every initialized state, including Denied and ServerError. A retry
        // request only sends RetrySecureSession and does not change the state; any new outcome
        // arrives through the output worker.
        context.runningWorker(retryRequests.retryRequests.asWorker()) {
          Timber.tag("SecureSessionWorkflow")
              .d("Retrying secure session")
          messenger.send(RetrySecureSession)
          noAction()
        }

        context.runningWorker(secureSessionOutputWorker) { lcrMessage ->
          when (lcrMessage) {
            is OnSecureSessionSendToServer -> {
              Timber.tag("SecureSessionWorkflow")
                  .d("secure session send to server: %s", lcrMessage)

              // The packet is copied into bytes and wrapped in a request worker. That worker does
              // not start until the next render sees the WaitingForServer state.
              action {
                state = WaitingForServer(
                    serverWorker(lcrMessage.packet.toByteArray())
                )
              }
            }
            is OnSecureSessionValid -> {
              Timber.tag("SecureSessionWorkflow")
                  .d("secure session valid: %s", lcrMessage)
              action {
                state = Valid
              }
            }
            is OnSecureSessionResult -> {
              // Only a non-success result counts as a denial. A success result is ignored here
              // because validity is signalled separately by OnSecureSessionValid.
              if (lcrMessage.result != CR_SECURESESSION_FEATURE_RESULT_SUCCESS) {
                Timber.tag("SecureSessionWorkflow")
                    .d("secure session denied: %s", lcrMessage)
                action {
                  state = Denied(lcrMessage)
                }
              } else {
                noAction()
              }
            }
            is OnSecureSessionInvalid -> {
              Timber.tag("SecureSessionWorkflow")
                  .d("secure session invalid: %s", lcrMessage)
              action {
                state = Invalid
              }
            }
            is OnPinRequested, is ReaderOutput.SecureSessionFeatureOutput.SecureSessionResult,
            is OnLocalSecureSessionRevoked, is ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionTimedOut,
            is ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionAborted -> noAction()
          }
        }
      }
      // Apart from the logging worker, nothing runs in this state, and no shown transition leaves
      // it.
      FeatureInitializationFailed -> Unit
    }

    // Invalid is reported as still waiting rather than failed, because the reader may continue the
    // session or the session may be retried. Denied is the only state whose readiness depends on
    // the stored reader result.
    return when (renderState) {
      WaitingForFeatureInit,
      FeatureInitialized.WaitingForSecureSession, is WaitingForServer, Invalid -> NotReady.WaitingForSecureSession
      Valid -> Ready
      ServerError -> Failed.ServerError
      is Denied -> renderState.result.asPublicResult()
      FeatureInitializationFailed -> Failed.FatalError
    }
  }

  /**
   * The network call is converted into a SuccessOrFailure and retried with exponential backoff on
   * the main scheduler. The workflow's handler therefore sees only the final outcome, either a
   * HandleSuccess holding the reply bytes or a ShowFailure.
   */
  private fun serverWorker(payload: ByteArray): Worker<SuccessOrFailure<ByteArray>> {
    val successSingle = secureSessionService.sendSecureSessionContents(payload)
    val backOffSingle = successSingle.successOrFailure()
        .retryExponentialBackoff(2, 2, SECONDS, mainScheduler)
    return backOffSingle.asWorker()
  }
}
