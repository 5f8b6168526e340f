/*
 * Default drawer-enablement binding: the button is enabled only when app refresh is off.
 */
package com.squareup.messages.applet.legacy

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.rootcontainer.RootContainerConfiguration
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealMessagesAppletDrawerEnablement @Inject constructor(
  rootContainerConfiguration: RootContainerConfiguration
) : MessagesAppletDrawerEnablement {
  /**
   * The value is computed once at construction, so later configuration changes are not seen.
   */
  override val isDrawerButtonEnabled: Boolean = !rootContainerConfiguration.isAppRefreshEnabled
}
