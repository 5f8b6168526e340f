package com.squareup.teammanagement.auth.badges.pairing

import com.squareup.workflow1.Workflow

/**
 * Takes TeamBadgesUnpairingWorkflowInput, emits TeamBadgesUnpairingOutput, renders nothing.
 */
interface TeamBadgesUnpairingWorkflow :
  Workflow<TeamBadgesUnpairingWorkflowInput, TeamBadgesUnpairingOutput, Unit>
