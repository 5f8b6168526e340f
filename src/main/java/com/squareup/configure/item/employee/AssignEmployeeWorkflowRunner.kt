/*
 * Declares the runner contract for the assign-staff workflow, which produces AssignStaffOutput,
 * and a lookup that fetches the runner from a MortarScope by its name key.
 */
package com.squareup.configure.item.employee

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.staff.assign.AssignStaffOutput
import com.squareup.staff.assign.AssignStaffProps
import mortar.MortarScope

interface AssignEmployeeWorkflowRunner : PosWorkflowRunner<AssignStaffOutput> {
  fun start(initialProps: AssignStaffProps)

  companion object {
    // The interface's fully qualified name is the key that the real runner registers under and
    // that get looks up.
    val NAME: String = AssignEmployeeWorkflowRunner::class.java.name
    operator fun get(scope: MortarScope): AssignEmployeeWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
