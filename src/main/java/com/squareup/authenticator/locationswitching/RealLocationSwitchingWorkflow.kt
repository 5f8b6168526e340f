/*
 * Drives location switching as a state machine over LocationSwitchingState. In Loading, it runs
 * the permission child while a precondition is pending and the fetch worker while locations is
 * null, and moves to ShowingLocations once ifComplete sees both done. Choosing a location moves to
 * FetchingSession, whose worker either hands the session token to the login starter or moves to
 * FetchingSessionFailed, where the user can retry or cancel. Every cancel path ends the workflow
 * with Output.Cancelled, except cancelling a failed session fetch, which returns to the list.
 */
package com.squareup.authenticator.locationswitching

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.authenticator.locationswitching.LocationSwitchingState.Loading
import com.squareup.authenticator.locationswitching.LocationSwitchingState.Loading.Precondition
import com.squareup.authenticator.locationswitching.LocationSwitchingState.Loading.Warning.FetchingLocationsFailed
import com.squareup.authenticator.locationswitching.LocationSwitchingState.Loading.Warning.NoLocationsAvailable
import com.squareup.authenticator.locationswitching.LocationSwitchingState.LocationSelection
import com.squareup.authenticator.locationswitching.LocationSwitchingState.LocationSelection.FetchingSession
import com.squareup.authenticator.locationswitching.LocationSwitchingState.LocationSelection.FetchingSessionFailed
import com.squareup.authenticator.locationswitching.LocationSwitchingState.LocationSelection.ShowingLocations
import com.squareup.authenticator.locationswitching.LocationSwitchingWorkflow.Output
import com.squareup.authenticator.locationswitching.ui.ErrorModalScreen
import com.squareup.authenticator.locationswitching.ui.LoadingModalScreen
import com.squareup.authenticator.locationswitching.ui.PlaceholderScreen
import com.squareup.authenticator.locationswitching.ui.component.CancelLabel
import com.squareup.authenticator.locationswitching.ui.component.labeledAction
import com.squareup.authenticator.locationswitching.ui.component.OkayLabel
import com.squareup.authenticator.locationswitching.ui.component.RetryLabel
import com.squareup.authenticator.locationswitching.workers.Failable
import com.squareup.authenticator.locationswitching.workers.LocationSwitchingWorkers
import com.squareup.authenticator.locationswitching.workflows.LocationSelectionWorkflow
import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService
import com.squareup.common.authenticator.locationswitching.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.EmployeeManagementModeDecider
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.ui.ActivityProvider
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Shown by the loading modal, the first while in Loading and the second while in FetchingSession.
 */
private val fetchingLocationsMessage = ResourceString(
  R.string.locationswitching_fetching_locations_message
)
private val fetchingSessionMessage = ResourceString(
  R.string.locationswitching_fetching_session_message
)

