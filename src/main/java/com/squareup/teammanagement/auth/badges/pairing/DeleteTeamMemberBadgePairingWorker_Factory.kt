/*
 * Builds DeleteTeamMemberBadgePairingWorker instances by pairing a caller-given team member id
 * with a service taken from a Provider. The static create wraps that Provider, and newInstance
 * calls the constructor directly.
 */
package com.squareup.teammanagement.auth.badges.pairing

import com.squareup.teammanagement.auth.service.TeamMembersAuthService
import javax.inject.Provider

class DeleteTeamMemberBadgePairingWorker_Factory(
        private val teamMembersAuthService: Provider<TeamMembersAuthService>
) {
    /**
     * Each call reads the provider again, so whether the service is shared depends on its binding.
     */
    fun get(teamMemberId: String): DeleteTeamMemberBadgePairingWorker {
        return newInstance(teamMemberId, teamMembersAuthService.get())
    }

    companion object {
        @JvmStatic
        fun create(
                teamMembersAuthService: Provider<TeamMembersAuthService>
        ): DeleteTeamMemberBadgePairingWorker_Factory {
            return DeleteTeamMemberBadgePairingWorker_Factory(teamMembersAuthService)
        }

        @JvmStatic
        fun newInstance(teamMemberId: String, teamMembersAuthService: TeamMembersAuthService): DeleteTeamMemberBadgePairingWorker {
            return DeleteTeamMemberBadgePairingWorker(
                    teamMemberId, teamMembersAuthService
            )
        }
    }
}
