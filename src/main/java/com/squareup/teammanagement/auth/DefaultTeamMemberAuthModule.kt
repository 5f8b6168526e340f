/*
 * Tells Dagger to supply DefaultTeamMemberAuthFeatures wherever TeamMemberAuthFeatures is
 * requested in the app scope.
 */
package com.squareup.teammanagement.auth

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

/** Binds the default implementation of the [TeamMemberAuthFeatures] interface. */
@Module
@ContributesTo(AppScope::class)
abstract class DefaultTeamMemberAuthModule {
  /**
   * No body is needed, because Dagger builds the parameter through its injectable constructor.
   */
  @Binds abstract fun bindTeamMemberAuthFeatures(
    teamMemberAuthFeatures: DefaultTeamMemberAuthFeatures
  ): TeamMemberAuthFeatures
}
