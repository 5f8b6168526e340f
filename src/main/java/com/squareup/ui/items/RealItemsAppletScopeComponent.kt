/*
 * Dagger subcomponent scoped to ItemsAppletScope that installs the searchable-list workflow module
 * and its own Module. It is the parent for the edit-category, edit-modifier-set, master-screen and
 * detail-searchable-list components, and exposes the category detail and delete-category dialog
 * components.
 */
package com.squareup.ui.items

import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Subcomponent

@SingleIn(ItemsAppletScope::class)
@Subcomponent(
  modules = [
    DetailSearchableListWorkflowModule::class,
    RealItemsAppletScopeComponent.Module::class
  ]
)
interface RealItemsAppletScopeComponent : ItemsAppletScope.Component,
  DetailSearchableListWorkflowRunner.DetailSearchableListScope.ParentComponent,
  RealEditCategoryScopeComponent.ParentComponent,
  RealEditModifierSetScopeComponent.ParentComponent,
  RealItemsAppletMasterScreenComponent.ParentComponent {

  fun categoryDetail(): CategoryDetailScreen.Component

  fun deleteCategoryDialog(): DeleteCategoryConfirmationScreen.Component

  interface ParentComponent : ItemsAppletScope.ParentComponent<RealItemsAppletScopeComponent>

  @dagger.Module
  abstract class Module {

    /**
     * One RealItemsAppletScopeRunner serves every ItemsAppletScopeRunner request within the scope.
     */
    @Binds
    @SingleIn(ItemsAppletScope::class)
    abstract fun provideItemsAppletScopeRunner(realItemsAppletScopeRunner: RealItemsAppletScopeRunner): ItemsAppletScopeRunner
  }
}
