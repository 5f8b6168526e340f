/*
 * Supplies an AssignUnitLayoutConfiguration to the Dagger graph. It asks
 * RealEditItemMainScreenComponentModule for the value and fails at once if that module returns
 * null.
 */
package com.squareup.ui.items

import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

class RealEditItemMainScreenComponentModule_ProvideAssignUnitLayoutConfigurationFactory(
  private val module: RealEditItemMainScreenComponentModule
) : Factory<AssignUnitLayoutConfiguration> {

  /**
   * Each call asks the module again, so this factory caches nothing.
   */
  override fun get(): AssignUnitLayoutConfiguration =
      provideAssignUnitLayoutConfiguration(module)

  companion object {
    @JvmStatic
    fun create(
      module: RealEditItemMainScreenComponentModule
    ): RealEditItemMainScreenComponentModule_ProvideAssignUnitLayoutConfigurationFactory =
        RealEditItemMainScreenComponentModule_ProvideAssignUnitLayoutConfigurationFactory(module)

    // Throws NullPointerException with the fixed message when the module yields null, because the
    // binding is not marked @Nullable.
    @JvmStatic
    fun provideAssignUnitLayoutConfiguration(
      module: RealEditItemMainScreenComponentModule
    ): AssignUnitLayoutConfiguration = Preconditions.checkNotNull(
        module.provideAssignUnitLayoutConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
