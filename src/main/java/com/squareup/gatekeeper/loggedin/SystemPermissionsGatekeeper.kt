/*
 * Workflow gatekeeper that tracks whether primary system permissions are granted. Its state is
 * computed from SystemPermissionsPresenter at start and recomputed each time the gatekeeping
 * update stream emits, through a worker that render keeps running. Render returns
 * Gatekeeper.noGate(props) while permissions are not granted and null once they are.
 */
package com.squareup.gatekeeper.loggedin

import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.ui.systempermissions.SystemPermissionsPresenter
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import javax.inject.Inject

class SystemPermissionsGatekeeper @Inject constructor(
  gatekeeping: Gatekeeping,
  private val systemPermissions: SystemPermissionsPresenter
) : StatefulWorkflow<Any, SystemPermissionsGatekeeper.State, Nothing, AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?>(),
    Gatekeeper {

  override fun initialState(props: Any, snapshot: Snapshot?): State {
    return updateState()
  }

  /**
   * No snapshot is kept; after a restore, initialState recomputes the state from the presenter
   * instead.
   */
  override fun snapshotState(state: State): Snapshot? {
    return null
  }

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? {
    // Declaring the same worker on every render keeps one subscription alive for the workflow's
    // lifetime, and each emission runs onUpdate.
    context.runningWorker(update) { onUpdate }
    return when (renderState) {
      State.GettingPermission -> Gatekeeper.noGate(renderProps)
      State.Idle -> null
    }
  }

  private fun updateState(): State {
    // Only GRANTED_PRIMARY maps to Idle; every other status maps to GettingPermission.
    return when (systemPermissions.primaryPermissionsStatus) {
      SystemPermissionsPresenter.PrimaryPermissionsStatus.GRANTED_PRIMARY -> State.Idle
      else -> State.GettingPermission
    }
  }

  enum class State {
    GettingPermission,
    Idle
  }

  /**
   * Created once per instance, so each render passes the same worker.
   */
  private val update = gatekeeping.onUpdateGatekeepers.asWorker()

  internal val onUpdate = action {
    state = updateState()
  }
}
