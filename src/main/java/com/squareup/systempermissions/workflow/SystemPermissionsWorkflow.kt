package com.squareup.systempermissions.workflow

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Explains and asks for a system permission: renders the explanation dialog, or nothing while the
 * system asks; emits how it ended.
 */
interface SystemPermissionsWorkflow :
  Workflow<SystemPermissionsProps, SystemPermissionsOutput, LayerRendering?>
