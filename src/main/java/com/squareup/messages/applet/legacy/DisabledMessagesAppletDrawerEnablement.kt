/*
 * Binds a drawer-enablement that always reports the button disabled, at high priority, so it
 * replaces lower-priority bindings.
 */
package com.squareup.messages.applet.legacy

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope

@ContributesBinding(scope = ActivityScope::class, priority = ContributesBinding.Priority.HIGH)
object DisabledMessagesAppletDrawerEnablement : MessagesAppletDrawerEnablement {
  override val isDrawerButtonEnabled: Boolean = false
}
