/*
 * Builds workflow workers that load the locations a logged-in user may switch to and that select
 * one of them, turning each service result into a Failable. The fetch worker converts the call
 * result, wraps service errors in FetchLocationsError, and then turns an empty list into a
 * failure. The select worker sends the chosen location's token and reduces a successful response
 * to its session token.
 */
package com.squareup.authenticator.locationswitching.workers

import com.squareup.account.SecretString
import com.squareup.account.toSecretString
import com.squareup.authenticator.locationswitching.workers.Failable.Failure.DisplayableError
import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService
import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService.SelectableUnit
import com.squareup.common.authenticator.locationswitching.impl.R
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

internal class LocationSwitchingWorkers @Inject constructor(
  private val service: LoggedInAuthenticationService
) {
  /**
   * Both cases expose a title and a message, so callers can show either kind of failure the same
   * way.
   */
  sealed class FetchLocationsError : DisplayableError {
    data class Service(val wrappedError: ServiceError) : FetchLocationsError() {
      override val title: TextModel<String> get() = wrappedError.title
      override val message: TextModel<String> get() = wrappedError.message
    }

    object NoLocationsAvailable : FetchLocationsError() {
      override val title = ResourceString(R.string.locationswitching_nolocations_title)
      override val message = ResourceString(R.string.locationswitching_nolocations_message)
    }
  }

  fun fetchSelectableLocations()
    : Worker<Failable<List<SelectableUnit>, FetchLocationsError>> = Worker.from {
    service.selectableUnits()
      .toFailable()
      .mapError { FetchLocationsError.Service(it) }
      .flatMap { selectableUnits ->
        // If the user has no selectable locations, treat it as a failure.
        return@flatMap when {
          // Example: an empty list from the service becomes Failure(NoLocationsAvailable), not
          // Success(emptyList()). This step runs only after a service Success, because flatMap
          // skips it on Failure.
          selectableUnits.isEmpty() -> Failable.Failure(
            FetchLocationsError.NoLocationsAvailable
          )
          else -> Failable.Success(selectableUnits)
        }
      }
  }

  /**
   * The request is built only when run is invoked, not when the worker is created.
   */
  fun selectLocation(location: SelectableUnit): Worker<Failable<SecretString, ServiceError>> {
    return object : Worker<Failable<SecretString, ServiceError>> {
      override fun run(): Flow<Failable<SecretString, ServiceError>> {
        val request = SelectUnitRequest.Builder()
          .unit_token(location.token.secretValue)
          .build()

        // Each service result is converted to a Failable before being passed through toObservable
        // and asFlow, so the worker emits whatever the service call emits.
        return service.selectUnit(request)
          .map { it.toFailable().map { it.session_token.toSecretString() } }
          .toObservable()
          .asFlow()
      }
    }
  }
}
