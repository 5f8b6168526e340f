/*
 * Exposes the @RealService instance under the plain TeamMembersAuthService type. It includes the
 * main module so that the qualified binding it aliases is always present.
 */
package com.squareup.teammanagement.auth.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

@Module(includes = [TeamMemberAuthServiceMainModule::class])
@ContributesTo(AppScope::class)
abstract class TeamMemberAuthServiceReleaseModule {
  @Binds abstract fun bindTeamMembersAuthService(
    @RealService realService: TeamMembersAuthService
  ): TeamMembersAuthService
}
