/*
 * Models each step of switching location. Loading tracks two independent tasks: a pending
 * permission precondition in verifying, and the fetch result in locations. It moves on only when
 * both are done. The three LocationSelection states all carry the fetched list, so the list stays
 * available through every session fetch, failure, retry and cancel. The helper methods on each
 * state build the next state from the current one.
 */
package com.squareup.authenticator.locationswitching

import com.squareup.authenticator.locationswitching.workers.Failable
import com.squareup.authenticator.locationswitching.workers.Failable.Failure.DisplayableError
import com.squareup.authenticator.locationswitching.workers.LocationSwitchingWorkers.FetchLocationsError
import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService.SelectableUnit

internal sealed class LocationSwitchingState {

  /**
   * A null locations means no fetch result has arrived yet. A Failure stays here rather than
   * moving on, so warning can expose it.
   */
  data class Loading(
    val verifying: Precondition? = Precondition.Permissions,
    val locations: Failable<List<SelectableUnit>, FetchLocationsError>? = null
  ) : LocationSwitchingState() {

    sealed class Precondition {
      object Permissions : Precondition()
    }

    /** Set only once no precondition is pending and fetching the locations failed. */
    val warning: Warning? get() {
      // A pending Permissions check hides any warning, so a failed fetch is reported only after
      // the check clears. For example, verifying=null with Failure(NoLocationsAvailable) gives
      // Warning.NoLocationsAvailable, while a Success or a still-null locations gives null.
      return when (verifying) {
        Precondition.Permissions -> null
        null -> {
          when (locations) {
            is Failable.Failure -> {
              when (val error = locations.error) {
                FetchLocationsError.NoLocationsAvailable -> Warning.NoLocationsAvailable
                is FetchLocationsError.Service           -> Warning.FetchingLocationsFailed(error)
              }
            }
            else                -> null
          }
        }
      }
    }

    sealed class Warning {
      object NoLocationsAvailable : Warning()
      data class FetchingLocationsFailed(
        val error: DisplayableError
      ): Warning()
    }
  }

  /**
   * Every subtype exposes the same list, so the selection screen can be drawn under the loading
   * and error modals.
   */
  sealed class LocationSelection : LocationSwitchingState() {
    abstract val locations: List<SelectableUnit>

    data class ShowingLocations(
      override val locations: List<SelectableUnit>
    ) : LocationSelection() {
      // Keeps the current list and records the chosen unit.
      fun fetchingSession(selectedLocation: SelectableUnit): FetchingSession =
        FetchingSession(locations, selectedLocation)
    }

    data class FetchingSession(
      override val locations: List<SelectableUnit>,
      val selectedLocation: SelectableUnit
    ) : LocationSelection() {
      /**
       * Keeps both the list and the chosen unit, so a later retry can repeat the same selection.
       */
      fun failed(error: DisplayableError): FetchingSessionFailed =
        FetchingSessionFailed(locations, selectedLocation, error)
    }

    data class FetchingSessionFailed(
      override val locations: List<SelectableUnit>,
      val selectedLocation: SelectableUnit,
      val error: DisplayableError
    ) : LocationSelection() {
      /**
       * Returns to FetchingSession for the same unit, which makes the workflow run the select
       * worker again.
       */
      fun retrying(): FetchingSession = FetchingSession(locations, selectedLocation)
      /**
       * Drops the chosen unit and the error but keeps the list.
       */
      fun cancelled(): ShowingLocations = ShowingLocations(locations)
    }
  }
}
