/*
 * Defines a card screen key that starts the assign-employee workflow runner with the props it was
 * built with. Its parent key is an AssignEmployeeScope over the same ConfigureItemScope, whose
 * scope registers the runner, so doRegister can find the runner by name. The nested module binds
 * the runner interface to its real implementation.
 */
package com.squareup.configure.item.employee

import com.squareup.configure.item.ConfigureItemScope
import com.squareup.container.BootstrapTreeKey
import com.squareup.container.layer.CardScreen
import com.squareup.staff.assign.AssignStaffProps
import dagger.Binds
import dagger.Module
import mortar.MortarScope

/**
 * Legacy [TreeKey] for bootstrapping and plugging into the legacy tree.
 */
@CardScreen
class AssignEmployeeBootstrapScreen(
  private val configureItemScope: ConfigureItemScope,
  private val props: AssignStaffProps
) : BootstrapTreeKey() {

  override fun getParentKey(): Any = AssignEmployeeScope(configureItemScope)

  override fun doRegister(scope: MortarScope) {
    // The runner sets these props and then ensures its workflow is running.
    AssignEmployeeWorkflowRunner.get(scope).start(props)
  }

  @Module
  internal abstract class AssignEmployeeModule {
    @Binds
    abstract fun providerAssignEmployeeWorkflowRunner(
      viewFactory: `RealAssignEmployeeWorkflowRunner`
    ): AssignEmployeeWorkflowRunner
  }
}
