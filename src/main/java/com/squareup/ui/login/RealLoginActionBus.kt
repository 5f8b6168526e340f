/*
 * Provides one app-wide shared flow through which login actions are emitted and collected.
 */
package com.squareup.ui.login

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealLoginActionBus @Inject constructor() : LoginActionBus  {
  /**
   * No replay means new collectors see only later actions. One extra buffer slot lets an emit
   * finish without suspending while one action is still being delivered.
   */
  override val onLoginAction: MutableSharedFlow<LoginActionBus.LoginAction> =
    MutableSharedFlow(extraBufferCapacity = 1)
}
