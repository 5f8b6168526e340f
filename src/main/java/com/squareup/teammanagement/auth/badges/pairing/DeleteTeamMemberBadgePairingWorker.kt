/*
 * Deletes one team member's badge pairing as a workflow worker, emitting a single Success or
 * Error. The id comes from the assisted factory and the service is injected. run() builds the
 * request, maps successOrFailure into the output type, then takes only the first element, so the
 * flow ends after one value or fails if the source completes empty.
 */
package com.squareup.teammanagement.auth.badges.pairing

import com.squareup.receiving.SuccessOrFailure
import com.squareup.team_members.endpoints.DeleteTeamMemberBadgePairingRequest
import com.squareup.teammanagement.auth.service.TeamMembersAuthService
import com.squareup.workflow1.Worker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class DeleteTeamMemberBadgePairingWorker @AssistedInject constructor(
  @Assisted private val teamMemberId: String,
  private val teamMembersAuthService: TeamMembersAuthService
) : Worker<DeleteTeamMemberBadgePairingWorkerOutput> {

  @AssistedFactory
  interface Factory {
    fun create(teamMemberId: String): DeleteTeamMemberBadgePairingWorker
  }

  override fun run(): Flow<DeleteTeamMemberBadgePairingWorkerOutput> {
    return teamMembersAuthService.deleteTeamMemberBadgePairing(
        DeleteTeamMemberBadgePairingRequest.Builder()
            .team_member_id(teamMemberId)
            .build()
    ).successOrFailure()
        .map {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> DeleteTeamMemberBadgePairingWorkerOutput.Success
            is SuccessOrFailure.ShowFailure -> DeleteTeamMemberBadgePairingWorkerOutput.Error
          }
        }.toObservable()
        .firstOrError()
        .toFlowable()
        .asFlow()
  }

  /**
   * Workers with equal team member ids count as the same work, so a rerender keeps the running
   * request rather than starting another.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is DeleteTeamMemberBadgePairingWorker &&
        this.teamMemberId == otherWorker.teamMemberId
  }
}
