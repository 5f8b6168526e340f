package com.squareup.permissionworkflow

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Asks for a team member's permission ([PermissionRequestInput]) and reports whether it was granted
 * ([PermissionRequestOutput]); renders the permission-denied screen, when asked to, or nothing.
 */
interface PermissionWorkflow :
  Workflow<PermissionRequestInput, PermissionRequestOutput, LayerRendering?>
