/*
 * Activity-scoped factory binding that wraps the props in a new bootstrap screen, so callers get a
 * container key without depending on its class.
 */
package com.squareup.messages.applet.legacy

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.home.MessagesAppletProps

@ContributesBinding(ActivityScope::class)
object RealMessagesAppletBootstrapScreenFactory : MessagesAppletBootstrapScreenFactory {
  /**
   * Each call creates a new screen.
   */
  override fun getBootstrapScreen(props: MessagesAppletProps): ContainerTreeKey =
    MessagesAppletBootstrapScreen(props)
}
