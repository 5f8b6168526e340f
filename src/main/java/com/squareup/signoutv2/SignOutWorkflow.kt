package com.squareup.signoutv2

import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.modal.AlertScreen

/**
 * Signs out when asked to (through the sign-out handler), after the permission check, the blocking
 * checks and the confirmation it shows as an alert; renders null while there is nothing to show.
 */
interface SignOutWorkflow : Workflow<Unit, Unit, AlertScreen?>
