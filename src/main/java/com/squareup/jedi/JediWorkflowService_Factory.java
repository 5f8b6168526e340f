/*
 * Builds JediWorkflowService instances for Dagger from eight dependencies covering help settings,
 * merchant location settings, a JediService, locale, resources, telephony and device information.
 * The factory keeps one Provider per dependency: create() stores them without resolving anything,
 * and get() resolves all eight at call time before passing them to newInstance(), which calls the
 * constructor. Because resolution waits for get(), values such as the Locale are read when the
 * service is built, not when the factory is made.
 */
package com.squareup.jedi;

import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.squareup.server.help.JediService;
import com.squareup.settings.server.MerchantLocationSettingsProvider;
import com.squareup.util.Device;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class JediWorkflowService_Factory implements Factory<JediWorkflowService> {
  private final Provider<JediHelpSettings> jediHelpSettingsProvider;

  /**
   * Holds a provider of MerchantLocationSettingsProvider, so get() resolves it to the settings
   * provider object, not to settings values.
   */
  private final Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider;

  private final Provider<JediService> jediServiceProvider;

  /**
   * Resolved on each get(), so a service built later receives whatever Locale the graph supplies
   * at that time.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<CustomJediComponentItemsFactory> customJediComponentItemsFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<Device> deviceProvider;

  public JediWorkflowService_Factory(
      Provider<JediHelpSettings> jediHelpSettingsProvider,
      Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider,
      Provider<JediService> jediServiceProvider,
      Provider<Locale> localeProvider,
      Provider<CustomJediComponentItemsFactory> customJediComponentItemsFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<Device> deviceProvider) {
    this.jediHelpSettingsProvider = jediHelpSettingsProvider;
    this.merchantLocationSettingsProvider = merchantLocationSettingsProvider;
    this.jediServiceProvider = jediServiceProvider;
    this.localeProvider = localeProvider;
    this.customJediComponentItemsFactoryProvider = customJediComponentItemsFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public JediWorkflowService get() {
    // The eight values are resolved left to right in constructor order; each has a distinct type,
    // so a mismatch with newInstance's parameter order fails to compile rather than routing a
    // value to the wrong parameter.
    return newInstance(jediHelpSettingsProvider.get(), merchantLocationSettingsProvider.get(), jediServiceProvider.get(), localeProvider.get(), customJediComponentItemsFactoryProvider.get(), resourcesProvider.get(), telephonyManagerProvider.get(), deviceProvider.get());
  }

  public static JediWorkflowService_Factory create(Provider<JediHelpSettings> jediHelpSettingsProvider,
      Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider,
      Provider<JediService> jediServiceProvider,
      Provider<Locale> localeProvider,
      Provider<CustomJediComponentItemsFactory> customJediComponentItemsFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<Device> deviceProvider) {
    return new JediWorkflowService_Factory(jediHelpSettingsProvider, merchantLocationSettingsProvider, jediServiceProvider, localeProvider, customJediComponentItemsFactoryProvider, resourcesProvider, telephonyManagerProvider, deviceProvider);
  }

  /**
   * Static path for a caller that already holds all eight values; it does no lookup of its own.
   */
  public static JediWorkflowService newInstance(JediHelpSettings jediHelpSettings,
      MerchantLocationSettingsProvider merchantLocationSettingsProvider,
      JediService jediService, Locale locale,
      CustomJediComponentItemsFactory customJediComponentItemsFactory, Resources resources,
      TelephonyManager telephonyManager, Device device) {
    return new JediWorkflowService(jediHelpSettings, merchantLocationSettingsProvider, jediService, locale, customJediComponentItemsFactory, resources, telephonyManager, device);
  }
}
