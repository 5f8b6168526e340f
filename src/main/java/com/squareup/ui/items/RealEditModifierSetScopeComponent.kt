/*
 * Defines the edit modifier set scope subcomponent, which combines CatalogOnlineModule with a
 * module that supplies one ModifierSetEditState per scope and exposes the scope runner's state
 * stream. It also acts as parent to the main screen subcomponent and exposes the assignment screen
 * component.
 */
package com.squareup.ui.items

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher
import com.squareup.catalog.online.CatalogOnlineModule
import com.squareup.dagger.SingleIn
import com.squareup.util.Optional
import dagger.Provides
import dagger.Subcomponent
import io.reactivex.Observable

/**
 * Also carries the fetcher's SharedScope annotation, so bindings in that scope can be installed in
 * this subcomponent.
 */
@SingleIn(EditModifierSetScope::class)
@CatalogAppliedLocationCountFetcher.SharedScope
@Subcomponent(modules = [CatalogOnlineModule::class, RealEditModifierSetScopeComponent.Module::class])
interface RealEditModifierSetScopeComponent :
  EditModifierSetScope.Component,
  RealEditModifierSetMainScreenComponent.ParentComponent {
  fun modifierSetAssignment(): ModifierSetAssignmentScreen.Component

  @dagger.Module
  class Module {
    /**
     * Scoped, so every injection within one scope instance receives the same state object.
     */
    @Provides @SingleIn(EditModifierSetScope::class)
    fun provideModifierSetData(): ModifierSetEditState = ModifierSetEditState()

    /**
     * Unscoped, and returns the runner's existing observable property, so every subscriber shares
     * the stream the runner holds.
     */
    @Provides fun provideEditModifierSetStateObservable(scopeRunner: EditModifierSetScopeRunner): Observable<Optional<ModifierSetEditState>> {
      return scopeRunner.editModifierSetStateObservable
    }
  }

  interface ParentComponent : EditModifierSetScope.ParentComponent<RealEditModifierSetScopeComponent>
}
