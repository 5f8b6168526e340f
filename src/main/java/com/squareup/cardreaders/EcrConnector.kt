/*
 * Tracks whether an ECR card reader connection is available by watching the NFC state together
 * with an ECR-enabled flag. It starts in WaitingForConnection, and each state runs a worker over
 * the same combined stream. When the flag is true and NFC is On, it outputs Connected with the
 * backend factory and moves to Connected. From Connected, a false flag or NFC Off or TurningOff
 * outputs Disconnected.Idle and returns to waiting.
 */
package com.squareup.cardreaders

import com.squareup.nfcutils.NfcState
import com.squareup.nfcutils.NfcStateStream
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class EcrConnector constructor(
  private val ecrBackendWorkflowFactory: EcrBackendWorkflowFactory,
  private val stateLogger: StateLogger,
  nfcStateStream: NfcStateStream,
  cardreaderInitParameters: CardreaderInitParameters
) : StatefulWorkflow<
  CardreaderConnectionId,
  EcrConnector.EcrConnectorState,
  CardreaderConnectionStatus,
  Unit>(
  ),
  CardreaderConnector {

  /**
   * combineLatest emits nothing until both sources have emitted once, then re-emits the pair
   * whenever either changes; a null ecrEnabled parameter is treated as permanently enabled.
   */
  private val nfcStreamAndEcrFlagWorker = Observable.combineLatest<
    NfcState,
    Boolean,
    NfcStateAndEcrFlag>(
      nfcStateStream.nfcStateChanged(),
      cardreaderInitParameters.ecrEnabled?.asObservable() ?: Observable.just(true),
      BiFunction { t1, t2 -> NfcStateAndEcrFlag(t1, t2) }
    )

  override fun initialState(
    props: CardreaderConnectionId,
    snapshot: Snapshot?
  ): EcrConnectorState = EcrConnectorState.WaitingForConnection

  override fun render(
    renderProps: CardreaderConnectionId,
    renderState: EcrConnectorState,
    context: RenderContext
  ) {
    stateLogger.onRendered(renderState)
    when (renderState) {
      EcrConnectorState.WaitingForConnection -> context.run {
        // The two states use different keys, so each state change starts a new subscription
        // instead of reusing the previous state's worker. Example: NFC TurningOn with the flag
        // true gives no action, so the state stays waiting.
        runningWorker(nfcStreamAndEcrFlagWorker.asWorker(), "waitingforconnection") { (nfcState, ecrEnabled) ->
          if (ecrEnabled && nfcState == NfcState.On) {
            action {
              setOutput(
                  CardreaderConnectionStatus.Connected(
                      CardreaderConnectionStatus.EMPTY_COMMS_VERSION,
                      ecrBackendWorkflowFactory
                  )
              )
              state = EcrConnectorState.Connected
            }
          } else {
            WorkflowAction.noAction()
          }
        }
      }
      EcrConnectorState.Connected -> context.run {
        // Only Off or TurningOff counts as NFC loss, so TurningOn or On with the flag true keeps
        // the connection.
        runningWorker(nfcStreamAndEcrFlagWorker.asWorker(), "waitingfordisconnect") { (nfcState, ecrEnabled) ->
          if (!ecrEnabled ||
            (nfcState == NfcState.Off || nfcState == NfcState.TurningOff)) {
            action {
              setOutput(CardreaderConnectionStatus.Disconnected.Idle())
              state = EcrConnectorState.WaitingForConnection
            }
          } else {
            WorkflowAction.noAction()
          }
        }
      }
    }
  }

  /**
   * With no snapshot, a restore goes through initialState, so it always begins again from
   * WaitingForConnection.
   */
  override fun snapshotState(state: EcrConnectorState): Snapshot? = null

  sealed class EcrConnectorState {
    object WaitingForConnection : EcrConnectorState()
    object Connected : EcrConnectorState()
  }

  private data class NfcStateAndEcrFlag(val nfcState: NfcState, val isEcrEnabled: Boolean)
}
