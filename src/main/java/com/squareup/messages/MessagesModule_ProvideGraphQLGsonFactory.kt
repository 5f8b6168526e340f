/*
 * Dagger factory that supplies the GraphQL Gson by passing the Gson from its provider to
 * MessagesModule on each get call, and rejects a null result.
 */
package com.squareup.messages

import com.google.gson.Gson

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class MessagesModule_ProvideGraphQLGsonFactory(
  private val gson: Provider<Gson>
) : Factory<Gson> {
  override fun get(): Gson = provideGraphQLGson(gson.get())

  companion object {
    @JvmStatic
    fun create(gson: Provider<Gson>): MessagesModule_ProvideGraphQLGsonFactory =
        MessagesModule_ProvideGraphQLGsonFactory(gson)

    // checkNotNull throws with this message if the module returns null, because the @Provides
    // method is not @Nullable.
    @JvmStatic
    fun provideGraphQLGson(gson: Gson): Gson =
        Preconditions.checkNotNull(
          MessagesModule.provideGraphQLGson(gson),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
