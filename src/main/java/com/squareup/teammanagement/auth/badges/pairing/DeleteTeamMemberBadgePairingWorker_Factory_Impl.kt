/*
 * Implements the worker's assisted Factory interface by forwarding create to the generated
 * factory's get, and exposes that implementation as a Provider holding one fixed instance.
 */
package com.squareup.teammanagement.auth.badges.pairing

import dagger.internal.InstanceFactory
import javax.inject.Provider

class DeleteTeamMemberBadgePairingWorker_Factory_Impl(
  private val delegateFactory: DeleteTeamMemberBadgePairingWorker_Factory
) : DeleteTeamMemberBadgePairingWorker.Factory {
  override fun create(teamMemberId: String): DeleteTeamMemberBadgePairingWorker =
      delegateFactory.get(teamMemberId)

  companion object {
    // InstanceFactory returns the same implementation object on every get.
    @JvmStatic
    fun create(delegateFactory: DeleteTeamMemberBadgePairingWorker_Factory): Provider<DeleteTeamMemberBadgePairingWorker.Factory> =
        InstanceFactory.create<DeleteTeamMemberBadgePairingWorker.Factory>(
            DeleteTeamMemberBadgePairingWorker_Factory_Impl(delegateFactory)
        )
  }
}
