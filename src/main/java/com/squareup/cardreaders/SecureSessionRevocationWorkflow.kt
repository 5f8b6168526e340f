/*
 * Tracks whether the reader's local secure session has been revoked. While NotRevoked, it sends
 * the revocation feature initialization as a side effect, asks for the revoked status after
 * subscribing to responses, and passes each OnLocalSecureSessionRevoked message to
 * onRevokedAction, reporting Ready in the meantime. In the Revoked state, the readiness stored in
 * that state is returned as is.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

class SecureSessionRevocationWorkflow @Inject constructor(
  private val readerMessenger: SingleCardreaderMessenger,
  private val logger: StateLogger
) : StatefulWorkflow<Unit,
    SecureSessionRevocationWorkflowState,
    Unit,
    SecureSessionReadiness>() {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): SecureSessionRevocationWorkflowState = SecureSessionRevocationWorkflowState.NotRevoked

  override fun render(
    renderProps: Unit,
    renderState: SecureSessionRevocationWorkflowState,
    context: RenderContext
  ): SecureSessionReadiness {
    logger.onRendered(renderState)
    return when (renderState) {
      SecureSessionRevocationWorkflowState.NotRevoked -> {
        // The side effect is keyed by its name, so it starts when NotRevoked is first rendered and
        // is not restarted on later renders of that state.
        context.runningSideEffect("InitializeSecureSessionFeatureV2") {
          readerMessenger
              .send(ReaderMessage.ReaderInput.LocalSecureSessionFeature.InitializeSecureSessionRevocationFeature)
        }
        // Because the status check is sent after subscription, the reply cannot be missed. Only
        // revocation messages pass the filter; all other responses are dropped.
        context.runningWorker(
            readerMessenger.responses
                .doAfterSubscribe {
                  readerMessenger.send(
                      ReaderMessage.ReaderInput.LocalSecureSessionFeature.CheckLocalSecureSessionRevokedStatus
                  )
                }
                .toFlowable(BackpressureStrategy.BUFFER)
                .ofType(ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnLocalSecureSessionRevoked::class.java)
                .asFlow()
                .asWorker(),
        ) {
          action {
            onRevokedAction(it)()
          }
        }
        // Ready is reported even before any status reply arrives.
        SecureSessionReadiness.Ready
      }
      is SecureSessionRevocationWorkflowState.Revoked -> {
        renderState.result
      }
    }
  }

  override fun snapshotState(
    state: SecureSessionRevocationWorkflowState
  ): Snapshot? = null
}
