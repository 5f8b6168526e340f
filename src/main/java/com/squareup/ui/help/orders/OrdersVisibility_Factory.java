/*
 * Builds OrdersVisibility instances for dependency injection. get() reads a Features and an
 * AccountStatusSettings from the providers on each call and hands them to the constructor, with no
 * caching here, so each call returns a new object.
 */
package com.squareup.ui.help.orders;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersVisibility_Factory implements Factory<OrdersVisibility> {
  private final Provider<Features> featuresProvider;
  private final Provider<AccountStatusSettings> settingsProvider;

  public OrdersVisibility_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OrdersVisibility get() {
    return newInstance(featuresProvider.get(), settingsProvider.get());
  }

  public static OrdersVisibility_Factory create(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new OrdersVisibility_Factory(featuresProvider, settingsProvider);
  }

  /**
   * Direct construction used by get(); the argument order must match the OrdersVisibility
   * constructor.
   */
  public static OrdersVisibility newInstance(Features features, AccountStatusSettings settings) {
    return new OrdersVisibility(features, settings);
  }
}
