/*
 * Binds the split-ticket interfaces to their Real implementations for Dagger. A nested module
 * provides the two Gson-backed Bundle keys that RealTicketSplitter uses to persist its split-state
 * map and foster state.
 */
package com.squareup.splitticket

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.BundleKey
import com.squareup.gson.SimpleGson
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Including the nested module makes the Bundle keys available wherever these bindings are used.
 */
@Module(includes = [TicketSplitterModule.TicketSplitterBudleKeyModule::class])
internal abstract class TicketSplitterModule {

  @Binds
  abstract fun bindTicketSplitter(ticketSplitter: RealTicketSplitter): TicketSplitter

  @Binds
  abstract fun bindSplitTransactionHandler(
    splitTransactionHandler: RealSplitTransactionHandler
  ): SplitTransactionHandler

  @Binds
  abstract fun bindOrderPrintingDispatcherWrapper(
    orderPrintingDispatcherWrapper: RealOrderPrintingDispatcherWrapper
  ): OrderPrintingDispatcherWrapper

  @Module
  class TicketSplitterBudleKeyModule {

    /**
     * Each key string names the Bundle entry that holds the JSON, and the TypeToken gives Gson the
     * type to decode.
     */
    @Provides
    fun provideSplitStateKey(@SimpleGson gson: Gson): BundleKey<MutableMap<String, RealSplitState>> =
      BundleKey.json(
          gson,
          "split-state-map-key",
          object : TypeToken<Map<String, SplitState>>() {}.type
      )

    @Provides
    fun provideFosterStateKey(@SimpleGson gson: Gson): BundleKey<FosterState> =
      BundleKey.json(gson, "foster-state-key", object : TypeToken<FosterState>() {}.type)
  }
}
