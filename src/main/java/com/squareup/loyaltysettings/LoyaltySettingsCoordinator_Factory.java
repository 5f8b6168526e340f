/*
 * Supplies LoyaltySettingsCoordinator objects from four providers: the scope runner, resources,
 * the settings action-bar config and the add-on helper. The constructor keeps the providers. get
 * asks each one for a value on every call and builds a new coordinator through newInstance, which
 * matches the coordinator's constructor argument for argument.
 */
package com.squareup.loyaltysettings;

import com.squareup.addons.ui.managerwidget.legacy.ManageAddOnHelper;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltySettingsCoordinator_Factory implements Factory<LoyaltySettingsCoordinator> {
  /**
   * The coordinator both reads screen data from, and writes settings to, the runner it receives
   * from this provider.
   */
  private final Provider<LoyaltySettingsScopeRunner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<SettingsActionBarConfig> settingsActionBarConfigProvider;

  private final Provider<ManageAddOnHelper> manageAddOnHelperProvider;

  public LoyaltySettingsCoordinator_Factory(Provider<LoyaltySettingsScopeRunner> runnerProvider,
      Provider<Res> resProvider, Provider<SettingsActionBarConfig> settingsActionBarConfigProvider,
      Provider<ManageAddOnHelper> manageAddOnHelperProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.settingsActionBarConfigProvider = settingsActionBarConfigProvider;
    this.manageAddOnHelperProvider = manageAddOnHelperProvider;
  }

  @Override
  public LoyaltySettingsCoordinator get() {
    // The providers are called in constructor order on each get, so this factory caches no values
    // between coordinators.
    return newInstance(runnerProvider.get(), resProvider.get(), settingsActionBarConfigProvider.get(), manageAddOnHelperProvider.get());
  }

  public static LoyaltySettingsCoordinator_Factory create(
      Provider<LoyaltySettingsScopeRunner> runnerProvider, Provider<Res> resProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider,
      Provider<ManageAddOnHelper> manageAddOnHelperProvider) {
    return new LoyaltySettingsCoordinator_Factory(runnerProvider, resProvider, settingsActionBarConfigProvider, manageAddOnHelperProvider);
  }

  public static LoyaltySettingsCoordinator newInstance(LoyaltySettingsScopeRunner runner, Res res,
      SettingsActionBarConfig settingsActionBarConfig, ManageAddOnHelper manageAddOnHelper) {
    return new LoyaltySettingsCoordinator(runner, res, settingsActionBarConfig, manageAddOnHelper);
  }
}