@ContributesBinding(scope = ActivityScope::class, boundType = LocationSwitchingWorkflow::class)
internal class RealLocationSwitchingWorkflow @Inject constructor(
    private val workers: LocationSwitchingWorkers,
    private val selectionWorkflow: LocationSelectionWorkflow,
    private val permissionWorkflow: PermissionWorkflow,
    private val activityProvider: ActivityProvider,
    private val employeeManagementModeDecider: EmployeeManagementModeDecider,
    private val locationSwitchingLoginStarter: LocationSwitchingLoginStarter
) : StatefulWorkflow<Unit, LocationSwitchingState, Output, Map<MainAndModal, Screen<*, *>>>(),
    LocationSwitchingWorkflow {

    override fun initialState(
        props: Unit,
        snapshot: Snapshot?
    ): LocationSwitchingState {
        // Both branches start in Loading with locations still null, so the first render starts the
        // fetch worker right away.
        return when (employeeManagementModeDecider.getMode()) {
            EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT -> {
                Loading(verifying = Precondition.Permissions)
            }
            else -> {
                // There is no additional permission required for any other mode.
                Loading()
            }
        }
    }

    override fun render(
        renderProps: Unit,
        renderState: LocationSwitchingState,
        context: RenderContext
    ): Map<MainAndModal, Screen<*, *>> {
        return when (renderState) {
            is Loading -> {
                // The permission child and the fetch worker can run in the same render pass, so
                // the two tasks proceed side by side and may finish in either order.
                if (renderState.verifying == Precondition.Permissions) {
                    runningCheckingPermissionsWorkflow(context, renderState)
                }
                // This worker runs only while locations is null. Once a result is stored it stops
                // being rendered, and Retry sets locations back to null to start a new fetch.
                if (renderState.locations == null) {
                    runningFetchSelectableLocationsWorker(context, renderState)
                }

                // While warning is null, including while the permission check is still pending,
                // the modal is the loading screen. Otherwise it is the matching error modal.
                val underlyingScreen = PlaceholderScreen.asLegacyScreen()
                MainAndModal.stack(
                    underlyingScreen, when (val warning = renderState.warning) {
                        is NoLocationsAvailable -> {
                            errorModalScreen(context, warning)
                        }
                        is FetchingLocationsFailed -> {
                            errorModalScreen(context, warning)
                        }
                        else -> {
                            loadingScreen(context, fetchingLocationsMessage)
                        }
                    }
                )
            }
            is ShowingLocations -> {
                MainAndModal.onlyScreen(selectionScreen(context, renderState))
            }
            is FetchingSession -> {
                // The select worker runs for as long as the state stays FetchingSession. The list
                // stays underneath the loading modal.
                runningSelectLocationWorker(context, renderState)
                val underlyingScreen = selectionScreen(context, renderState)
                MainAndModal.stack(
                    underlyingScreen, loadingScreen(context, fetchingSessionMessage)
                )
            }
            is FetchingSessionFailed -> {
                // No worker runs here; nothing happens until the user picks Cancel or Retry on the
                // modal.
                val underlyingScreen = selectionScreen(context, renderState)
                MainAndModal.stack(
                    underlyingScreen, errorModalScreen(context, renderState)
                )
            }
        }
    }

    private fun runningCheckingPermissionsWorkflow(
        context: RenderContext,
        renderState: Loading
    ) = context.renderChild(
        permissionWorkflow,
        PermissionRequestInput.ImplicitAccess(Permission.ALLOW_APP_SIGN_OUT)
    ) { output ->
        when (output) {
            is PermissionRequestOutput.Success -> action {
                // The success clears the precondition. If locations already holds a Success, the
                // state moves straight to ShowingLocations; otherwise it stays in Loading until
                // the fetch worker finishes. applyIf leaves the state alone if it is no longer
                // Loading.
                state = state.applyIf<Loading> { loading ->
                    loading.copy(verifying = null).ifComplete { ShowingLocations(it) }
                }
            }
            is PermissionRequestOutput.Cancelled -> action {
                // The state is left as is, and the parent receives Cancelled.
                setOutput(Output.Cancelled)
            }
        }
    }

    private fun runningFetchSelectableLocationsWorker(
        context: RenderContext,
        renderState: Loading
    ) = context.runningWorker(
        workers.fetchSelectableLocations()
    ) { locations ->
        action {
            // Example: a Success(list) arriving while verifying is still Permissions leaves the
            // state in Loading with locations set, and the later permission success completes it.
            // A Failure also stays in Loading and becomes a warning once verifying is null.
            state = state.applyIf<Loading> { loading ->
                loading.copy(locations = locations).ifComplete { ShowingLocations(it) }
            }
        }
    }

    private fun runningSelectLocationWorker(
        context: RenderContext,
        renderState: FetchingSession
    ) = context.runningWorker(
        workers.selectLocation(renderState.selectedLocation)
    ) { result ->
        action {
            // On success, the state stays FetchingSession and the login starter takes over with
            // the token and the current activity. On failure, only a FetchingSession is turned
            // into FetchingSessionFailed.
            if (result is Failable.Success) {
                locationSwitchingLoginStarter
                    .startLoginWithSessionToken(result.value, activityProvider.activity)
            } else if (result is Failable.Failure) {
                state = state.applyIf<FetchingSession> { showing ->
                    showing.failed(result.error)
                }
            }
        }
    }

    private fun loadingScreen(
        context: RenderContext,
        message: ResourceString
    ) = LoadingModalScreen(message).asLegacyScreen()

    // LocationSelected is applied only from ShowingLocations, so a selection made while a session
    // fetch is running or has failed leaves the state unchanged. Cancelled ends the workflow from
    // any of the three selection states.
    private fun selectionScreen(context: RenderContext, renderState: LocationSelection) =
        context.renderChild(selectionWorkflow, renderState.locations) { output ->
            when (output) {
                is LocationSelectionWorkflow.Output.LocationSelected -> action { state = state.applyIf<ShowingLocations> { showing -> showing.fetchingSession(output.location) } }
                is LocationSelectionWorkflow.Output.Cancelled -> action { setOutput(Output.Cancelled) }
            }
        }.asLegacyScreen()

    // This modal offers no retry; its only action ends the workflow.
    private fun errorModalScreen(
        context: RenderContext,
        renderState: NoLocationsAvailable
    ) = ErrorModalScreen(
        LocationSwitchingWorkers.FetchLocationsError.NoLocationsAvailable,
        context.labeledAction(OkayLabel) {
            setOutput(Output.Cancelled)
        }
    ).asLegacyScreen()

    // Retry clears locations, so the next render starts the fetch worker again. Because this
    // warning appears only once verifying is null, the permission check is not repeated.
    private fun errorModalScreen(
        context: RenderContext,
        renderState: FetchingLocationsFailed
    ) = ErrorModalScreen(
        error = renderState.error,
        context.labeledAction(CancelLabel) {
            setOutput(Output.Cancelled)
        },
        context.labeledAction(RetryLabel) {
            state = state.applyIf<Loading> { loading ->
                loading.copy(locations = null)
            }
        }
    ).asLegacyScreen()

    // Cancel returns to ShowingLocations with the same list. Retry returns to FetchingSession for
    // the same unit, which runs the select worker again.
    private fun errorModalScreen(
        context: RenderContext,
        renderState: FetchingSessionFailed
    ) = ErrorModalScreen(
        error = renderState.error,
        context.labeledAction(CancelLabel) {
            state = state.applyIf<FetchingSessionFailed> { failed ->
                failed.cancelled()
            }
        },
        context.labeledAction(RetryLabel) {
            state = state.applyIf<FetchingSessionFailed> { failed ->
                failed.retrying()
            }
        }
    ).asLegacyScreen()

    // Applies block only when this state is a U, otherwise keeps the state unchanged.
    private inline fun <reified U : LocationSwitchingState> LocationSwitchingState.applyIf(
        block: (U) -> LocationSwitchingState
    ) = when (this) {
        is U -> block(this)
        else -> this
    }

    // Moves on only once no precondition is pending and the locations were fetched successfully.
    private fun Loading.ifComplete(
        block: (List<LoggedInAuthenticationService.SelectableUnit>) -> LocationSwitchingState
    ): LocationSwitchingState =
        if (verifying == null && locations is Failable.Success) block(locations.value)
        else this

    // No state is saved, so a restored workflow starts again from initialState and fetches the
    // locations once more.
    override fun snapshotState(state: LocationSwitchingState): Snapshot? {
        return null
    }
}
