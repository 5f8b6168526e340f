/*
 * Factory for the per-scope ModifierSetEditState. get delegates to the static
 * provideModifierSetData, which asks the module for a new instance and rejects null.
 */
package com.squareup.ui.items

import dagger.internal.Factory
import dagger.internal.Preconditions

class RealEditModifierSetScopeComponent_Module_ProvideModifierSetDataFactory(
  private val module: RealEditModifierSetScopeComponent.Module,
) : Factory<ModifierSetEditState> {
  override fun `get`(): ModifierSetEditState = provideModifierSetData(module)

  public companion object {
    @JvmStatic
    public fun create(module: RealEditModifierSetScopeComponent.Module):
        RealEditModifierSetScopeComponent_Module_ProvideModifierSetDataFactory = RealEditModifierSetScopeComponent_Module_ProvideModifierSetDataFactory(module)

    // Takes no providers because the module method has no parameters.
    @JvmStatic
    public fun provideModifierSetData(module: RealEditModifierSetScopeComponent.Module):
        ModifierSetEditState = Preconditions.checkNotNull(module.provideModifierSetData(),
      "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
