package com.squareup.common.teammanagementupsell

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Bound as UpsellManager in logged-in scope. It never offers an upsell and ignores every tracking
 * and navigation call.
 */
@ContributesBinding(LoggedInScope::class)
class NoOpUpsellManager @Inject constructor() : UpsellManager {
  override fun uiState(): Observable<UpsellState> {
    // Emits NoUpsell once, then completes, so subscribers only ever hide the banner.
    return Observable.just(UpsellState.NoUpsell)
  }

  override fun navigateTo(destination: UpsellDestination) {
    // We have nothing to do here.
  }

  override fun markUiDismissed(applet: UpsellApplet) {
    // We have nothing to do here.
  }

  override fun markCtaClicked(applet: UpsellApplet) {
    // We have nothing to do here.
  }

  override fun markUiShown(applet: UpsellApplet) {
    // We have nothing to do here.
  }

  override fun markTeamMemberAdded() {
    // We have nothing to do here.
  }
}
