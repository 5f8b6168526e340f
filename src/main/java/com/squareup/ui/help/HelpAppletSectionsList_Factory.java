/*
 * Supplies HelpAppletSectionsList instances from five providers: entry point, settings, the
 * persisted selected-section setting, analytics and referrals visibility. The constructor and
 * create keep the providers untouched. get resolves all five in constructor order and delegates to
 * newInstance, so dependency construction is deferred until a list is actually requested. A new
 * sections list is constructed on every get call; whether the app shares a single one depends on
 * how this factory is wrapped by its caller.
 */
package com.squareup.ui.help;

import com.squareup.analytics.Analytics;
import com.squareup.referrals.ReferralsVisibility;
import com.squareup.ui.help.api.HelpAppletEntryPoint;
import com.squareup.ui.help.api.HelpAppletSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class HelpAppletSectionsList_Factory implements Factory<HelpAppletSectionsList> {
  private final Provider<HelpAppletEntryPoint> helpAppletEntryPointProvider;

  private final Provider<HelpAppletSettings> helpAppletSettingsProvider;

  private final Provider<HelpAppletSelectedSectionSetting> helpAppletSelectedSectionSettingProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ReferralsVisibility> referralsVisibilityProvider;

  public HelpAppletSectionsList_Factory(
      Provider<HelpAppletEntryPoint> helpAppletEntryPointProvider,
      Provider<HelpAppletSettings> helpAppletSettingsProvider,
      Provider<HelpAppletSelectedSectionSetting> helpAppletSelectedSectionSettingProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ReferralsVisibility> referralsVisibilityProvider) {
    this.helpAppletEntryPointProvider = helpAppletEntryPointProvider;
    this.helpAppletSettingsProvider = helpAppletSettingsProvider;
    this.helpAppletSelectedSectionSettingProvider = helpAppletSelectedSectionSettingProvider;
    this.analyticsProvider = analyticsProvider;
    this.referralsVisibilityProvider = referralsVisibilityProvider;
  }

  @Override
  public HelpAppletSectionsList get() {
    // Resolution happens here rather than in the constructor, so a failure in any dependency
    // surfaces only when a sections list is first requested.
    return newInstance(helpAppletEntryPointProvider.get(), helpAppletSettingsProvider.get(),
        helpAppletSelectedSectionSettingProvider.get(), analyticsProvider.get(),
        referralsVisibilityProvider.get());
  }

  /**
   * Equivalent to calling the constructor; kept static so callers can wire the factory without
   * instantiating it through new.
   */
  public static HelpAppletSectionsList_Factory create(
      Provider<HelpAppletEntryPoint> helpAppletEntryPointProvider,
      Provider<HelpAppletSettings> helpAppletSettingsProvider,
      Provider<HelpAppletSelectedSectionSetting> helpAppletSelectedSectionSettingProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ReferralsVisibility> referralsVisibilityProvider) {
    return new HelpAppletSectionsList_Factory(helpAppletEntryPointProvider,
        helpAppletSettingsProvider, helpAppletSelectedSectionSettingProvider, analyticsProvider,
        referralsVisibilityProvider);
  }

  /**
   * Direct construction path taking resolved values, usable without any Provider, for example when
   * the dependencies are already available.
   */
  public static HelpAppletSectionsList newInstance(HelpAppletEntryPoint helpAppletEntryPoint,
      HelpAppletSettings helpAppletSettings,
      HelpAppletSelectedSectionSetting helpAppletSelectedSectionSetting, Analytics analytics,
      ReferralsVisibility referralsVisibility) {
    return new HelpAppletSectionsList(helpAppletEntryPoint, helpAppletSettings,
        helpAppletSelectedSectionSetting, analytics, referralsVisibility);
  }
}
