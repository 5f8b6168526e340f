/*
 * Turns each cardreaders state update into at most one event, chosen by its update reason. A
 * removal yields ReaderRemoved for the removed reader. An update whose reader moves from Idle to
 * Searching yields ConnectingToReader with the new state. Every other case completes empty, so the
 * caller's flatMapMaybe emits nothing for it.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader

import com.squareup.cardreaders.Cardreader.Disconnected
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.ConnectingToReader
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.ReaderRemoved
import io.reactivex.Maybe

/**
 * Maps cardreader state updates into reader removed and connecting events.
 */
object CardreaderRemovedMapper {
  /**
   * Each branch calls exactly one of onSuccess or onComplete, so every state resolves the Maybe
   * once.
   */
  operator fun invoke(state: CardreadersState): Maybe<CardreaderPeripheralMonitorEvent> =
    Maybe.create { emitter ->
      when (val updateReason = state.updateReason) {
        is StateUpdateReason.CardreaderRemoved -> emitter.onSuccess(
            ReaderRemoved((state.updateReason as StateUpdateReason.CardreaderRemoved).removedCardreader)
        )

        is StateUpdateReason.CardreaderUpdated -> {
          // Scopes previousState and newState of the update so the transition check below can read
          // them directly.
          with(updateReason) {
            // Any other transition completes empty, for example Searching to Connecting or
            // Connected to Idle.
            when {
              // A reader moving from Idle to Searching is reported as connecting.
              previousState is Disconnected.Idle &&
                  newState is Disconnected.Searching -> emitter.onSuccess(
                  ConnectingToReader(newState)
              )
              else -> emitter.onComplete()
            }
          }
        }

        else -> emitter.onComplete()
      }
    }
}
