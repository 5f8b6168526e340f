/*
 * Dagger factory that builds OnlineCheckoutSettingsSection from a provider of
 * OnlineStoreRestrictions. get() reads the provider and hands the value to newInstance, and
 * create() wraps a provider in a new factory.
 */
package com.squareup.ui.settings.onlinecheckout;

import com.squareup.onlinestore.restrictions.OnlineStoreRestrictions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCheckoutSettingsSection_Factory implements Factory<OnlineCheckoutSettingsSection> {
  private final Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider;

  public OnlineCheckoutSettingsSection_Factory(
      Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider) {
    this.onlineStoreRestrictionsProvider = onlineStoreRestrictionsProvider;
  }

  @Override
  public OnlineCheckoutSettingsSection get() {
    // The provider is read on each call, so each get() constructs a new section object rather than
    // returning a cached one.
    return newInstance(onlineStoreRestrictionsProvider.get());
  }

  public static OnlineCheckoutSettingsSection_Factory create(
      Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider) {
    return new OnlineCheckoutSettingsSection_Factory(onlineStoreRestrictionsProvider);
  }

  public static OnlineCheckoutSettingsSection newInstance(
      OnlineStoreRestrictions onlineStoreRestrictions) {
    return new OnlineCheckoutSettingsSection(onlineStoreRestrictions);
  }
}
