package com.squareup.permissions

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks for any of [permissions], prompting for a passcode when needed, and suspends until the
 * request ends.
 */
suspend fun EmployeePermissionEnforcer.seekPermissionSuspend(
  permissions: Set<Permission>
): PermissionAccessResult = suspendCancellableCoroutine { continuation ->
  runWhenAnyAccessGranted(permissions, resumingWhen { continuation.resume(it) })
}

/** As [seekPermissionSuspend], but a passcode must always be entered. */
suspend fun EmployeePermissionEnforcer.seekExplicitPermissionSuspend(
  permissions: Set<Permission>
): PermissionAccessResult = suspendCancellableCoroutine { continuation ->
  runWhenAnyAccessExplicitlyGranted(permissions, resumingWhen { continuation.resume(it) })
}

private fun resumingWhen(
  resume: (PermissionAccessResult) -> Unit
): EmployeePermissionEnforcer.When = object : EmployeePermissionEnforcer.When() {
  override fun success() {
    resume(PermissionAccessResult.Success(authorizedEmployeeToken))
  }

  override fun failure() {
    resume(PermissionAccessResult.Failure)
  }
}
