/*
 * Dagger module that Anvil contributes to EditItemScope. It binds each interface to its Real
 * implementation, so code inside the edit item scope can inject the workflow runner, the workflow
 * and the view builder by their interface types.
 */
package com.squareup.inventory.scheduledavailability

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.ui.items.EditItemScope
import dagger.Binds

@ContributesTo(EditItemScope::class)
@dagger.Module
internal abstract class EditScheduledAvailabilityModule {
  @Binds
  abstract fun bindEditScheduledAvailabilityWorkflowRunner(
    editScheduledAvailabilityWorkflowRunner: RealEditScheduledAvailabilityWorkflowRunner
  ): EditScheduledAvailabilityWorkflowRunner

  @Binds
  abstract fun bindEditScheduledAvailabilityWorkflow(
    editScheduledAvailabilityWorkflowRunner: RealEditScheduledAvailabilityWorkflow
  ): EditScheduledAvailabilityWorkflow

  @Binds
  abstract fun bindEditScheduledAvailabilityViewFactory(
    editScheduledAvailabilityViewFactory: RealEditScheduledAvailabilityViewBuilder
  ): EditScheduledAvailabilityViewBuilder
}
