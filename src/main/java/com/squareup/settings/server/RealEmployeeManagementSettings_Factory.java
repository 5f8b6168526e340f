/*
 * Builds RealEmployeeManagementSettings objects for Dagger's Factory interface from thirteen
 * providers. The constructor only stores the providers, and nothing is resolved until get() is
 * called. Each get() asks every provider for a value and passes the results to newInstance, so
 * every call yields a new settings object and the factory keeps no instance of its own. create is
 * a static alternative to the constructor. newInstance lets a caller that already holds the
 * dependencies build the object without going through any provider.
 */
package com.squareup.settings.server;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.addons.AddOnsAvailabilityProvider;
import com.squareup.addons.AddOnsTracker;
import com.squareup.analytics.Analytics;
import com.squareup.settings.server.passcode.GuestModeDefault;
import com.squareup.settings.server.passcode.PasscodeEmployeeManagementDefault;
import com.squareup.settings.server.passcode.TransactionLockModeDefault;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmployeeManagementSettings_Factory implements Factory<RealEmployeeManagementSettings> {
  /**
   * Each provider field is final and set once in the constructor; the factory never replaces the
   * providers or caches what they return.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusProvider> accountStatusProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * This provider and the next three share the type Provider<Preference<Boolean>>, so only their
   * position in the parameter lists tells them apart; swapping two of them still compiles but
   * wires the wrong preference into the settings.
   */
  private final Provider<Preference<Boolean>> passcodeEmployeeManagementEnabledProvider;

  private final Provider<Preference<Boolean>> guestModeEnabledPreferenceProvider;

  private final Provider<Preference<Boolean>> timecardEnabledSettingProvider;

  private final Provider<Preference<Boolean>> transactionLockModeEnabledPreferenceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TransactionLockModeDefault> transactionLockModeDefaultProvider;

  private final Provider<PasscodeEmployeeManagementDefault> passcodeEmployeeManagementDefaultProvider;

  private final Provider<GuestModeDefault> guestModeDefaultProvider;

  private final Provider<AddOnsTracker> addOnsTrackerProvider;

  private final Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider;

  /**
   * The constructor performs no null checks, so a null provider only fails later, when get() calls
   * it.
   */
  public RealEmployeeManagementSettings_Factory(Provider<Features> featuresProvider, Provider<AccountStatusProvider> accountStatusProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<Preference<Boolean>> passcodeEmployeeManagementEnabledProvider, Provider<Preference<Boolean>> guestModeEnabledPreferenceProvider, Provider<Preference<Boolean>> timecardEnabledSettingProvider, Provider<Preference<Boolean>> transactionLockModeEnabledPreferenceProvider, Provider<Analytics> analyticsProvider, Provider<TransactionLockModeDefault> transactionLockModeDefaultProvider, Provider<PasscodeEmployeeManagementDefault> passcodeEmployeeManagementDefaultProvider, Provider<GuestModeDefault> guestModeDefaultProvider, Provider<AddOnsTracker> addOnsTrackerProvider, Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.passcodeEmployeeManagementEnabledProvider = passcodeEmployeeManagementEnabledProvider;
    this.guestModeEnabledPreferenceProvider = guestModeEnabledPreferenceProvider;
    this.timecardEnabledSettingProvider = timecardEnabledSettingProvider;
    this.transactionLockModeEnabledPreferenceProvider = transactionLockModeEnabledPreferenceProvider;
    this.analyticsProvider = analyticsProvider;
    this.transactionLockModeDefaultProvider = transactionLockModeDefaultProvider;
    this.passcodeEmployeeManagementDefaultProvider = passcodeEmployeeManagementDefaultProvider;
    this.guestModeDefaultProvider = guestModeDefaultProvider;
    this.addOnsTrackerProvider = addOnsTrackerProvider;
    this.addOnsAvailabilityProvider = addOnsAvailabilityProvider;
  }

  /**
   * get resolves the providers in the order they are listed and hands the resulting values
   * straight to newInstance.
   */
  @Override
  public RealEmployeeManagementSettings get() {
    // The argument order here must match newInstance's parameters, which in turn match the
    // RealEmployeeManagementSettings constructor; the types catch most mix-ups, but not mix-ups
    // among the four preference arguments.
    return newInstance(featuresProvider.get(), accountStatusProvider.get(), accountStatusSettingsProvider.get(), passcodeEmployeeManagementEnabledProvider.get(), guestModeEnabledPreferenceProvider.get(), timecardEnabledSettingProvider.get(), transactionLockModeEnabledPreferenceProvider.get(), analyticsProvider.get(), transactionLockModeDefaultProvider.get(), passcodeEmployeeManagementDefaultProvider.get(), guestModeDefaultProvider.get(), addOnsTrackerProvider.get(), addOnsAvailabilityProvider.get());
  }

  /**
   * create returns a new factory on each call, with the same effect as calling the public
   * constructor.
   */
  public static RealEmployeeManagementSettings_Factory create(Provider<Features> featuresProvider, Provider<AccountStatusProvider> accountStatusProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<Preference<Boolean>> passcodeEmployeeManagementEnabledProvider, Provider<Preference<Boolean>> guestModeEnabledPreferenceProvider, Provider<Preference<Boolean>> timecardEnabledSettingProvider, Provider<Preference<Boolean>> transactionLockModeEnabledPreferenceProvider, Provider<Analytics> analyticsProvider, Provider<TransactionLockModeDefault> transactionLockModeDefaultProvider, Provider<PasscodeEmployeeManagementDefault> passcodeEmployeeManagementDefaultProvider, Provider<GuestModeDefault> guestModeDefaultProvider, Provider<AddOnsTracker> addOnsTrackerProvider, Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider) {
    return new RealEmployeeManagementSettings_Factory(featuresProvider, accountStatusProvider, accountStatusSettingsProvider, passcodeEmployeeManagementEnabledProvider, guestModeEnabledPreferenceProvider, timecardEnabledSettingProvider, transactionLockModeEnabledPreferenceProvider, analyticsProvider, transactionLockModeDefaultProvider, passcodeEmployeeManagementDefaultProvider, guestModeDefaultProvider, addOnsTrackerProvider, addOnsAvailabilityProvider);
  }

  /**
   * newInstance performs no provider lookups, so other code can construct the settings directly
   * from values it already has.
   */
  public static RealEmployeeManagementSettings newInstance(Features features, AccountStatusProvider accountStatusProvider, AccountStatusSettings accountStatusSettings, Preference<Boolean> passcodeEmployeeManagementEnabled, Preference<Boolean> guestModeEnabledPreference, Preference<Boolean> timecardEnabledSetting, Preference<Boolean> transactionLockModeEnabledPreference, Analytics analytics, TransactionLockModeDefault transactionLockModeDefault, PasscodeEmployeeManagementDefault passcodeEmployeeManagementDefault, GuestModeDefault guestModeDefault, AddOnsTracker addOnsTracker, AddOnsAvailabilityProvider addOnsAvailabilityProvider) {
    return new RealEmployeeManagementSettings(features, accountStatusProvider, accountStatusSettings, passcodeEmployeeManagementEnabled, guestModeEnabledPreference, timecardEnabledSetting, transactionLockModeEnabledPreference, analytics, transactionLockModeDefault, passcodeEmployeeManagementDefault, guestModeDefault, addOnsTracker, addOnsAvailabilityProvider);
  }
}
