/*
 * Chooses the root workflow provider from the root container configuration: the navigation-bar
 * provider when app refresh is enabled, otherwise the invoices bottom-tab provider.
 */
package com.squareup.ipos.rootcontainer

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.navigation.InvoicesBottomTabRootWorkflowProvider
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.rootcontainer.RootWorkflowProviderFactory
import com.squareup.rootcontainer.dagger.WithNavigationBar
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
internal class IposRootWorkflowProviderFactory @Inject constructor(
  private val config: RootContainerConfiguration,
  private val provider: InvoicesBottomTabRootWorkflowProvider,
  @WithNavigationBar private val navigationBarRootWorkflowProvider: RootWorkflowProvider<*>
) : RootWorkflowProviderFactory {
  /**
   * The navigation-bar provider is injected star-projected, so it is cast to
   * RootWorkflowProvider<Any>; the suppression covers that unchecked cast, and the flag is read on
   * every create call.
   */
  @Suppress("UNCHECKED_CAST")
  override fun create(): RootWorkflowProvider<Any> =
    if (config.isAppRefreshEnabled) {
      navigationBarRootWorkflowProvider as RootWorkflowProvider<Any>
    } else {
      provider
    }
}
