/*
 * Dagger factory for the module's assign-unit layout configuration: get delegates to the static
 * provider, which calls the companion @Provides method and null-checks its result.
 */
package com.squareup.inventory.componentinventory

import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowRunner
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object EditStockByVariationModule_Companion_ProvideAssignUnitLayoutConfigurationFactory :
    Factory<AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration> {
  override fun get(): AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration =
    provideAssignUnitLayoutConfiguration()

  /**
   * Returns the object itself, since the factory holds no state.
   */
  @JvmStatic
  public fun create(): EditStockByVariationModule_Companion_ProvideAssignUnitLayoutConfigurationFactory =
      this

  /**
   * checkNotNull throws with the given message if the provider method returns null.
   */
  @JvmStatic
  public fun provideAssignUnitLayoutConfiguration(): AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration =
      Preconditions.checkNotNull(
          EditStockByVariationModule.provideAssignUnitLayoutConfiguration(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
