/*
 * Settings entry for the navigation bar, bound in the activity scope, that supplies a fixed id,
 * name and icon while putting off getting the settings applet itself until it is first needed.
 */
package com.squareup.settings.navbarapplet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.getValue
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.settings.navbarapplet.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.settings.SettingsAppletFactory
import dagger.Lazy
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealSettingsNavigationBarApplet @Inject constructor(
  lazyAppletFactory: Lazy<SettingsAppletFactory>
) : SettingsNavigationBarApplet {

  /**
   * Delegating to the Dagger Lazy means the factory is not obtained until analyticsName is read or
   * the feature provider's lambda runs.
   */
  private val appletFactory by lazyAppletFactory

  override val id: String = "settings-applet"
  override val name: TextModel<String> = ResourceString(R.string.settings_applet_name)
  override val icon: Int = R.drawable.settings_applet
  override val analyticsName: String
    get() = appletFactory.settingsApplet.getAnalyticsName()
  override val appletFeatureProvider: AppletFeatureProvider =
    AppletFeatureProvider.LegacyAppletProvider { appletFactory.settingsApplet }
}
