/*
 * Dagger module that Anvil contributes to the EditItemScope graph, binding each of the three
 * feature interfaces (workflow, workflow runner, view builder) to its Real implementation.
 * Injecting an interface therefore yields the Real class's injected instance.
 */
package com.squareup.items.addsinglevariation

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.ui.items.EditItemScope
import dagger.Binds
import dagger.Module

@ContributesTo(EditItemScope::class)
@Module
internal abstract class AddSingleVariationWithOptionsModule {
  @Binds
  abstract fun bindWorkflow(
    feature: RealAddSingleVariationWithOptionsWorkflow
  ): AddSingleVariationWithOptionsWorkflow

  @Binds
  abstract fun bindWorkflowRunner(
    runner: RealAddSingleVariationWithOptionsWorkflowRunner
  ): AddSingleVariationWithOptionsWorkflowRunner

  @Binds
  abstract fun bindViewFactory(
    viewFactory: RealAddSingleVariationWithOptionsViewBuilder
  ): AddSingleVariationWithOptionsViewBuilder
}
