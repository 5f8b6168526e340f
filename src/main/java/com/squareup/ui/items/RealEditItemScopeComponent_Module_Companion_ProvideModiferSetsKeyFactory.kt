/*
 * Supplies the BundleKey for a SortedMap from Int to OrderModifierList by passing a Gson instance,
 * taken from a provider, to RealEditItemScopeComponent.Module.provideModiferSetsKey. Both get and
 * the static provideModiferSetsKey use that one path.
 */
package com.squareup.ui.items

import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.checkout.OrderModifierList
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.SortedMap
import javax.inject.Provider

class RealEditItemScopeComponent_Module_Companion_ProvideModiferSetsKeyFactory(
  private val gson: Provider<Gson>,
) : Factory<BundleKey<SortedMap<Int, OrderModifierList>>> {
  /**
   * Reads the Gson provider on every call and builds the key from it. Nothing is cached here.
   */
  override fun `get`(): BundleKey<SortedMap<Int, OrderModifierList>> =
      provideModiferSetsKey(gson.get())

  public companion object {
    @JvmStatic
    public fun create(gson: Provider<Gson>):
        RealEditItemScopeComponent_Module_Companion_ProvideModiferSetsKeyFactory = RealEditItemScopeComponent_Module_Companion_ProvideModiferSetsKeyFactory(gson)

    // If the module method returns null, this throws with the message below, so a null key never
    // reaches an injection site.
    @JvmStatic
    public fun provideModiferSetsKey(gson: Gson): BundleKey<SortedMap<Int, OrderModifierList>> =
        Preconditions.checkNotNull(RealEditItemScopeComponent.Module.provideModiferSetsKey(gson),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
