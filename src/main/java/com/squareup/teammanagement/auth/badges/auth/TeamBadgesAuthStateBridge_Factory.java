/*
 * Builds TeamBadgesAuthStateBridge objects for dependency injection. The factory holds a provider
 * of TeamMemberAuthFeatures, and each get() call pulls a fresh value from it and passes it to
 * newInstance, which constructs a new bridge.
 */
package com.squareup.teammanagement.auth.badges.auth;

import com.squareup.teammanagement.auth.TeamMemberAuthFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamBadgesAuthStateBridge_Factory implements Factory<TeamBadgesAuthStateBridge> {
  private final Provider<TeamMemberAuthFeatures> teamMemberAuthFeaturesProvider;

  public TeamBadgesAuthStateBridge_Factory(
      Provider<TeamMemberAuthFeatures> teamMemberAuthFeaturesProvider) {
    this.teamMemberAuthFeaturesProvider = teamMemberAuthFeaturesProvider;
  }

  /**
   * Nothing is cached here, so two get() calls yield two distinct bridges.
   */
  @Override
  public TeamBadgesAuthStateBridge get() {
    return newInstance(teamMemberAuthFeaturesProvider.get());
  }

  public static TeamBadgesAuthStateBridge_Factory create(
      Provider<TeamMemberAuthFeatures> teamMemberAuthFeaturesProvider) {
    return new TeamBadgesAuthStateBridge_Factory(teamMemberAuthFeaturesProvider);
  }

  public static TeamBadgesAuthStateBridge newInstance(
      TeamMemberAuthFeatures teamMemberAuthFeatures) {
    return new TeamBadgesAuthStateBridge(teamMemberAuthFeatures);
  }
}
