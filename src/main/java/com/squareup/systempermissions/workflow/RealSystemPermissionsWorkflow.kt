/*
 * Runs a permission request as a two-state workflow that either shows an explanation dialog or
 * asks the system and reports the answer. The starting state comes from a restored snapshot, or
 * else from whether the presenter reports the permission as denied. In the explanation state,
 * accepting moves to the requesting state and declining emits UserDeclined. In the requesting
 * state, a keyed worker registers a listener with the presenter and sends the request. It then
 * forwards the matching granted or denied result as output, and nothing is rendered while it
 * waits.
 */
package com.squareup.systempermissions.workflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.glyph.GlyphTypeface
import com.squareup.systempermissions.SystemPermission
import com.squareup.systempermissions.workflow.SystemPermissionsState.RequestingPermission
import com.squareup.systempermissions.workflow.SystemPermissionsState.ShowingPermissionExplanation
import com.squareup.ui.systempermissions.PermissionMessages
import com.squareup.ui.systempermissions.SystemPermissionsPresenter
import com.squareup.util.AppNameFormatter
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = SystemPermissionsWorkflow::class)
class RealSystemPermissionsWorkflow @Inject constructor(
  private val presenter: SystemPermissionsPresenter,
  private val appNameFormatter: AppNameFormatter
) :
  StatefulWorkflow<SystemPermissionsProps, SystemPermissionsState, SystemPermissionsOutput, LayerRendering?>(),
  SystemPermissionsWorkflow
{
  override fun initialState(
    props: SystemPermissionsProps,
    snapshot: Snapshot?
  ): SystemPermissionsState {
    // A snapshot takes priority over the presenter status, so a restored workflow resumes its
    // saved screen. When the permission is not denied, the request is made at once with no
    // explanation.
    return snapshot?.toParcelable<SystemPermissionsState>()
      ?: if (presenter.getStatus(props.requestedPermission).isDenied) {
        ShowingPermissionExplanation
      } else {
        RequestingPermission
      }
  }

  override fun snapshotState(state: SystemPermissionsState): Snapshot =
    state.toSnapshot()

  override fun render(
    props: SystemPermissionsProps,
    state: SystemPermissionsState,
    context: RenderContext
  ): LayerRendering? = when (state) {
    ShowingPermissionExplanation -> {
      // Title, body and button text all pass through the app-name formatter, and
      // props.explanationId overrides the default body. The button reads as a direct request or as
      // a settings link, depending on whether the presenter can ask directly.
      SystemPermissionsDialogScreen(
        appNameFormatter.getStringWithAppName(
          PermissionMessages.getExplanationTitle(props.requestedPermission)
        ),
        GlyphTypeface.Glyph.permission(props.requestedPermission),
        appNameFormatter.getStringWithAppName(
          props.explanationId ?: PermissionMessages.getExplanationBody(props.requestedPermission)
        ),
        appNameFormatter.getStringWithAppName(
          if (presenter.canAskDirectly(props.requestedPermission)) {
            // Show permission dialog
            PermissionMessages.buttonText(props.requestedPermission)
          } else {
            // Go to app-info settings
            com.squareup.utilities.R.string.system_permission_settings_button
          }
        ),
        context.eventHandler {
          // The next render lands in RequestingPermission, which starts the worker and so makes
          // the actual request.
          this.state = RequestingPermission
        },
        context.eventHandler {
          // Reads this.props, which holds the props current when the event fires, rather than
          // those captured at render time.
          setOutput(SystemPermissionsOutput.UserDeclined(this.props.requestedPermission))
        }
      )
    }

    RequestingPermission -> {
      // The fixed key together with doesSameWorkAs keeps one worker alive across re-renders. A
      // different request code or permission makes the workers differ, so a new worker starts and
      // the request is sent again.
      context.runningWorker(
        SystemPermissionsWorker(presenter, props.requestCode, props.requestedPermission),
        key = PERMISSIONS_WORKER_KEY
      ) { permissionOutput ->
        action {
          setOutput(permissionOutput)
        }
      }
      // Nothing is shown while the permission request is pending.
      null
    }
  }

  private class SystemPermissionsWorker(
    val presenter: SystemPermissionsPresenter,
    val permissionRequestCode: Int,
    val requestedPermission: SystemPermission
  ) : Worker<SystemPermissionsOutput> {
    /**
     * Workers match only on request code and permission, and the presenter is not compared.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
      otherWorker is SystemPermissionsWorker &&
        permissionRequestCode == otherWorker.permissionRequestCode &&
        requestedPermission == otherWorker.requestedPermission

    override fun run(): Flow<SystemPermissionsOutput> = callbackFlow {
      val listener = object : SystemPermissionsPresenter.PermissionListener {
        override fun onGranted(
          requestCode: Int,
          permission: SystemPermission
        ) {
          // The listener hears results for any request, so only the code and permission this
          // worker asked for are forwarded.
          if (requestCode == permissionRequestCode && permission == requestedPermission) {
            trySendBlocking(SystemPermissionsOutput.PermissionGranted(permission))
          }
        }

        override fun onDenied(
          requestCode: Int,
          permission: SystemPermission
        ) {
          if (requestCode == permissionRequestCode && permission == requestedPermission) {
            trySendBlocking(SystemPermissionsOutput.PermissionDenied(permission))
          }
        }
      }

      // Registering before the request means a result delivered during requestPermission still
      // reaches the listener.
      presenter.addPermissionListener(listener)
      presenter.requestPermission(permissionRequestCode, requestedPermission)
      // Keeps the flow open until its collector cancels it, then unregisters the listener so it no
      // longer receives results.
      awaitClose { presenter.removePermissionListener(listener) }
    }
  }

  companion object {
    const val PERMISSIONS_WORKER_KEY = "permissions-worker-key"
  }
}
