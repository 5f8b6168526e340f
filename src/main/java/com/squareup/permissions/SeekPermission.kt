package com.squareup.permissions

import io.reactivex.Single

/**
 * Asks for [permission] (prompting for a passcode when needed); emits true once granted, false
 * when the request fails or is dismissed.
 */
fun EmployeePermissionEnforcer.seekPermission(permission: Permission): Single<Boolean> =
  Single.create { emitter ->
    runWhenAccessGranted(permission, object : EmployeePermissionEnforcer.When() {
      override fun success() {
        emitter.onSuccess(true)
      }

      override fun failure() {
        emitter.onSuccess(false)
      }
    })
  }
