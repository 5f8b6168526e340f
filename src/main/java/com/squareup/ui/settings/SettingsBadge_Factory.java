/*
 * Builds SettingsBadge objects for Dagger from one MerchantProfileBadge provider. get() resolves
 * the badge and passes it to newInstance, which wraps it in a new SettingsBadge.
 */
package com.squareup.ui.settings;

import com.squareup.ui.settings.merchantprofile.MerchantProfileBadge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsBadge_Factory implements Factory<SettingsBadge> {
  private final Provider<MerchantProfileBadge> merchantProfileBadgeProvider;

  public SettingsBadge_Factory(Provider<MerchantProfileBadge> merchantProfileBadgeProvider) {
    this.merchantProfileBadgeProvider = merchantProfileBadgeProvider;
  }

  @Override
  public SettingsBadge get() {
    // The provider is asked once per get(), so each SettingsBadge receives whatever
    // MerchantProfileBadge the provider returns at that moment.
    return newInstance(merchantProfileBadgeProvider.get());
  }

  public static SettingsBadge_Factory create(
      Provider<MerchantProfileBadge> merchantProfileBadgeProvider) {
    return new SettingsBadge_Factory(merchantProfileBadgeProvider);
  }

  public static SettingsBadge newInstance(MerchantProfileBadge merchantProfileBadge) {
    return new SettingsBadge(merchantProfileBadge);
  }
}
