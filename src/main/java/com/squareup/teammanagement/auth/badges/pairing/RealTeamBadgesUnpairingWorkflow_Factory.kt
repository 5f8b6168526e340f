/*
 * Dagger factory that builds RealTeamBadgesUnpairingWorkflow. get() pulls the worker factory from
 * its Provider on each call and passes it to newInstance, so each call returns a new workflow.
 * create wraps a Provider in this factory, while newInstance calls the constructor directly with
 * an already-resolved dependency.
 */
package com.squareup.teammanagement.auth.badges.pairing

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class RealTeamBadgesUnpairingWorkflow_Factory(
  private val deleteTeamMemberBadgePairingWorkerFactory: Provider<DeleteTeamMemberBadgePairingWorker.Factory>,
) : Factory<RealTeamBadgesUnpairingWorkflow> {
  override fun `get`(): RealTeamBadgesUnpairingWorkflow =
      newInstance(deleteTeamMemberBadgePairingWorkerFactory.get())

  public companion object {
    @JvmStatic
    public fun create(deleteTeamMemberBadgePairingWorkerFactory: Provider<DeleteTeamMemberBadgePairingWorker.Factory>):
        RealTeamBadgesUnpairingWorkflow_Factory =
        RealTeamBadgesUnpairingWorkflow_Factory(deleteTeamMemberBadgePairingWorkerFactory)

    @JvmStatic
    public fun newInstance(deleteTeamMemberBadgePairingWorkerFactory: DeleteTeamMemberBadgePairingWorker.Factory):
        RealTeamBadgesUnpairingWorkflow =
        RealTeamBadgesUnpairingWorkflow(deleteTeamMemberBadgePairingWorkerFactory)
  }
}
