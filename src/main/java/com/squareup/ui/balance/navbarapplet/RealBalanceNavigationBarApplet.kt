/*
 * Exposes a Dagger-injected BalanceApplet as a navigation bar applet, bound to
 * BalanceNavigationBarApplet in activity scope. Fixed id, name and icon come from constants and
 * resources, while analytics name and visibility are read from the applet itself.
 */
package com.squareup.ui.balance.navbarapplet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.applet.R
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.ui.balance.BalanceApplet
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

@ContributesBinding(ActivityScope::class)
class RealBalanceNavigationBarApplet @Inject constructor(
  private val lazyApplet: Lazy<BalanceApplet>,
) : BalanceNavigationBarApplet {
  override val id = "balance-applet"
  override val name: TextModel<String> = ResourceString(R.string.titlecase_balance_applet_name)
  override val icon: Int = R.drawable.balance_applet
  /**
   * The legacy provider is handed the Lazy itself, so building this object does not create the
   * applet.
   */
  override val appletFeatureProvider: AppletFeatureProvider =
    AppletFeatureProvider.LegacyAppletProvider(lazyApplet)
  /**
   * A getter, so the applet is resolved only when this is read; Dagger's Lazy creates it on the
   * first get.
   */
  override val analyticsName: String
    get() = lazyApplet.get().getAnalyticsName()
  /**
   * Each read wraps the applet's RxJava 2 visibility observable in a new Flow.
   */
  override val visibility: Flow<Boolean>
    get() = lazyApplet.get().visibility().asFlow()
}
