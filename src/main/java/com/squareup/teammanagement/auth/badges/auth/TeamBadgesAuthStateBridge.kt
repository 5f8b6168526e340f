package com.squareup.teammanagement.auth.badges.auth

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.teammanagement.auth.TeamMemberAuthFeature
import com.squareup.teammanagement.auth.TeamMemberAuthFeatures
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Bridges the auth state of a Team Badges authentication to its observers. Updates and
 * unsuccessful attempts are only published while the team member badges feature is enabled.
 */
@SingleIn(ActivityScope::class)
class TeamBadgesAuthStateBridge @Inject constructor(
  private val teamMemberAuthFeatures: TeamMemberAuthFeatures
) {
  /**
   * BehaviorRelay replays the latest state to each new subscriber. The filter below is checked at
   * emission time, so while the feature is disabled, even the replayed state is withheld.
   */
  private val authStateRelay: BehaviorRelay<TeamBadgesAuthState> = BehaviorRelay.createDefault(
      TeamBadgesAuthState.NotAuthenticating)

  /**
   * Emits distinct auth states while the team member badges feature is enabled.
   */
  val authStateUpdates: Observable<TeamBadgesAuthState> =
    authStateRelay.distinctUntilChanged()
        .filter { teamMemberAuthFeatures.isFeatureEnabled(TeamMemberAuthFeature.TEAM_MEMBER_BADGES) }

  /**
   * PublishRelay keeps nothing, so an event sent before a subscription is lost to that subscriber.
   */
  val unsuccessfulAuthAttemptEvents: PublishRelay<Unit> = PublishRelay.create<Unit>()

  fun notifyAuthStateUpdate(state: TeamBadgesAuthState) {
    // When disabled, the state is dropped rather than stored. Enabling the feature later replays
    // the last state accepted while it was enabled.
    if (teamMemberAuthFeatures.isFeatureEnabled(TeamMemberAuthFeature.TEAM_MEMBER_BADGES)) {
      authStateRelay.accept(state)
    }
  }

  fun notifyUnsuccessfulAuthAttempt() {
    if (teamMemberAuthFeatures.isFeatureEnabled(TeamMemberAuthFeature.TEAM_MEMBER_BADGES)) {
      unsuccessfulAuthAttemptEvents.accept(Unit)
    }
  }
}
