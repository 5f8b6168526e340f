/*
 * Builds TeamMembersAuthService for Dagger by pulling a ServiceCreator from its Provider and
 * passing it to TeamMemberAuthServiceMainModule. The companion's create builds the factory, and
 * its provide method calls the module directly. Nothing is cached here: each get() fetches a fresh
 * ServiceCreator and creates a new service, so one-instance-per-scope behaviour comes from the
 * component.
 */
package com.squareup.teammanagement.auth.service

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@SuppressWarnings(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "RedundantVisibilityModifier",
)
public class TeamMemberAuthServiceMainModule_ProvideTeamMembersAuthServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>,
) : Factory<TeamMembersAuthService> {
  /**
   * Resolves the Provider lazily at call time rather than at construction.
   */
  override fun `get`(): TeamMembersAuthService =
      provideTeamMembersAuthService(serviceCreator.get())

  public companion object {
    @JvmStatic
    public fun create(serviceCreator: Provider<ServiceCreator>):
        TeamMemberAuthServiceMainModule_ProvideTeamMembersAuthServiceFactory =
        TeamMemberAuthServiceMainModule_ProvideTeamMembersAuthServiceFactory(serviceCreator)

    // Fails with the quoted message if the module method ever returns null, because the binding is
    // declared non-nullable.
    @JvmStatic
    public fun provideTeamMembersAuthService(serviceCreator: ServiceCreator):
        TeamMembersAuthService =
        Preconditions.checkNotNull(TeamMemberAuthServiceMainModule.provideTeamMembersAuthService(
            serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
