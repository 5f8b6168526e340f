/*
 * Three parcelable singleton states: no upsell, the team-management add-on upsell, or the
 * open-team-app upsell.
 */
package com.squareup.common.teammanagementupsell

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UpsellState : Parcelable {

  @Parcelize
  object NoUpsell : UpsellState()

  @Parcelize
  object ShowTeamManagementAddOnUpsell : UpsellState()

  @Parcelize
  object ShowOpenTeamAppUpsell : UpsellState()
}
