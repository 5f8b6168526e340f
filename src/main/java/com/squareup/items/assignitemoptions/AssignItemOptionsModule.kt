/*
 * Dagger bindings contributed to EditItemScope through Anvil. Each AssignOptionToItem interface is
 * bound to its Real implementation, so consumers inject the interface while Dagger constructs the
 * concrete class.
 */
package com.squareup.items.assignitemoptions

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.ui.items.EditItemScope
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(EditItemScope::class)
internal abstract class AssignItemOptionsModule {

  @Binds abstract fun bindAssignOptionToItemWorkflow(
    workflow: RealAssignOptionToItemWorkflow
  ): AssignOptionToItemWorkflow

  @Binds abstract fun bindAssignOptionToItemWorkflowRunner(
    workflowRunner: RealAssignOptionToItemWorkflowRunner
  ): AssignOptionToItemWorkflowRunner

  @Binds abstract fun bindAssignOptionToItemViewFactory(
    viewFactory: RealAssignOptionToItemViewBuilder
  ): AssignOptionToItemViewBuilder
}
