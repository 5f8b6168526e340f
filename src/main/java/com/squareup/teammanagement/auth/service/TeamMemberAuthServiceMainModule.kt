/*
 * Supplies the app-wide TeamMembersAuthService by asking the authenticated ServiceCreator to build
 * an implementation of the interface, and qualifies the result with @RealService so other modules
 * can bind it.
 */
package com.squareup.teammanagement.auth.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object TeamMemberAuthServiceMainModule {
  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideTeamMembersAuthService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): TeamMembersAuthService = serviceCreator.create(TeamMembersAuthService::class.java)
}
