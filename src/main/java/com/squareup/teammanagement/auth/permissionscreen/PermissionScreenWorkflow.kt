package com.squareup.teammanagement.auth.permissionscreen

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/** Asks for a permitted team member's passcode, or tells that access is denied. */
interface PermissionScreenWorkflow : Workflow<Unit, Nothing, LayerRendering>
