package com.squareup.staff.assign

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow that assigns a staff member, starting from
 * [AssignStaffProps.currentAssignedStaffIdentifier].
 */
interface AssignStaffWorkflow :
  Workflow<AssignStaffProps, AssignStaffOutput, Map<MainAndModal, Screen<*, *>>>
