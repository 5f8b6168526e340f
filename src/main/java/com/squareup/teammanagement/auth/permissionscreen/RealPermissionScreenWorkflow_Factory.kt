/*
 * Builds RealPermissionScreenWorkflow instances for dependency injection by holding a Provider for
 * each of its six constructor dependencies. get resolves every provider and calls the constructor.
 * The companion offers create, which wraps providers into this factory, and newInstance, which
 * builds directly from resolved instances. All three paths pass the arguments in the constructor's
 * order.
 */
package com.squareup.teammanagement.auth.permissionscreen

import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Employees
import com.squareup.teammanagement.auth.TeamMemberAuthFeatures
import com.squareup.teammanagement.auth.badges.auth.TeamBadgesAuthStateBridge
import com.squareup.teammanagement.auth.passcodewidget.PasscodeWidgetWorkflow
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each field is a Provider rather than a value, so dependencies are resolved only when get is
 * called, not when the factory is built.
 */
internal class RealPermissionScreenWorkflow_Factory(
  private val passcodeWidgetWorkflow: Provider<PasscodeWidgetWorkflow>,
  private val employeePermissionEnforcer: Provider<EmployeePermissionEnforcer>,
  private val passcodeAuthWorkerFactory: Provider<PermissionPasscodeAuthWorker.Factory>,
  private val employees: Provider<Employees>,
  private val teamBadgesAuthStateBridge: Provider<TeamBadgesAuthStateBridge>,
  private val authFeatures: Provider<TeamMemberAuthFeatures>,
) : Factory<RealPermissionScreenWorkflow> {
  /**
   * Calls get on every provider again each time, so each call yields a new workflow. Whether its
   * dependencies are shared depends on what the providers return.
   */
  override fun get(): RealPermissionScreenWorkflow =
    RealPermissionScreenWorkflow(
      passcodeWidgetWorkflow = passcodeWidgetWorkflow.get(),
      employeePermissionEnforcer = employeePermissionEnforcer.get(),
      passcodeAuthWorkerFactory = passcodeAuthWorkerFactory.get(),
      employees = employees.get(),
      teamBadgesAuthStateBridge = teamBadgesAuthStateBridge.get(),
      authFeatures = authFeatures.get(),
    )

  companion object {
    // Builds the workflow straight from ready dependencies, bypassing providers, for callers that
    // already hold the instances.
    @JvmStatic
    fun newInstance(
      passcodeWidgetWorkflow: PasscodeWidgetWorkflow,
      employeePermissionEnforcer: EmployeePermissionEnforcer,
      passcodeAuthWorkerFactory: PermissionPasscodeAuthWorker.Factory,
      employees: Employees,
      teamBadgesAuthStateBridge: TeamBadgesAuthStateBridge,
      authFeatures: TeamMemberAuthFeatures
    ): RealPermissionScreenWorkflow =
      RealPermissionScreenWorkflow(
        passcodeWidgetWorkflow,
        employeePermissionEnforcer,
        passcodeAuthWorkerFactory,
        employees,
        teamBadgesAuthStateBridge,
        authFeatures,
      )

    // Only wraps the providers; nothing is resolved until get runs on the returned factory.
    @JvmStatic
    fun create(
      passcodeWidgetWorkflow: Provider<PasscodeWidgetWorkflow>,
      employeePermissionEnforcer: Provider<EmployeePermissionEnforcer>,
      passcodeAuthWorkerFactory: Provider<PermissionPasscodeAuthWorker.Factory>,
      employees: Provider<Employees>,
      teamBadgesAuthStateBridge: Provider<TeamBadgesAuthStateBridge>,
      authFeatures: Provider<TeamMemberAuthFeatures>
    ): RealPermissionScreenWorkflow_Factory =
      RealPermissionScreenWorkflow_Factory(
        passcodeWidgetWorkflow,
        employeePermissionEnforcer,
        passcodeAuthWorkerFactory,
        employees,
        teamBadgesAuthStateBridge,
        authFeatures,
      )
  }
}
