/*
 * Tracks one reader's latest state by subscribing to its workflow runner's cardreader stream. Each
 * transition becomes an added, removed or updated notification through onStatusChange, depending
 * on whether the identifier says the old and new states should be displayed. Nothing is received
 * until start is called. stop reports removal with an idle disconnected state, then disposes the
 * subscription and stops the runner.
 */
package com.squareup.cardreaders

import com.squareup.cardreaders.Cardreader.Disconnected
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.CardreaderAdded
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.CardreaderRemoved
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.CardreaderUpdated
import io.reactivex.disposables.Disposables

/**
 * Data class that holds the CardreaderWorkflowRunner and the latest emitted cardreaderState
 * for a Cardreader
 */
internal data class CardreaderSource(
  /**
   * Holds the cardreader id used to identify the reader.
   */
  var id: CardreaderIdentifier,
  val cardreaderRunner: CardreaderWorkflowRunner,
  val onStatusChange: (StateUpdateReason) -> Unit
) {
  /**
   * Starts as an empty disposable so stop can dispose it even if start was never called.
   */
  private var subscription = Disposables.empty()
  /**
   * Null until the first emission, so on that emission shouldDisplayInState is passed null as the
   * old state.
   */
  var state: Cardreader? = null
    private set

  fun start() {
    subscription = cardreaderRunner.cardreader.subscribe { newState ->
      val oldState: Cardreader? = state
      state = newState

      // Example: hidden to shown sends CardreaderAdded, shown to hidden sends CardreaderRemoved
      // with the old state, and hidden to hidden sends nothing.
      val wasDisplayed: Boolean = id.shouldDisplayInState(oldState)
      val isDisplayed: Boolean = id.shouldDisplayInState(newState)
      when {
        !wasDisplayed && isDisplayed -> onStatusChange(CardreaderAdded(newState))
        wasDisplayed && !isDisplayed -> onStatusChange(CardreaderRemoved(oldState!!))
        wasDisplayed && isDisplayed ->
          onStatusChange(CardreaderUpdated(oldState!!, newState, oldState.findChangeReasons(newState)))
      }
    }
  }

  fun stop() {
    // Removal is reported even if the reader was never displayed, and before the subscription and
    // runner are stopped.
    val newState = Disconnected.Idle(id)
    this.state = newState
    onStatusChange(CardreaderRemoved(newState))
    subscription.dispose()
    cardreaderRunner.stop()
  }
}
