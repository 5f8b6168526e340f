/*
 * Provides the orders service API to the logged-in component: Anvil merges this Dagger module into
 * LoggedInScope, and the API is built from the authenticated service creator.
 */
package com.squareup.sdk.orders.remote

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

/** Supplies [RemoteOrdersApi] as a retrofit service of the signed-in seller. */
@ContributesTo(LoggedInScope::class)
@Module
internal object RemoteOrdersApiModule {
  /**
   * Scoped to the login, so one instance is shared for the whole session.
   */
  @SingleIn(LoggedInScope::class)
  @Provides
  fun provideRemoteOrdersApi(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): RemoteOrdersApi = serviceCreator.create(RemoteOrdersApi::class.java)
}
