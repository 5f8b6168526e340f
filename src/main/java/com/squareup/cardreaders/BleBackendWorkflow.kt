package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.InitializeBleBackend
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.OnAckVectorReceived
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.OnDataReceived
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.OnMtuReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.OnBleBackendInitialized
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.ble.StateMachineV2
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import timber.log.Timber

/**
 * Initializes the BLE backend and then routes messages between the backend and the BLE
 * state machine.
 */
internal class BleBackendWorkflow(
  private val readerMessenger: SingleCardreaderMessenger,
  private val stateMachine: StateMachineV2,
  /** A list of comms versions the device supports. */
  private val commsVersion: List<Byte>,
  private val logger: StateLogger
) : StatefulWorkflow<Unit, BleBackendState, BackendOutput, Unit>(),
  BackendWorkflow {
  override fun featureCreationMessage(): ReaderMessage.ReaderInput.Lifecycle.CreateFeatures =
    ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateBleFeatures

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): BleBackendState = BleBackendState.Initializing

  override fun render(
    renderProps: Unit,
    renderState: BleBackendState,
    context: RenderContext
  ) {
    logger.onRendered(renderState)

    // State machine for BleBackend:
    //   Initializing --> Initialized
    when (renderState) {
      // [Initializing] Set up BleBackend and listen for the event.
      BleBackendState.Initializing -> {
        // Waits for the BLE backend to signal an initialization status.
        context.runningWorker(
          readerMessenger.responses
            .doAfterSubscribe {
              // Send "initialize" to BleBackend
              readerMessenger.send(InitializeBleBackend(commsVersion))
            }
            // Set up a response listener for onBleBackendInitialized
            .ofType(OnBleBackendInitialized::class.java)
            .asWorker()
        ) {
          // InitializeBleBackend is sent only from doAfterSubscribe, so the
          // OnBleBackendInitialized reply cannot arrive before this listener is subscribed.
          Timber.tag("BleBackendWorkflow").d("initialized!")
          // Notify that it has been initialized
          action {
            // Leaving Initializing stops this worker and starts the routing workers on the next
            // render.
            state = BleBackendState.Initialized
          }
        }
      }

      // [Initialized] Set up listeners for other events, including "on data received" from
      // the state machine.
      BleBackendState.Initialized -> {
        // Re-rendering with the same worker keys keeps these workers running instead of restarting
        // them.
        routeMessagesToBackend(context)
      }
    }
  }

  /**
   * No state is saved, so a restored workflow restarts at Initializing and sends
   * InitializeBleBackend again.
   */
  override fun snapshotState(state: BleBackendState): Snapshot? = null

  private fun routeMessagesToBackend(
    context: RenderContext
  ) {
    // Forwards incoming data messages from the state machine to the backend.
    context.onWorkerNoop(stateMachine.events.data.asWorker(), "DataWorker") { data ->
      readerMessenger.send(OnDataReceived(data))
    }

    // Forwards incoming MTU changes to the backend.
    context.onWorkerNoop(stateMachine.events.mtu.asWorker(), "MtuWorker") {
      readerMessenger.send(OnMtuReceived(it))
    }

    // Forwards messages from the backend to the state machine.
    context.onWorkerNoop(readerMessenger.responses.asWorker(), "ResponsesWorker") { output ->
      when (output) {
        is BleBackendOutput.WriteToCharacteristic -> stateMachine.writeData(output.data)
        is BleBackendOutput.ReadAckVector -> {
          // The returned Disposable is not kept, so each ReadAckVector starts an independent
          // subscription that is not cancelled with the worker.
          @Suppress("CheckReturnValue")
          stateMachine.readAckVector().subscribe { ackVector ->
            readerMessenger.send(
                OnAckVectorReceived(ackVector))
          }
        }

        is BleBackendOutput.ReadMtu -> stateMachine.readMtu()
        else -> Unit
      }
    }
  }

  /**
   * Runs [worker] under [key] and passes each of its outputs to [handler] without
   * changing the state.
   */
  private inline fun <reified T> RenderContext.onWorkerNoop(
    worker: Worker<T>,
    key: String,
    crossinline handler: (T) -> Unit
  ) {
    // The key lets several workers with the same output type run side by side in one render.
    runningWorker(worker, key) {
      handler(it)
      // The state is left unchanged, so the workflow stays Initialized and the routing workers
      // keep running.
      WorkflowAction.noAction()
    }
  }
}
