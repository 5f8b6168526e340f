/*
 * Fills the three injected fields of SettingsSectionsView for Dagger. injectMembers asks each
 * provider for a value at call time and assigns presenter, device and containerConfig in that
 * order. create builds an injector from the three providers, and each static inject method sets
 * one field on an existing instance.
 */
package com.squareup.ui.settings;

import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSectionsView_MembersInjector
    implements MembersInjector<SettingsSectionsView> {
  private final Provider<SettingsSectionsPresenter> presenterProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  public SettingsSectionsView_MembersInjector(
      Provider<SettingsSectionsPresenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
    this.containerConfigProvider = containerConfigProvider;
  }

  @Override
  public void injectMembers(SettingsSectionsView instance) {
    // Each provider's get() is called on every injection, so whether views share instances depends
    // on how each provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.device = deviceProvider.get();
    instance.containerConfig = containerConfigProvider.get();
  }

  public static MembersInjector<SettingsSectionsView> create(
      Provider<SettingsSectionsPresenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    return new SettingsSectionsView_MembersInjector(
        presenterProvider, deviceProvider, containerConfigProvider);
  }

  /**
   * The static setters each assign a single field without touching a provider, for callers that
   * already hold the value.
   */
  public static void injectPresenter(
      SettingsSectionsView instance, SettingsSectionsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDevice(SettingsSectionsView instance, Device device) {
    instance.device = device;
  }

  public static void injectContainerConfig(
      SettingsSectionsView instance, RootContainerConfiguration containerConfig) {
    instance.containerConfig = containerConfig;
  }
}
