/*
 * Supplies the foster-state BundleKey to Dagger. get() takes a Gson from the provider on every
 * call and delegates to the nested module's provide method.
 */
package com.squareup.splitticket

import com.google.gson.Gson
import com.squareup.BundleKey
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull
import javax.inject.Provider

internal class TicketSplitterModule_TicketSplitterBudleKeyModule_ProvideFosterStateKeyFactory(
    private val module: TicketSplitterModule.TicketSplitterBudleKeyModule,
    private val gson: Provider<Gson>
) : Factory<BundleKey<FosterState>> {
  override fun get(): BundleKey<FosterState> =
      provideFosterStateKey(module, gson.get())

  companion object {
    // Wraps a module instance and a Gson provider; nothing is provided until get() is called.
    @JvmStatic
    fun create(
      module: TicketSplitterModule.TicketSplitterBudleKeyModule,
      gson: Provider<Gson>
    ): TicketSplitterModule_TicketSplitterBudleKeyModule_ProvideFosterStateKeyFactory =
        TicketSplitterModule_TicketSplitterBudleKeyModule_ProvideFosterStateKeyFactory(module,
        gson)

    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null.
    @JvmStatic
    fun provideFosterStateKey(
      module: TicketSplitterModule.TicketSplitterBudleKeyModule,
      gson: Gson
    ): BundleKey<FosterState> =
        checkNotNull(module.provideFosterStateKey(gson), "Cannot return null from a " +
            "non-@Nullable @Provides method")
  }
}
