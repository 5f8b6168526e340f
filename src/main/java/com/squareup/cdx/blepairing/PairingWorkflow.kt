/*
 * Runs the pairing flow as a state machine over Step. In SEARCHING, a worker streams the readers
 * it finds into state. Picking a reader moves to CONNECTING, where a second worker yields
 * CONFIRMING or FAILED. The confirmation and failure screens are dialogs stacked over the list.
 * Confirming or going back emits FINISHED. Rejecting the reader or dismissing a failure resets to
 * a fresh State.
 */
package com.squareup.cdx.blepairing

import com.squareup.btscan.BluetoothStatusStream
import com.squareup.btscan.BtOperationResult
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.CardreadersLifecycleListener
import com.squareup.cardreaders.PairingState
import com.squareup.container.PosLayering
import com.squareup.thread.Computation
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject

/**
 * Finds Bluetooth readers while Bluetooth is on and the app in front, lists them, connects the one
 * the seller picks (a spinner meanwhile), then asks the seller to confirm it, or reports that it
 * could not be paired and searches again.
 */
class PairingWorkflow @Inject constructor(
  private val cardreaders: Cardreaders,
  private val cardReaderMessages: CardReaderMessages,
  @Computation private val computationScheduler: Scheduler,
  private val bluetoothStatusStream: BluetoothStatusStream,
  private val cardreadersLifecycleListener: CardreadersLifecycleListener
) : StatefulWorkflow<Unit, PairingWorkflow.State, PairingWorkflow.Output, Map<PosLayering, Screen<*, *>>>() {

  enum class Output { FINISHED, HELP_CLICKED }

  enum class Step { SEARCHING, CONNECTING, CONFIRMING, FAILED }

  /**
   * selected is set on entering CONNECTING and read with !! in CONNECTING, CONFIRMING and FAILED;
   * readers is kept, so the list stays behind those dialogs.
   */
  data class State(
    val readers: List<BleCardreaderIdentifier> = emptyList(),
    val selected: BleCardreaderIdentifier? = null,
    val step: Step = Step.SEARCHING
  )

  override fun initialState(props: Unit, snapshot: Snapshot?) = State()

  override fun render(
    renderProps: Unit,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val onBack = context.eventHandler { setOutput(Output.FINISHED) }
    val onHelp = context.eventHandler { setOutput(Output.HELP_CLICKED) }
    /**
     * While the list is empty the body is the searching screen; the list appears once the search
     * delivers a non-empty result.
     */
    val content = if (renderState.readers.isEmpty()) {
      PairingScreen.Content.StartPairingContent(onBack, onHelp)
    } else {
      PairingScreen.Content.SelectReaderContent(
        renderState.readers,
        context.eventHandler { reader: BleCardreaderIdentifier ->
          state = state.copy(selected = reader, step = Step.CONNECTING)
        },
        onBack,
        onHelp
      )
    }
    val body = PairingScreen(content).asLegacyScreen()
    val reader = renderState.selected
    val dialog: Screen<*, *>? = when (renderState.step) {
      Step.SEARCHING -> {
        // The worker runs only while the step is SEARCHING, so picking a reader stops the search;
        // the step check discards a result that arrives after the step changed.
        context.runningWorker(search().asWorker()) { found ->
          action { if (state.step == Step.SEARCHING) state = state.copy(readers = found) }
        }
        null
      }
      Step.CONNECTING -> {
        // The worker is keyed by the reader's address, so a connection worker for a different
        // reader is a separate worker.
        context.runningWorker(connect(reader!!).asWorker(), reader.address) { connected ->
          action {
            // A reader that did not connect is passed to cardreaders.forget before the failure
            // dialog shows.
            if (!connected) cardreaders.forget(reader)
            state = state.copy(step = if (connected) Step.CONFIRMING else Step.FAILED)
          }
        }
        ProgressSpinner(cardReaderMessages.getProgressTitle(reader)).asLegacyScreen()
      }
      Step.CONFIRMING -> ConnectConfirmationScreen(
        title = cardReaderMessages.getConfirmationTitle(reader!!),
        message = cardReaderMessages.getConfirmationContent(reader),
        onConfirmClicked = context.eventHandler { setOutput(Output.FINISHED) },
        onWrongReaderClicked = context.eventHandler {
          // Rejecting the reader forgets it and resets to the initial state, which empties the
          // list and restarts the search.
          cardreaders.forget(reader)
          state = State()
        }
      ).asLegacyScreen()
      Step.FAILED -> ConnectFailureScreen(
        cardReaderMessages.getPairingFailureMessage(reader!!),
        context.eventHandler { state = State() }
      ).asLegacyScreen()
    }
    return PosLayering.dialogStack(body, dialog)
  }

  override fun snapshotState(state: State): Snapshot? = null

  /**
   * The readers found, searching for as long as the list shows, but only while Bluetooth is on and
   * the app is resumed.
   */
  private fun search(): Observable<List<BleCardreaderIdentifier>> =
    Observable.combineLatest(
      bluetoothStatusStream.isEnabled(),
      cardreadersLifecycleListener.isResumed
    ) { enabled, resumed -> enabled && resumed }
      .distinctUntilChanged()
      .switchMap { searching ->
        val result = if (searching) cardreaders.discoverBleCardreaders(SEARCH_TIMEOUT_MS) else null
        // With Bluetooth off or the app paused, switchMap swaps the running discovery for an empty
        // stream; a failed discovery also emits nothing, so the state keeps its last list.
        if (result is BtOperationResult.Success) result.results else Observable.empty()
      }

  /** True once [reader] is connected; false when it can't be or doesn't connect in time. */
  private fun connect(reader: BleCardreaderIdentifier): Observable<Boolean> =
    Observable.defer {
      // connect runs only on subscription, not when the Observable is built, so each worker run
      // makes its own attempt.
      when (val result = cardreaders.connect(reader)) {
        is BtOperationResult.Success -> result.results
        is BtOperationResult.Failed -> Observable.empty()
      }
    }
      .filter { it == PairingState.Connected }
      .map { true }
      .first(false)
      .timeout(CONNECT_TIMEOUT_SECONDS, SECONDS, computationScheduler)
      .onErrorReturnItem(false)
      .toObservable()

  private companion object {
    // Int.MAX_VALUE lets discovery run for as long as the search stream stays subscribed.
    const val SEARCH_TIMEOUT_MS = Int.MAX_VALUE
    // The first Connected state gives true; a stream that ends without it gives false through
    // first(false), and so do 30 seconds without a result or any error.
    const val CONNECT_TIMEOUT_SECONDS = 30L
  }
}
