/*
 * Binds the unqualified MessageUnitService in the logged-in scope to the @RealService instance, so
 * plain injections get the one built by the authenticated ServiceCreator.
 */
package com.squareup.communications

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.communications.service.MessageUnitService
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(LoggedInScope::class)
abstract class MessageUnitServiceReleaseModule {
  @Binds abstract fun bindMessageUnitService(
    @RealService realMessageUnitService: MessageUnitService
  ): MessageUnitService
}
