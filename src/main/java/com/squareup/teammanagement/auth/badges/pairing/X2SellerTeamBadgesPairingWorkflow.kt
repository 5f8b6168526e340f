/*
 * Declares the workflow that takes pairing input, emits pairing output and renders layers.
 */
package com.squareup.teammanagement.auth.badges.pairing

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

interface X2SellerTeamBadgesPairingWorkflow : Workflow<
    TeamBadgesPairingInput,
    TeamBadgesPairingOutput,
    LayerRendering>
