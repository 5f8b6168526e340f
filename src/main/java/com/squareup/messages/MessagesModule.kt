/*
 * Provides, once per logged-in scope, a @GraphQLGson-qualified Gson that copies the @SimpleGson
 * configuration and adds GraphQLGsonTypeAdapterFactory.
 */
package com.squareup.messages

import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.gson.SimpleGson
import com.squareup.messages.graphql.GraphQLGson
import com.squareup.messages.graphql.GraphQLGsonTypeAdapterFactory

import dagger.Provides

@ContributesTo(LoggedInScope::class)
@dagger.Module
object MessagesModule {

  @Provides
  @SingleIn(LoggedInScope::class)
  @GraphQLGson
  fun provideGraphQLGson(
    @SimpleGson gson: Gson
  ): Gson {
    // newBuilder starts from the base instance's settings, so registering the adapter here leaves
    // the @SimpleGson instance unchanged.
    return gson.newBuilder().also {
      it.registerTypeAdapterFactory(GraphQLGsonTypeAdapterFactory)
    }.create()
  }
}
