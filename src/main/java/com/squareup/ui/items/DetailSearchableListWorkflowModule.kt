/*
 * Dagger module that binds the real detail-searchable-list workflow and its runner factory to
 * their interfaces, and includes EditUnitModule so its bindings come with this module.
 */
package com.squareup.ui.items

import com.squareup.items.unit.EditUnitModule
import dagger.Binds
import dagger.Module

@Module(includes = [EditUnitModule::class]) abstract class DetailSearchableListWorkflowModule {

  @Binds
  abstract fun bindDetailSearchableListWorkflow(
    workflow: RealDetailSearchableListWorkflow
  ): DetailSearchableListWorkflow

  @Binds
  internal abstract fun bindDetailSearchableListWorkflowRunnerFactory(
    viewFactory: RealDetailSearchableListWorkflowRunner.RealDetailSearchableListWorkflowRunnerFactory
  ): DetailSearchableListWorkflowRunner.DetailSearchableListWorkflowRunnerFactory
}
