/*
 * Dagger factory that builds CrashReportingLogger instances from one provider per constructor
 * argument. The constructor and create store the fourteen providers in the same order as the
 * logger's constructor. get resolves them and calls newInstance, and newInstance passes plain
 * values straight to the logger constructor. Several arguments share a type, so their position is
 * the only thing that keeps them apart.
 */
package com.squareup.log;

import android.app.Application;
import android.content.res.Resources;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.firebase.versions.PlayServicesVersions;
import com.squareup.log.touch.ActivityTouchEventsInterceptor;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReportingLogger_Factory implements Factory<CrashReportingLogger> {
  private final Provider<Resources> resourcesProvider;

  /**
   * This field, viewHierarchyProvider, installationIdProvider and userAgentProvider are all
   * Provider<String> and differ only by position; swapping any two still compiles but puts values
   * under the wrong report keys.
   */
  private final Provider<String> mortarScopeHierarchyProvider;

  private final Provider<String> viewHierarchyProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<String> installationIdProvider;

  private final Provider<String> userAgentProvider;

  /**
   * Boxed because providers hold objects; get unboxes it with longValue, so a null value here
   * would throw NullPointerException.
   */
  private final Provider<Long> startUptimeMsProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<PlayServicesVersions> playServicesVersionsProvider;

  private final Provider<CrashReportingCountryCodeProvider> countryCodeProvider;

  private final Provider<CrashReportingMerchantTokenProvider> merchantTokenProvider;

  private final Provider<ActivityTouchEventsInterceptor> activityTouchEventsInterceptorProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Parameters follow the logger constructor's order, which get and newInstance rely on.
   */
  public CrashReportingLogger_Factory(
      Provider<Resources> resourcesProvider,
      Provider<String> mortarScopeHierarchyProvider,
      Provider<String> viewHierarchyProvider,
      Provider<Device> deviceProvider,
      Provider<Application> applicationProvider,
      Provider<String> installationIdProvider,
      Provider<String> userAgentProvider,
      Provider<Long> startUptimeMsProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PlayServicesVersions> playServicesVersionsProvider,
      Provider<CrashReportingCountryCodeProvider> countryCodeProvider,
      Provider<CrashReportingMerchantTokenProvider> merchantTokenProvider,
      Provider<ActivityTouchEventsInterceptor> activityTouchEventsInterceptorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mortarScopeHierarchyProvider = mortarScopeHierarchyProvider;
    this.viewHierarchyProvider = viewHierarchyProvider;
    this.deviceProvider = deviceProvider;
    this.applicationProvider = applicationProvider;
    this.installationIdProvider = installationIdProvider;
    this.userAgentProvider = userAgentProvider;
    this.startUptimeMsProvider = startUptimeMsProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.playServicesVersionsProvider = playServicesVersionsProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.activityTouchEventsInterceptorProvider = activityTouchEventsInterceptorProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public CrashReportingLogger get() {
    // Each call resolves every provider once and builds a new logger, except the Mortar and view
    // hierarchy providers, which are passed through unresolved so the logger can read them later,
    // at crash time.
    return newInstance(
        resourcesProvider.get(),
        mortarScopeHierarchyProvider,
        viewHierarchyProvider,
        deviceProvider.get(),
        applicationProvider.get(),
        installationIdProvider.get(),
        userAgentProvider.get(),
        startUptimeMsProvider.get().longValue(),
        deviceIdProvider.get(),
        playServicesVersionsProvider.get(),
        countryCodeProvider.get(),
        merchantTokenProvider.get(),
        activityTouchEventsInterceptorProvider.get(),
        threadEnforcerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static CrashReportingLogger_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<String> mortarScopeHierarchyProvider,
      Provider<String> viewHierarchyProvider,
      Provider<Device> deviceProvider,
      Provider<Application> applicationProvider,
      Provider<String> installationIdProvider,
      Provider<String> userAgentProvider,
      Provider<Long> startUptimeMsProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PlayServicesVersions> playServicesVersionsProvider,
      Provider<CrashReportingCountryCodeProvider> countryCodeProvider,
      Provider<CrashReportingMerchantTokenProvider> merchantTokenProvider,
      Provider<ActivityTouchEventsInterceptor> activityTouchEventsInterceptorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new CrashReportingLogger_Factory(
        resourcesProvider,
        mortarScopeHierarchyProvider,
        viewHierarchyProvider,
        deviceProvider,
        applicationProvider,
        installationIdProvider,
        userAgentProvider,
        startUptimeMsProvider,
        deviceIdProvider,
        playServicesVersionsProvider,
        countryCodeProvider,
        merchantTokenProvider,
        activityTouchEventsInterceptorProvider,
        threadEnforcerProvider);
  }

  /**
   * Builds a logger from values that are already resolved, with no providers involved apart from
   * the two hierarchy providers, in exactly the logger constructor's parameter order.
   */
  public static CrashReportingLogger newInstance(
      Resources resources,
      Provider<String> mortarScopeHierarchyProvider,
      Provider<String> viewHierarchyProvider,
      Device device,
      Application application,
      String installationId,
      String userAgent,
      long startUptimeMs,
      DeviceIdProvider deviceIdProvider,
      PlayServicesVersions playServicesVersions,
      CrashReportingCountryCodeProvider countryCodeProvider,
      CrashReportingMerchantTokenProvider merchantTokenProvider,
      ActivityTouchEventsInterceptor activityTouchEventsInterceptor,
      ThreadEnforcer threadEnforcer) {
    return new CrashReportingLogger(
        resources,
        mortarScopeHierarchyProvider,
        viewHierarchyProvider,
        device,
        application,
        installationId,
        userAgent,
        startUptimeMs,
        deviceIdProvider,
        playServicesVersions,
        countryCodeProvider,
        merchantTokenProvider,
        activityTouchEventsInterceptor,
        threadEnforcer);
  }
}
