/*
 * Supplies the EditCategoryState for the category-editing scope by calling the module's provider
 * method, either through a Factory instance via get() or through the static helper, and fails fast
 * if that method returns null.
 */
package com.squareup.ui.items

import dagger.internal.Factory
import dagger.internal.Preconditions

class RealEditCategoryScopeComponent_Module_ProvideEditCategoryStateFactory(
  private val module: RealEditCategoryScopeComponent.Module
) : Factory<EditCategoryState> {
  override fun get(): EditCategoryState {
    return provideEditCategoryState(module)
  }

  companion object {
    @JvmStatic
    fun create(
      module: RealEditCategoryScopeComponent.Module
    ): RealEditCategoryScopeComponent_Module_ProvideEditCategoryStateFactory {
      return RealEditCategoryScopeComponent_Module_ProvideEditCategoryStateFactory(module)
    }

    @JvmStatic
    fun provideEditCategoryState(module: RealEditCategoryScopeComponent.Module): EditCategoryState {
      // checkNotNull throws a NullPointerException carrying this message when the module yields
      // null.
      return Preconditions.checkNotNull(
          module.provideEditCategoryState(), 
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
