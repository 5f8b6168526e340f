/*
 * Runs an employee permission check as a workflow. On each render it keeps a worker running that
 * asks the permission enforcer for the requested permissions. On success it looks up the granting
 * employee by token, and it emits Success or Cancelled as output. When props ask for rendering, a
 * second worker follows the enforcer's stream of whether the permission-denied screen should show
 * and switches state between ShowScreen and DontShowScreen. Only ShowScreen renders the child
 * permission screen, and state starts hidden.
 */
package com.squareup.permissionworkflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.permissionworkflow.PermissionRequestInput.ExplicitAccess
import com.squareup.permissionworkflow.PermissionRequestInput.ImplicitAccess
import com.squareup.permissionworkflow.RealPermissionWorkflow.State
import com.squareup.permissionworkflow.RealPermissionWorkflow.State.DontShowScreen
import com.squareup.permissionworkflow.RealPermissionWorkflow.State.ShowScreen
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.PermissionAccessResult
import com.squareup.permissions.seekExplicitPermissionSuspend
import com.squareup.permissions.seekPermissionSuspend
import com.squareup.protos.client.Employee
import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenWorkflow
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.awaitSingleOrNull
import javax.inject.Inject

@ContributesBinding(
  boundType = PermissionWorkflow::class,
  scope = ActivityScope::class
)
class RealPermissionWorkflow @Inject constructor(
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val permissionScreenWorkflow: PermissionScreenWorkflow
) :
  StatefulWorkflow<PermissionRequestInput, State, PermissionRequestOutput, LayerRendering?>(),
  PermissionWorkflow {

  enum class State {
    ShowScreen,
    DontShowScreen
  }

  /**
   * Built once per instance from the enforcer's stream; the BUFFER strategy keeps values queued
   * rather than dropped while the worker's collector is behind.
   */
  private val showPermissionDenied: Worker<Boolean> =
    employeePermissionEnforcer.shouldBeShowingPermissionDeniedScreen()
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()

  override fun initialState(
    props: PermissionRequestInput,
    snapshot: Snapshot?
  ) = DontShowScreen

  override fun render(
    renderProps: PermissionRequestInput,
    renderState: State,
    context: RenderContext
  ): LayerRendering? {
    // A new PermissionWorker is built every render, but doesSameWorkAs lets the running one
    // continue unless the requested permissions change.
    context.runningWorker(PermissionWorker(employeePermissionEnforcer, passcodeEmployeeManagement, renderProps)) {
      action {
        when (it) {
          is PermissionWorkerResult.Success -> setOutput(PermissionRequestOutput.Success(authorizedEmployee = it.authorizedEmployee))
          is PermissionWorkerResult.Failure -> setOutput(PermissionRequestOutput.Cancelled)
        }
      }
    }

    // With doRendering false the denied-screen worker is not run, so state stops updating and
    // keeps its last value.
    if(renderProps.doRendering) {
      context.runningWorker(showPermissionDenied) { showPermissionDenied ->
        action {
          state = when (showPermissionDenied) {
            true -> ShowScreen
            false -> DontShowScreen
          }
        }
      }
    }

    return when (renderState) {
      ShowScreen -> context.renderChild(permissionScreenWorkflow)
      DontShowScreen -> null
    }
  }

  /**
   * No snapshot means a restored workflow starts again from DontShowScreen.
   */
  override fun snapshotState(state: State): Snapshot? = null

  class PermissionWorker(
    private val employeePermissionEnforcer: EmployeePermissionEnforcer,
    private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
    private val permissionRequestInput: PermissionRequestInput
  ) : Worker<PermissionWorkerResult> {

    override fun run(): Flow<PermissionWorkerResult> {
      return flow {
        val permission = permissionRequestInput.permissions
        // Explicit and implicit access go through different enforcer calls; both suspend until the
        // enforcer yields a result.
        val result = when (permissionRequestInput) {
          is ExplicitAccess -> employeePermissionEnforcer.seekExplicitPermissionSuspend(permission)
          is ImplicitAccess -> employeePermissionEnforcer.seekPermissionSuspend(permission)
        }
        // The employee is looked up only on success; if no employee matches the token,
        // awaitSingleOrNull gives null and Success still carries a null employee.
        val authorizedEmployee = when (result) {
          is PermissionAccessResult.Success -> {
            passcodeEmployeeManagement.maybeOneEmployeeByToken(result.employeeToken)
              .awaitSingleOrNull()?.let {
                Employee.Builder()
                  .employee_token(it.token)
                  .first_name(it.firstName)
                  .last_name(it.lastName)
                  .build()
              }
          }
          is PermissionAccessResult.Failure -> null
        }
        // Exactly one value is emitted and the flow then completes, so each worker produces a
        // single output.
        return@flow emit(
          when (result) {
            is PermissionAccessResult.Success -> PermissionWorkerResult.Success(authorizedEmployee)
            is PermissionAccessResult.Failure -> PermissionWorkerResult.Failure
          }
        )
      }
    }

    /**
     * Only permissions are compared, not whether the input is ExplicitAccess or ImplicitAccess, so
     * switching access kind with the same permissions keeps the running worker.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
      return otherWorker is PermissionWorker &&
          otherWorker.permissionRequestInput.permissions == permissionRequestInput.permissions
    }
  }

  sealed class PermissionWorkerResult {
    /**
     * authorizedEmployee is null when the granted token matched no stored employee.
     */
    data class Success(val authorizedEmployee: Employee?) : PermissionWorkerResult()
    object Failure : PermissionWorkerResult()
  }
}
