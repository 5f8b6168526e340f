/*
 * Workflow with Unit props and output, rendering screens keyed by MainAndModal.
 */
package com.squareup.projects

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ProjectsHistoryWorkflow : Workflow<Unit, Unit, Map<MainAndModal, Screen<*, *>>>
