/*
 * Describes the transactions entry in the navigation bar, with a fixed id, name and icon. It hands
 * its analytics name and feature loading to an activity applet that Dagger creates lazily.
 */
package com.squareup.transactions.navbarapplet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.transactions.navbarapplet.impl.R
import com.squareup.ui.activity.ActivityApplet
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject

/**
 * Binds this class as the TransactionsNavigationBarApplet for activity scope.
 */
@ContributesBinding(ActivityScope::class)
class RealTransactionsNavigationBarApplet @Inject constructor(
  private val lazyApplet: Lazy<ActivityApplet>
) : TransactionsNavigationBarApplet {
  override val id: String = "transactions-applet"
  override val name: TextModel<String> = ResourceString(R.string.transactions_applet_name)
  override val icon: Int = R.drawable.transactions_applet

  /**
   * A getter rather than a stored value, so the applet is created on first read instead of at
   * construction.
   */
  override val analyticsName: String
    get() = lazyApplet.get().getAnalyticsName()

  /**
   * Passes the Lazy itself instead of calling get on it here.
   */
  override val appletFeatureProvider: AppletFeatureProvider =
    AppletFeatureProvider.LegacyAppletProvider(lazyApplet)
}
