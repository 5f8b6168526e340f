/*
 * Adapts an RxJava 2 stream of employee management passcode states into a workflow Worker, so a
 * workflow can run it and react to each emitted state.
 */
package com.squareup.navigationbar

import com.squareup.permissions.EmployeeManagementPasscodeState
import com.squareup.permissions.EmployeeManagementPasscodeStateProvider
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class EmployeeManagementPasscodeStateWorker @Inject constructor(
  private val employeeManagementPasscodeStateProvider: EmployeeManagementPasscodeStateProvider
) : Worker<EmployeeManagementPasscodeState> {
  /**
   * asFlow subscribes to the Observable only when the flow is collected.
   */
  override fun run(): Flow<EmployeeManagementPasscodeState> =
    employeeManagementPasscodeStateProvider.employeeManagementPasscodeState().asFlow()
}
