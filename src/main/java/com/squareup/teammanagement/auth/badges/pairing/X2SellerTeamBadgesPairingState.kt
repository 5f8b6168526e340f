package com.squareup.teammanagement.auth.badges.pairing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Pairing progress. The successful states hold the UUID of the paired device and,
 * if one was unpaired, the UUID of the unpaired device.
 */
sealed class X2SellerTeamBadgesPairingState : Parcelable {
  @Parcelize object PairingInProgress : X2SellerTeamBadgesPairingState()
  @Parcelize data class PairingSuccessful(
    val pairedUUID: String,
    val unpairedUUID: String?
  ) : X2SellerTeamBadgesPairingState()
  /**
   * Same data as PairingSuccessful; the separate type marks that the window should now close.
   */
  @Parcelize data class PairingSuccessfulAndShouldCloseWindow(
    val pairedUUID: String,
    val unpairedUUID: String?
  ) : X2SellerTeamBadgesPairingState()
}
