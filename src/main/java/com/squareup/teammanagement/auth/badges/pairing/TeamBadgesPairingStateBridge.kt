/*
 * Forwards pairing states pushed through notifyStateUpdate to subscribers, dropping any state
 * equal to the one just before it.
 */
package com.squareup.teammanagement.auth.badges.pairing

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Relays [TeamBadgesPairingState] updates to observers, skipping consecutive duplicates.
 */
@SingleIn(ActivityScope::class)
class TeamBadgesPairingStateBridge @Inject constructor() {
  private val relay: PublishRelay<TeamBadgesPairingState> = PublishRelay.create()

  /**
   * PublishRelay replays nothing, so a subscriber misses states pushed before it subscribed.
   */
  val teamBadgesPairingStateUpdates: Observable<TeamBadgesPairingState> =
      relay.distinctUntilChanged()

  fun notifyStateUpdate(state: TeamBadgesPairingState) {
    relay.accept(state)
  }
}
