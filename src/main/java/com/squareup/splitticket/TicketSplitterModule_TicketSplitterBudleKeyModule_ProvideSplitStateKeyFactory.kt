/*
 * Supplies the split-state map BundleKey to Dagger. get() takes a Gson from the provider on every
 * call and passes it to the nested module's provide method.
 */
package com.squareup.splitticket

import com.google.gson.Gson
import com.squareup.BundleKey
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull
import javax.inject.Provider

internal class TicketSplitterModule_TicketSplitterBudleKeyModule_ProvideSplitStateKeyFactory(
    private val module: TicketSplitterModule.TicketSplitterBudleKeyModule,
    private val gson: Provider<Gson>
) : Factory<BundleKey<MutableMap<String, RealSplitState>>> {
  override fun get(): BundleKey<MutableMap<String, RealSplitState>> =
      provideSplitStateKey(module, gson.get())

  companion object {
    // Wraps a module instance and a Gson provider; no key is built until get() is called.
    @JvmStatic
    fun create(
      module: TicketSplitterModule.TicketSplitterBudleKeyModule,
      gson: Provider<Gson>
    ): TicketSplitterModule_TicketSplitterBudleKeyModule_ProvideSplitStateKeyFactory =
        TicketSplitterModule_TicketSplitterBudleKeyModule_ProvideSplitStateKeyFactory(module, gson)

    // If the module returns null, Dagger's checkNotNull throws a NullPointerException carrying
    // this message instead of handing null to RealTicketSplitter.
    @JvmStatic
    fun provideSplitStateKey(
      module: TicketSplitterModule.TicketSplitterBudleKeyModule,
      gson: Gson
    ): BundleKey<MutableMap<String, RealSplitState>> =
        checkNotNull(module.provideSplitStateKey(gson), "Cannot return null from a " +
            "non-@Nullable @Provides method")
  }
}
