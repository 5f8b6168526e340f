/*
 * Dagger subcomponent for the edit-category scope, combining CatalogOnlineModule with its own
 * module. It exposes the label screen's component and acts as the parent of the edit-category
 * screen component.
 */
package com.squareup.ui.items

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher
import com.squareup.catalog.online.CatalogOnlineModule
import com.squareup.dagger.SingleIn
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(
  modules = [
    CatalogOnlineModule::class,
    RealEditCategoryScopeComponent.Module::class
  ]
)
@SingleIn(EditCategoryScope::class)
@CatalogAppliedLocationCountFetcher.SharedScope
interface RealEditCategoryScopeComponent : EditCategoryScope.Component,
  RealEditCategoryScreenComponent.ParentComponent {

  fun editCategoryLabel(): EditCategoryLabelScreen.Component

  interface ParentComponent : EditCategoryScope.ParentComponent<RealEditCategoryScopeComponent>

  @dagger.Module
  class Module {
    /**
     * One EditCategoryState per scope instance: every injection within the scope shares it, and
     * each new scope starts from a fresh state.
     */
    @SingleIn(EditCategoryScope::class)
    @Provides
    fun provideEditCategoryState(): EditCategoryState = EditCategoryState()
  }
}
