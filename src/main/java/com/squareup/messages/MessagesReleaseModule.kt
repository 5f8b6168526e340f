/*
 * Binds RealGraphQLServiceLayer as the GraphQLServiceLayer for the logged-in scope, so anything
 * injecting the interface receives that class.
 */
package com.squareup.messages

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.messages.graphql.GraphQLServiceLayer
import com.squareup.messages.graphql.servicelayer.RealGraphQLServiceLayer

import dagger.Binds

@ContributesTo(LoggedInScope::class)
@dagger.Module
abstract class MessagesReleaseModule {

  @Binds abstract fun bindsGraphQLServiceLayer(
    graphQlServiceLayer: RealGraphQLServiceLayer
  ): GraphQLServiceLayer
}
