/*
 * Supplies AppsFlyerDeepLinkListener objects to Dagger from a single provider of a string
 * Preference. get() reads that provider on each call and passes the value to newInstance, which
 * always builds a new listener.
 */
package com.squareup.adanalytics;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerDeepLinkListener_Factory implements Factory<AppsFlyerDeepLinkListener> {
  private final Provider<Preference<String>> deferredDeepLinkPreferenceProvider;

  public AppsFlyerDeepLinkListener_Factory(
      Provider<Preference<String>> deferredDeepLinkPreferenceProvider) {
    this.deferredDeepLinkPreferenceProvider = deferredDeepLinkPreferenceProvider;
  }

  @Override
  public AppsFlyerDeepLinkListener get() {
    // The provider is read here, not in the constructor, so its value is fetched each time a
    // listener is built.
    return newInstance(deferredDeepLinkPreferenceProvider.get());
  }

  public static AppsFlyerDeepLinkListener_Factory create(
      Provider<Preference<String>> deferredDeepLinkPreferenceProvider) {
    return new AppsFlyerDeepLinkListener_Factory(deferredDeepLinkPreferenceProvider);
  }

  public static AppsFlyerDeepLinkListener newInstance(
      Preference<String> deferredDeepLinkPreference) {
    return new AppsFlyerDeepLinkListener(deferredDeepLinkPreference);
  }
}
