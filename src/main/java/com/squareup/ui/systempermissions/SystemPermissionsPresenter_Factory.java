/*
 * Builds SystemPermissionsPresenter instances from four providers, one for each constructor
 * argument. get asks every provider for a value and hands the four values to newInstance, which
 * calls the constructor. Nothing is cached here, so each get call yields a new presenter. create
 * is a static way to build the factory, and newInstance lets callers that already hold the four
 * dependencies skip the providers.
 */
package com.squareup.ui.systempermissions;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.settings.server.Features;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.systempermissions.SystemPermissionsChecker;
import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SystemPermissionsPresenter_Factory implements Factory<SystemPermissionsPresenter> {
  private final Provider<Preference<Set<SystemPermission>>> askedPermissionsProvider;

  /**
   * Despite its name this field is a Provider; its get returns the ForegroundActivityProvider the
   * presenter is built with.
   */
  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  private final Provider<SystemPermissionsChecker> checkerProvider;

  private final Provider<Features> featuresProvider;

  public SystemPermissionsPresenter_Factory(
      Provider<Preference<Set<SystemPermission>>> askedPermissionsProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<SystemPermissionsChecker> checkerProvider,
      Provider<Features> featuresProvider) {
    this.askedPermissionsProvider = askedPermissionsProvider;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.checkerProvider = checkerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SystemPermissionsPresenter get() {
    // Providers are read in the constructor's argument order: asked-permissions preference,
    // foreground activity provider, checker, then features.
    return newInstance(
        askedPermissionsProvider.get(),
        foregroundActivityProvider.get(),
        checkerProvider.get(),
        featuresProvider.get());
  }

  public static SystemPermissionsPresenter_Factory create(
      Provider<Preference<Set<SystemPermission>>> askedPermissionsProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<SystemPermissionsChecker> checkerProvider,
      Provider<Features> featuresProvider) {
    // Same as calling the constructor; it takes the providers in the same order.
    return new SystemPermissionsPresenter_Factory(askedPermissionsProvider, foregroundActivityProvider, checkerProvider, featuresProvider);
  }

  public static SystemPermissionsPresenter newInstance(
      Preference<Set<SystemPermission>> askedPermissions,
      ForegroundActivityProvider foregroundActivityProvider,
      SystemPermissionsChecker checker,
      Features features) {
    return new SystemPermissionsPresenter(askedPermissions, foregroundActivityProvider, checker, features);
  }
}
