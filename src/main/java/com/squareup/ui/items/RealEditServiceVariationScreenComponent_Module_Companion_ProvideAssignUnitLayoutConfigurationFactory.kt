/*
 * Factory for the assign-unit layout configuration. It is an object with no inputs, so one
 * instance serves every request. get and the static provideAssignUnitLayoutConfiguration both
 * reach the companion method in the screen component's module.
 */
package com.squareup.ui.items

import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowRunner
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealEditServiceVariationScreenComponent_Module_Companion_ProvideAssignUnitLayoutConfigurationFactory : Factory<AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration> {
  override fun `get`(): AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration = provideAssignUnitLayoutConfiguration()

  /**
   * Returns the singleton itself, since there is no state to capture.
   */
  @JvmStatic
  public fun create(): RealEditServiceVariationScreenComponent_Module_Companion_ProvideAssignUnitLayoutConfigurationFactory =
      this

  /**
   * Calls through Module's companion, so no module instance is needed. A null result throws.
   */
  @JvmStatic
  public fun provideAssignUnitLayoutConfiguration(): AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration =
      Preconditions.checkNotNull(RealEditServiceVariationScreenComponent.Module.provideAssignUnitLayoutConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method"
      )
}
