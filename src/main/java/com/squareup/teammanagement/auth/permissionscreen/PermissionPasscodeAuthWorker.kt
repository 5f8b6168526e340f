/*
 * Checks a passcode through EmployeePermissionEnforcer as a workflow Worker and turns the result
 * into a PasscodeAuthenticationWorkerOutput. The enforcer is injected, and each instance gets its
 * passcode through the assisted Factory.
 */
package com.squareup.teammanagement.auth.permissionscreen

import com.squareup.permissions.EmployeeManagementAuthId
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.teammanagement.auth.passcodewidget.PasscodeAuthenticationWorker
import com.squareup.teammanagement.auth.passcodewidget.PasscodeAuthenticationWorkerOutput
import com.squareup.workflow1.Worker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

internal class PermissionPasscodeAuthWorker @AssistedInject constructor(
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  @Assisted private val passcode: String
) : PasscodeAuthenticationWorker {
  override fun run(): Flow<PasscodeAuthenticationWorkerOutput> {
    val flowable = employeePermissionEnforcer
      .attemptEmployeeManagementAuth(EmployeeManagementAuthId.Passcode(passcode))
      .map<PasscodeAuthenticationWorkerOutput> {
        PasscodeAuthenticationWorkerOutput.Success(it)
      }
      .defaultIfEmpty(PasscodeAuthenticationWorkerOutput.Failed)
      .toFlowable()
    // Converts the RxJava Flowable into a coroutines Flow for the worker.
    return flowable.asFlow()
  }

  /**
   * Workers with equal passcodes count as the same work, so a re-render with an unchanged passcode
   * keeps the running check instead of starting a new one.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is PermissionPasscodeAuthWorker && otherWorker.passcode == passcode
  }

  @AssistedFactory
  interface Factory {
    fun create(passcode: String): PermissionPasscodeAuthWorker
  }
}
