/*
 * Supplies AssignResourcesWorkflowRunner to the graph. It pulls an
 * AssignResourcesWorkflowRunnerFactory from its provider, passes it to the module's
 * provideAssignOptionToItemWorkflowRunner and rejects a null result.
 */
package com.squareup.ui.items

import com.squareup.ui.items.resource.AssignResourcesWorkflowRunner
import com.squareup.ui.items.resource.AssignResourcesWorkflowRunnerFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RealEditItemScopeComponent_Module_Companion_ProvideAssignOptionToItemWorkflowRunnerFactory(
  private val factory: Provider<AssignResourcesWorkflowRunnerFactory>
) : Factory<AssignResourcesWorkflowRunner> {

  /**
   * The provider is read on every call, and the module calls create() each time, so repeated get()
   * calls can yield different runners.
   */
  override fun get(): AssignResourcesWorkflowRunner =
      provideAssignOptionToItemWorkflowRunner(factory.get())

  companion object {
    @JvmStatic
    fun create(
      `factory`: Provider<AssignResourcesWorkflowRunnerFactory>
    ): RealEditItemScopeComponent_Module_Companion_ProvideAssignOptionToItemWorkflowRunnerFactory =
        RealEditItemScopeComponent_Module_Companion_ProvideAssignOptionToItemWorkflowRunnerFactory(
            factory)

    // Callable directly with an already-resolved factory. Throws NullPointerException with the
    // fixed message if the module returns null.
    @JvmStatic
    fun provideAssignOptionToItemWorkflowRunner(
      factory: AssignResourcesWorkflowRunnerFactory
    ): AssignResourcesWorkflowRunner = Preconditions.checkNotNull(
        RealEditItemScopeComponent.Module.provideAssignOptionToItemWorkflowRunner(factory),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
