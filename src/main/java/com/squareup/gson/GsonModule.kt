/*
 * Contributes two Gson instances to AppScope, told apart by the SimpleGson and WireGson
 * qualifiers, each taken from its own provider.
 */
package com.squareup.gson

import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
object GsonModule {
  @Provides
  @SimpleGson
  fun provideGson(): Gson = GsonProvider.gson()

  @Provides
  @WireGson
  fun provideWireGson(): Gson = WireGsonProvider.gson()
}
