/*
 * Dagger factory for RealX2SellerTeamBadgesPairingWorkflow. get() resolves the
 * TeamBadgesPairingStateBridge Provider at call time and hands it to newInstance, giving a new
 * workflow on each call. The static create and newInstance build either the factory from a
 * Provider or the workflow from a bridge the caller already holds.
 */
package com.squareup.teammanagement.auth.badges.pairing

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class RealX2SellerTeamBadgesPairingWorkflow_Factory(
  private val teamBadgesPairingStateBridge: Provider<TeamBadgesPairingStateBridge>,
) : Factory<RealX2SellerTeamBadgesPairingWorkflow> {
  override fun `get`(): RealX2SellerTeamBadgesPairingWorkflow =
      newInstance(teamBadgesPairingStateBridge.get())

  public companion object {
    @JvmStatic
    public fun create(teamBadgesPairingStateBridge: Provider<TeamBadgesPairingStateBridge>):
        RealX2SellerTeamBadgesPairingWorkflow_Factory =
        RealX2SellerTeamBadgesPairingWorkflow_Factory(teamBadgesPairingStateBridge)

    @JvmStatic
    public
        fun newInstance(teamBadgesPairingStateBridge: TeamBadgesPairingStateBridge):
        RealX2SellerTeamBadgesPairingWorkflow =
        RealX2SellerTeamBadgesPairingWorkflow(teamBadgesPairingStateBridge)
  }
}
