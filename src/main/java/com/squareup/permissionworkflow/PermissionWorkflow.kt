package com.squareup.permissionworkflow

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Asks for a permission and outputs once the request ends; renders the permission-denied screen
 * when asked to and needed, else null.
 */
interface PermissionWorkflow :
  Workflow<PermissionRequestInput, PermissionRequestOutput, LayerRendering?>
