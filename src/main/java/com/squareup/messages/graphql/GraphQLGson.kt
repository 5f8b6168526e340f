/*
 * Qualifier marking the Gson instance that GraphQLEngine receives.
 */
package com.squareup.messages.graphql

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GraphQLGson
