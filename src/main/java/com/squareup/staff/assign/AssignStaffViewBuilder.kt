package com.squareup.staff.assign

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of [AssignStaffWorkflow]'s screens. */
interface AssignStaffViewBuilder : PosViewBuilder
