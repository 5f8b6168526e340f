package com.squareup.common.teammanagementupsell

import io.reactivex.Observable

/** Decides whether the applets offer the team management upsell, and records what came of it. */
interface UpsellManager {
  /** The upsell the applets show now, and each change. */
  fun uiState(): Observable<UpsellState>

  /** Takes the merchant to [destination], from the upsell's button. */
  fun navigateTo(destination: UpsellDestination)

  fun markUiDismissed(applet: UpsellApplet)

  fun markCtaClicked(applet: UpsellApplet)

  fun markUiShown(applet: UpsellApplet)

  /** A team member was added, so the upsell has done its work. */
  fun markTeamMemberAdded()
}

/** The applets that show the upsell. */
enum class UpsellApplet {
  Transactions,
  Orders,
  Report
}

/** Where the upsell's button leads. */
enum class UpsellDestination {
  ADD_ON_TEAM_MANAGEMENT,
  TEAM_APPLET
}
