/*
 * Assembles a RealOpenTicketsSettings from fourteen dependencies held as providers. On each get(),
 * twelve providers are resolved to values. The account status provider and the saved-carts Boolean
 * provider are passed on unresolved, so the settings object can read their current values later
 * instead of a snapshot taken at construction. newInstance does the construction: it casts its two
 * Object-typed parameters to PredefinedTicketsEnabledSetting and OpenTicketsAsHomeScreenSetting,
 * then calls the constructor. create just wraps the providers.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.server.Features;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOpenTicketsSettings_Factory implements Factory<RealOpenTicketsSettings> {
  /**
   * Every field holds a Provider rather than a value, so constructing the factory triggers no
   * dependency lookups. Lookups happen only inside get().
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  /**
   * Kept as a Provider and forwarded as one by get(), so RealOpenTicketsSettings receives the
   * provider itself rather than an AccountStatusResponse.
   */
  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<OpenTicketEnabledSetting> openTicketEnabledSettingProvider;

  /**
   * Resolved once per get() call; newInstance then casts the resulting object back to
   * PredefinedTicketsEnabledSetting.
   */
  private final Provider<PredefinedTicketsEnabledSetting> predefinedTicketsEnabledProvider;

  private final Provider<OpenTicketsAsHomeScreenSetting> openTicketsAsHomeScreenEnabledProvider;

  /**
   * Also forwarded unresolved; the Boolean is read whenever RealOpenTicketsSettings calls get() on
   * it, not once here.
   */
  private final Provider<Boolean> openTicketsAsSavedCartsProvider;

  /**
   * These three integer preferences are resolved on each get(). The Preference objects themselves
   * are passed on, so later reads and writes through them go to the stored preference rather than
   * to a fixed number.
   */
  private final Provider<Preference<Integer>> defaultTicketTemplateCountProvider;

  private final Provider<Preference<Integer>> maxTicketGroupCountProvider;

  private final Provider<Preference<Integer>> maxTicketTemplatesPerGroupProvider;

  public RealOpenTicketsSettings_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<Device> deviceProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Features> featuresProvider,
      Provider<OpenTicketEnabledSetting> openTicketEnabledSettingProvider,
      Provider<PredefinedTicketsEnabledSetting> predefinedTicketsEnabledProvider,
      Provider<OpenTicketsAsHomeScreenSetting> openTicketsAsHomeScreenEnabledProvider,
      Provider<Boolean> openTicketsAsSavedCartsProvider,
      Provider<Preference<Integer>> defaultTicketTemplateCountProvider,
      Provider<Preference<Integer>> maxTicketGroupCountProvider,
      Provider<Preference<Integer>> maxTicketTemplatesPerGroupProvider) {
    this.analyticsProvider = analyticsProvider;
    this.posEs2CdpLoggerProvider = posEs2CdpLoggerProvider;
    this.deviceProvider = deviceProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.featuresProvider = featuresProvider;
    this.openTicketEnabledSettingProvider = openTicketEnabledSettingProvider;
    this.predefinedTicketsEnabledProvider = predefinedTicketsEnabledProvider;
    this.openTicketsAsHomeScreenEnabledProvider = openTicketsAsHomeScreenEnabledProvider;
    this.openTicketsAsSavedCartsProvider = openTicketsAsSavedCartsProvider;
    this.defaultTicketTemplateCountProvider = defaultTicketTemplateCountProvider;
    this.maxTicketGroupCountProvider = maxTicketGroupCountProvider;
    this.maxTicketTemplatesPerGroupProvider = maxTicketTemplatesPerGroupProvider;
  }

  @Override
  public RealOpenTicketsSettings get() {
    // Arguments follow the constructor order exactly. Several share a type (three
    // Preference<Integer>, two Provider parameters), so a swap would still compile and silently
    // wire the wrong value. The fifth and eleventh arguments are the providers themselves, not
    // their values.
    return newInstance(
        analyticsProvider.get(),
        posEs2CdpLoggerProvider.get(),
        deviceProvider.get(),
        voidCompSettingsProvider.get(),
        accountStatusProvider,
        employeeManagementProvider.get(),
        featuresProvider.get(),
        openTicketEnabledSettingProvider.get(),
        predefinedTicketsEnabledProvider.get(),
        openTicketsAsHomeScreenEnabledProvider.get(),
        openTicketsAsSavedCartsProvider,
        defaultTicketTemplateCountProvider.get(),
        maxTicketGroupCountProvider.get(),
        maxTicketTemplatesPerGroupProvider.get());
  }

  /**
   * Stores the providers only; no dependency is resolved until get().
   */
  public static RealOpenTicketsSettings_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<Device> deviceProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Features> featuresProvider,
      Provider<OpenTicketEnabledSetting> openTicketEnabledSettingProvider,
      Provider<PredefinedTicketsEnabledSetting> predefinedTicketsEnabledProvider,
      Provider<OpenTicketsAsHomeScreenSetting> openTicketsAsHomeScreenEnabledProvider,
      Provider<Boolean> openTicketsAsSavedCartsProvider,
      Provider<Preference<Integer>> defaultTicketTemplateCountProvider,
      Provider<Preference<Integer>> maxTicketGroupCountProvider,
      Provider<Preference<Integer>> maxTicketTemplatesPerGroupProvider) {
    return new RealOpenTicketsSettings_Factory(analyticsProvider, posEs2CdpLoggerProvider, deviceProvider, voidCompSettingsProvider, accountStatusProvider, employeeManagementProvider, featuresProvider, openTicketEnabledSettingProvider, predefinedTicketsEnabledProvider, openTicketsAsHomeScreenEnabledProvider, openTicketsAsSavedCartsProvider, defaultTicketTemplateCountProvider, maxTicketGroupCountProvider, maxTicketTemplatesPerGroupProvider);
  }

  /**
   * The two Object parameters accept anything at compile time. The casts in the body throw
   * ClassCastException if a caller passes a value that is not the matching setting type.
   */
  public static RealOpenTicketsSettings newInstance(
      Analytics analytics,
      PosEs2CdpLogger posEs2CdpLogger,
      Device device,
      VoidCompSettings voidCompSettings,
      Provider<AccountStatusResponse> accountStatusProvider,
      EmployeeManagement employeeManagement,
      Features features,
      OpenTicketEnabledSetting openTicketEnabledSetting,
      Object predefinedTicketsEnabled,
      Object openTicketsAsHomeScreenEnabled,
      Provider<Boolean> openTicketsAsSavedCarts,
      Preference<Integer> defaultTicketTemplateCount,
      Preference<Integer> maxTicketGroupCount,
      Preference<Integer> maxTicketTemplatesPerGroup) {
    // The casts run before the constructor, so a wrong type fails here and no
    // RealOpenTicketsSettings is built. A null passes both casts unchanged.
    return new RealOpenTicketsSettings(analytics, posEs2CdpLogger, device, voidCompSettings, accountStatusProvider, employeeManagement, features, openTicketEnabledSetting, (PredefinedTicketsEnabledSetting) predefinedTicketsEnabled, (OpenTicketsAsHomeScreenSetting) openTicketsAsHomeScreenEnabled, openTicketsAsSavedCarts, defaultTicketTemplateCount, maxTicketGroupCount, maxTicketTemplatesPerGroup);
  }
}
