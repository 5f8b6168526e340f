/*
 * Drives the screen that asks a team member to authorize a protected action by passcode or badge,
 * and reports the result to the EmployeePermissionEnforcer. initialState uses the enforcer to
 * choose between the prompt and an access-denied screen. When it chooses the prompt, it announces
 * an in-progress authentication on the badges bridge. While prompting, render runs one worker that
 * refines the header from the active employees with badges, and another that finishes on a badge
 * success. It also embeds the passcode widget, whose output finishes too. Every exit dismisses the
 * enforcer, and the prompt's exits also reset the bridge to NotAuthenticating.
 */
package com.squareup.teammanagement.auth.permissionscreen

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.Employee
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Employees
import com.squareup.teammanagement.auth.AuthType
import com.squareup.teammanagement.auth.R as AuthR
import com.squareup.teammanagement.auth.TeamMemberAuthFeature
import com.squareup.teammanagement.auth.TeamMemberAuthFeatures
import com.squareup.teammanagement.auth.badges.auth.TeamBadgesAuthState
import com.squareup.teammanagement.auth.badges.auth.TeamBadgesAuthStateBridge
import com.squareup.teammanagement.auth.passcodewidget.PasscodeWidgetInput
import com.squareup.teammanagement.auth.passcodewidget.PasscodeWidgetWorkflow
import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenState.ShowingAccessDenied
import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenState.ShowingPermissionScreen
import com.squareup.teammanagement.auth.permissionscreen.impl.R
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.transform
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.reactive.asFlow

// Dismisses the enforcer's pending request with the given authentication result.
internal fun EmployeePermissionEnforcer.finish(didAuthenticate: Boolean) {
  dismiss(didAuthenticate, false)
}

