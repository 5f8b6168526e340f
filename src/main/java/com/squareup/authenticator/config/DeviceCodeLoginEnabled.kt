/*
 * Binds, for app scope, a device code login setting whose enabled flag is fixed at true.
 */
package com.squareup.authenticator.config

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope

@ContributesBinding(AppScope::class)
object DeviceCodeLoginEnabled : SupportsDeviceCodeLogin {
  override val enabled = true
}
