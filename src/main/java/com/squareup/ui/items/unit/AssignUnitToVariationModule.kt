/*
 * Dagger module contributed to EditServiceVariationScreen that binds the real unit-assignment
 * workflow, view builder and workflow runner to their interfaces. Code that injects these
 * interfaces receives these implementations, and swapping an implementation only needs a change
 * here.
 */
package com.squareup.ui.items.unit

import com.squareup.anvil.IncompatibleWithAnvil
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.ui.items.EditServiceVariationScreen
import dagger.Binds
import dagger.Module

@Module @ContributesTo(EditServiceVariationScreen::class)
@IncompatibleWithAnvil(reason = IncompatibleWithAnvil.Reason.SHARED_MODULE)
abstract class AssignUnitToVariationModule {
  @Binds abstract fun bindAssignUnitToVariationWorkflow(feature: RealAssignUnitToVariationWorkflow): AssignUnitToVariationWorkflow

  @Binds internal abstract fun bindAssignUnitToVariationViewFactory(viewFactory: RealAssignUnitToVariationViewBuilder): AssignUnitToVariationViewBuilder

  @Binds internal abstract fun bindAssignUnitToVariationWorkflowRunner(
    workflowRunner: RealAssignUnitToVariationWorkflowRunner
  ): AssignUnitToVariationWorkflowRunner
}
