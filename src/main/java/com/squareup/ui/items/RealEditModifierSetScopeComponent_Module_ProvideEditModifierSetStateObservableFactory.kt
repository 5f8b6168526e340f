/*
 * Adapts the scope module's state-observable method to a Factory. get fetches the
 * EditModifierSetScopeRunner from its provider and passes it, with the module, to the static
 * provideEditModifierSetStateObservable, which calls the module and rejects null. The stream emits
 * Optional values, so it can signal that no edit state is present.
 */
package com.squareup.ui.items

import com.squareup.util.Optional
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Observable
import javax.inject.Provider

class RealEditModifierSetScopeComponent_Module_ProvideEditModifierSetStateObservableFactory(
  private val module: RealEditModifierSetScopeComponent.Module,
  private val scopeRunner: Provider<EditModifierSetScopeRunner>,
) : Factory<@JvmSuppressWildcards Observable<Optional<ModifierSetEditState>>> {
  /**
   * Fetches the runner on each call. The returned stream is the runner's own, not a newly built
   * one.
   */
  override fun `get`(): Observable<Optional<ModifierSetEditState>> =
      provideEditModifierSetStateObservable(module, scopeRunner.get())

  public companion object {
    @JvmStatic
    public fun create(module: RealEditModifierSetScopeComponent.Module,
        scopeRunner: Provider<EditModifierSetScopeRunner>):
        RealEditModifierSetScopeComponent_Module_ProvideEditModifierSetStateObservableFactory = RealEditModifierSetScopeComponent_Module_ProvideEditModifierSetStateObservableFactory(module,
        scopeRunner)

    // If the module returns null, this throws with the message below rather than binding null.
    @JvmStatic
    public fun provideEditModifierSetStateObservable(module: RealEditModifierSetScopeComponent.Module,
        scopeRunner: EditModifierSetScopeRunner):
        Observable<Optional<ModifierSetEditState>> =
        Preconditions.checkNotNull(module.provideEditModifierSetStateObservable(scopeRunner),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
