/*
 * Sets the presenter field of a ConfigureItemPriceView from a single provider, resolving it once
 * per injectMembers call.
 */
package com.squareup.configure.item;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigureItemPriceView_MembersInjector implements MembersInjector<ConfigureItemPriceView> {
  private final Provider<ConfigureItemPriceScreen.Presenter> presenterProvider;

  public ConfigureItemPriceView_MembersInjector(
      Provider<ConfigureItemPriceScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfigureItemPriceView> create(
      Provider<ConfigureItemPriceScreen.Presenter> presenterProvider) {
    return new ConfigureItemPriceView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfigureItemPriceView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ConfigureItemPriceView instance, Object presenter) {
    instance.presenter = (ConfigureItemPriceScreen.Presenter) presenter;
  }
}
