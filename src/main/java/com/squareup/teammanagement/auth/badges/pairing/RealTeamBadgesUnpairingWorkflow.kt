/*
 * Runs one delete worker for the team member in the props and turns its result into this
 * workflow's output. Success becomes Unpaired and an error becomes Error. The workflow keeps no
 * state and renders Unit.
 */
package com.squareup.teammanagement.auth.badges.pairing

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Unpairs the badge paired to the Team Member ID passed to this Workflow.
 */
@ContributesBinding(ActivityScope::class, boundType = TeamBadgesUnpairingWorkflow::class)
class RealTeamBadgesUnpairingWorkflow @Inject constructor(
  private val deleteTeamMemberBadgePairingWorkerFactory: DeleteTeamMemberBadgePairingWorker.Factory
) : StatelessWorkflow<TeamBadgesUnpairingWorkflowInput, TeamBadgesUnpairingOutput, Unit>(),
  TeamBadgesUnpairingWorkflow {

  override fun render(
    renderProps: TeamBadgesUnpairingWorkflowInput,
    context: RenderContext
  ) {
    // A worker is built on each render from the current props, so a changed teamMemberId gives a
    // worker for that member.
    val deleteWorker = deleteTeamMemberBadgePairingWorkerFactory.create(renderProps.teamMemberId)
    // The runtime uses the worker's type together with this key to match the worker across
    // renders.
    context.runningWorker(deleteWorker, "deleteTeamMemberBadgePairing") { workerOutput ->
      when (workerOutput) {
        is DeleteTeamMemberBadgePairingWorkerOutput.Success -> action {
          setOutput(TeamBadgesUnpairingOutput.Unpaired)
        }

        is DeleteTeamMemberBadgePairingWorkerOutput.Error -> action {
          setOutput(TeamBadgesUnpairingOutput.Error)
        }
      }
    }
  }
}
