package com.squareup.permissionworkflow

import com.squareup.protos.client.Employee

/** How a permission request ended. */
sealed class PermissionRequestOutput {
  /** Granted; [authorizedEmployee] is who granted it, when known. */
  data class Success(val authorizedEmployee: Employee?) : PermissionRequestOutput()

  /** Denied or dismissed. */
  object Cancelled : PermissionRequestOutput()
}
