package com.squareup.staff.assign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Input parameters for [AssignStaffWorkflow].
 *
 * @param currentAssignedStaffIdentifier the staff that's currently assigned, or [StaffIdentifier.None].
 * @param maybeShowReassignmentConfirmationDialog whether the assign staff workflow may show a
 * reassignment confirmation dialog.
 */
@Parcelize
data class AssignStaffProps(
  val currentAssignedStaffIdentifier: StaffIdentifier,
  val maybeShowReassignmentConfirmationDialog: Boolean
) : Parcelable
