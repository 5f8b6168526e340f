/*
 * Supplies SettingsSectionPresenter.CoreParameters from seven dependencies: the Flow, the back
 * handler, the action bar config, the save notifier, the device, the authenticator and the bus.
 * get() resolves all seven providers on each call and passes them to the static
 * provideCoreSettingsSectionParams. That method delegates to RealSettingsAppletModule.Companion,
 * which does the real assembly. The result is passed through
 * Preconditions.checkNotNullFromProvides, so a null from the module fails here and not later
 * inside a presenter.
 */
package com.squareup.ui.settings;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.badbus.BadBus;
import com.squareup.settingsv2.legacy.SaveSettingsNotifier;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.settingsv2.legacy.SettingsBackHandler;
import com.squareup.util.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flow.Flow;

import javax.inject.Provider;

public final class RealSettingsAppletModule_Companion_ProvideCoreSettingsSectionParamsFactory implements Factory<SettingsSectionPresenter.CoreParameters> {
  /**
   * Providers are only stored; none is called until get(), so building this factory resolves
   * nothing.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<SettingsBackHandler> settingsBackHandlerProvider;

  private final Provider<SettingsActionBarConfig> settingsActionBarConfigProvider;

  private final Provider<SaveSettingsNotifier> saveSettingsNotifierProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<LegacyAuthenticator> authenticatorProvider;

  private final Provider<BadBus> badBusProvider;

  public RealSettingsAppletModule_Companion_ProvideCoreSettingsSectionParamsFactory(Provider<Flow> flowProvider, Provider<SettingsBackHandler> settingsBackHandlerProvider, Provider<SettingsActionBarConfig> settingsActionBarConfigProvider, Provider<SaveSettingsNotifier> saveSettingsNotifierProvider, Provider<Device> deviceProvider, Provider<LegacyAuthenticator> authenticatorProvider, Provider<BadBus> badBusProvider) {
    this.flowProvider = flowProvider;
    this.settingsBackHandlerProvider = settingsBackHandlerProvider;
    this.settingsActionBarConfigProvider = settingsActionBarConfigProvider;
    this.saveSettingsNotifierProvider = saveSettingsNotifierProvider;
    this.deviceProvider = deviceProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.badBusProvider = badBusProvider;
  }

  @Override
  public SettingsSectionPresenter.CoreParameters get() {
    // No caching, so each call yields whatever the module method builds from newly resolved
    // values.
    return provideCoreSettingsSectionParams(flowProvider.get(), settingsBackHandlerProvider.get(), settingsActionBarConfigProvider.get(), saveSettingsNotifierProvider.get(), deviceProvider.get(), authenticatorProvider.get(), badBusProvider.get());
  }

  /**
   * Wraps the providers without calling any of them.
   */
  public static RealSettingsAppletModule_Companion_ProvideCoreSettingsSectionParamsFactory create(Provider<Flow> flowProvider, Provider<SettingsBackHandler> settingsBackHandlerProvider, Provider<SettingsActionBarConfig> settingsActionBarConfigProvider, Provider<SaveSettingsNotifier> saveSettingsNotifierProvider, Provider<Device> deviceProvider, Provider<LegacyAuthenticator> authenticatorProvider, Provider<BadBus> badBusProvider) {
    return new RealSettingsAppletModule_Companion_ProvideCoreSettingsSectionParamsFactory(flowProvider, settingsBackHandlerProvider, settingsActionBarConfigProvider, saveSettingsNotifierProvider, deviceProvider, authenticatorProvider, badBusProvider);
  }

  public static SettingsSectionPresenter.CoreParameters provideCoreSettingsSectionParams(Flow flow,
      SettingsBackHandler settingsBackHandler,
      SettingsActionBarConfig settingsActionBarConfig, SaveSettingsNotifier saveSettingsNotifier,
      Device device, LegacyAuthenticator authenticator, BadBus badBus) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // and otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(RealSettingsAppletModule.Companion.provideCoreSettingsSectionParams(flow, settingsBackHandler, settingsActionBarConfig, saveSettingsNotifier, device, authenticator, badBus));
  }
}
