/*
 * Implements the assisted PermissionPasscodeAuthWorker.Factory by passing each create call, with
 * its passcode, to PermissionPasscodeAuthWorker_Factory.get.
 */
package com.squareup.teammanagement.auth.permissionscreen

import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class PermissionPasscodeAuthWorker_Factory_Impl(
  private val delegateFactory: PermissionPasscodeAuthWorker_Factory,
) : PermissionPasscodeAuthWorker.Factory {
  override fun create(passcode: String): PermissionPasscodeAuthWorker =
      delegateFactory.get(passcode)

  public companion object {
    // Wraps one implementation in an InstanceFactory, so every get on the provider returns that
    // same factory object.
    @JvmStatic
    public fun create(delegateFactory: PermissionPasscodeAuthWorker_Factory):
        Provider<PermissionPasscodeAuthWorker.Factory> =
        InstanceFactory.create<PermissionPasscodeAuthWorker.Factory>(PermissionPasscodeAuthWorker_Factory_Impl(delegateFactory))
  }
}