@ContributesBinding(
  boundType = PermissionScreenWorkflow::class,
  scope = ActivityScope::class,
)
internal class RealPermissionScreenWorkflow @Inject constructor(
  private val passcodeWidgetWorkflow: PasscodeWidgetWorkflow,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val passcodeAuthWorkerFactory: PermissionPasscodeAuthWorker.Factory,
  private val employees: Employees,
  private val teamBadgesAuthStateBridge: TeamBadgesAuthStateBridge,
  private val authFeatures: TeamMemberAuthFeatures,
) : StatefulWorkflow<Unit, PermissionScreenState, Nothing, LayerRendering>(),
  PermissionScreenWorkflow {

  private val passcodeOnlyHeader = ResourceString(AuthR.string.enter_passcode_header)
  private val passcodeOnlyOwnerHeader = ResourceString(AuthR.string.enter_passcode_owner_header)
  private val passcodeOnlyAdminHeader = ResourceString(AuthR.string.enter_passcode_admin_header)
  private val passcodeOrBadgeHeader = ResourceString(AuthR.string.use_passcode_or_badge_header)
  private val passcodeOrBadgeOwnerHeader = ResourceString(AuthR.string.use_passcode_or_badge_owner_header)
  private val passcodeOrBadgeAdminHeader = ResourceString(AuthR.string.use_passcode_or_badge_admin_header)

  // Emits only the badge updates that finished authentication.
  private val onAuthenticatedWithBadge = teamBadgesAuthStateBridge.authStateUpdates
    .toFlowable(BackpressureStrategy.BUFFER)
    .asFlow()
    .asWorker()
    .transform { it.filter { s -> s is TeamBadgesAuthState.Authenticated } }

  /**
   * A saved snapshot wins, so a restored screen keeps its state and sends no new InProgress
   * update. Only a fresh start consults the enforcer.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): PermissionScreenState =
    snapshot?.toParcelable<PermissionScreenState>()
      ?: if (employeePermissionEnforcer.shouldAskForPasscode()) {
        teamBadgesAuthStateBridge.notifyAuthStateUpdate(
          TeamBadgesAuthState.InProgress(
            AuthType.PermissionEnforcement(employeePermissionEnforcer.permissionsToBeEnforced)
          )
        )
        // Starts with the generic header. The activeEmployeesWithBadge worker in render replaces
        // it once the employee set arrives.
        ShowingPermissionScreen(passcodeOnlyHeader)
      } else {
        ShowingAccessDenied
      }

  override fun render(
    renderProps: Unit,
    renderState: PermissionScreenState,
    context: RenderContext
  ): LayerRendering {
    return when (renderState) {
      is ShowingPermissionScreen -> {

        // Keyed by name, so the worker keeps running across renders while the state stays
        // ShowingPermissionScreen, and stops once it leaves.
        context.runningWorker(
          employees.activeEmployeesWithBadge()
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .asWorker(),
          "activeEmployeesWithBadge"
        ) { employees ->
          action {
            (state as? ShowingPermissionScreen)?.let {
              // The action reads the current state rather than renderState, so it rewrites the
              // header only while that state is still the prompt.
              state = it.copy(headerText = getHeaderText(employees))
            }
          }
        }

        // The same field worker is passed on every render. Bridge updates other than
        // Authenticated, including the NotAuthenticating that finishPermissionOverride sends,
        // never reach this handler.
        context.runningWorker(onAuthenticatedWithBadge, "onAuthenticatedWithBadgeWorker") {
          finishPermissionOverride()
        }

        permissionScreen(
          passcodeRendering = context.renderChild(
            passcodeWidgetWorkflow,
            passcodeWidgetInput(
              headerText = renderState.headerText
            )
          ) {
            // The passcode path reports its own success to the bridge, naming the employee, before
            // the shared finish sends NotAuthenticating. The badge path skips this step because
            // its success came from the bridge.
            teamBadgesAuthStateBridge.notifyAuthStateUpdate(
              TeamBadgesAuthState.AuthenticatedWithPasscode(it.employee)
            )
            finishPermissionOverride()
          }
        )
      }
      ShowingAccessDenied -> {
        // Closing here only dismisses the enforcer as not authenticated, with no bridge update.
        // initialState sends InProgress only when it chooses the prompt.
        AccessDeniedScreen(
          title = ResourceString(R.string.access_denied_screen_title),
          message = ResourceString(R.string.access_denied_screen_message),
          onCloseClicked = {
            employeePermissionEnforcer.finish(false)
          }
        )
      }
    }
  }

  /**
   * Badge headers need both the BADGE_AUTH_HEADER feature and a non-empty set, and in each group
   * the owner-only check runs before owner-or-admin. Example: feature on, two badged employees and
   * owner-only enforcement give passcodeOrBadgeOwnerHeader, while an empty set gives
   * passcodeOnlyOwnerHeader.
   */
  internal fun getHeaderText(activeEmployeesWithBadge: Set<Employee>): ResourceString {
    return if (authFeatures.isFeatureEnabled(TeamMemberAuthFeature.BADGE_AUTH_HEADER) && activeEmployeesWithBadge.isNotEmpty()) {
      when {
        employeePermissionEnforcer.allowAccountOwnerPasscodeOnly() -> passcodeOrBadgeOwnerHeader
        employeePermissionEnforcer.allowAccountOwnerOrAdminPasscodeOnly() -> passcodeOrBadgeAdminHeader
        else -> passcodeOrBadgeHeader
      }
    } else {
      when {
        employeePermissionEnforcer.allowAccountOwnerPasscodeOnly() -> passcodeOnlyOwnerHeader
        employeePermissionEnforcer.allowAccountOwnerOrAdminPasscodeOnly() -> passcodeOnlyAdminHeader
        else -> passcodeOnlyHeader
      }
    }
  }

  /**
   * Parcels the state into the snapshot that initialState reads back with toParcelable. Both state
   * kinds are Parcelize types.
   */
  override fun snapshotState(state: PermissionScreenState): Snapshot = state.toSnapshot()

  /**
   * Closing the prompt dismisses the enforcer as not authenticated and resets the bridge, like
   * finishPermissionOverride but with a false result.
   */
  private fun permissionScreen(passcodeRendering: Any): LayerRendering =
    PermissionScreen(
      ResourceString(R.string.permission_required),
      passcodeWidgetRendering = passcodeRendering,
      onCloseClicked = {
        employeePermissionEnforcer.finish(false)
        teamBadgesAuthStateBridge.notifyAuthStateUpdate(TeamBadgesAuthState.NotAuthenticating)
      }
    )

  /**
   * Uses fixed permission-screen colors plus the current header. The worker factory hands whatever
   * the widget passes straight to passcodeAuthWorkerFactory.create.
   */
  private fun passcodeWidgetInput(headerText: ResourceString): PasscodeWidgetInput {
    return PasscodeWidgetInput(
      headerTextColor = ResourceColor(R.color.permission_screen_header_text_color),
      pinPadTextColor = ResourceColor(R.color.permission_screen_pin_pad_text_color),
      textDisabledColor = ResourceColor(R.color.permission_screen_text_disabled_color),
      headerText = headerText,
      passcodeAuthenticationWorkerFactory = {
        passcodeAuthWorkerFactory.create(it)
      }
    )
  }

  /**
   * Shared success path for badge and passcode. It returns noAction, so the state never changes
   * here, and the outcome travels only through the enforcer dismissal and the bridge reset.
   */
  private fun finishPermissionOverride(): WorkflowAction<Unit, PermissionScreenState, Nothing> {
    employeePermissionEnforcer.finish(true)
    teamBadgesAuthStateBridge.notifyAuthStateUpdate(TeamBadgesAuthState.NotAuthenticating)
    return WorkflowAction.noAction()
  }
}
