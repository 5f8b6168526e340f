/*
 * Workflow taking ManageResourceProps, emitting ManageResourceOutput and rendering Screens keyed
 * by MainAndModal layer.
 */
package com.squareup.resourcemanagement

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ManageResourceWorkflow :
  Workflow<ManageResourceProps, ManageResourceOutput, Map<MainAndModal, Screen<*, *>>>
