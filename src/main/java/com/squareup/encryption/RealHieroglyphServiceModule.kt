/*
 * Contributes a HieroglyphService binding to the AppScope graph, built by the ServiceCreator bound
 * under the RetrofitAuthenticated qualifier.
 */
package com.squareup.encryption

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides

/**
 * Provides [HieroglyphService] created by the authenticated [ServiceCreator].
 */
@ContributesTo(AppScope::class)
@Module
public object RealHieroglyphServiceModule {
  /**
   * With no scope annotation on this method, the graph may call it again for each injection.
   */
  @Provides fun provideHieroglyphService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): HieroglyphService =
    serviceCreator.create(HieroglyphService::class.java)
}
