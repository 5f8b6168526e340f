/*
 * Dagger factory that builds a TenderStatusCache from a preference holding a string-keyed map of
 * cache entries and from a currency code. Each get() reads both providers and hands the values to
 * newInstance, which calls the constructor directly; create() only wraps the providers.
 */
package com.squareup.papersignature;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.protos.common.CurrencyCode;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class TenderStatusCache_Factory implements Factory<TenderStatusCache> {
  private final Provider<Preference<Map<String, TenderStatusCache.CacheEntry>>> preferenceProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public TenderStatusCache_Factory(
      Provider<Preference<Map<String, TenderStatusCache.CacheEntry>>> preferenceProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.preferenceProvider = preferenceProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public TenderStatusCache get() {
    // A new cache object is returned per call, so a single shared cache depends on scoping applied
    // around this factory.
    return newInstance(preferenceProvider.get(), currencyCodeProvider.get());
  }

  public static TenderStatusCache_Factory create(
      Provider<Preference<Map<String, TenderStatusCache.CacheEntry>>> preferenceProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new TenderStatusCache_Factory(preferenceProvider, currencyCodeProvider);
  }

  public static TenderStatusCache newInstance(
      Preference<Map<String, TenderStatusCache.CacheEntry>> preference,
      CurrencyCode currencyCode) {
    return new TenderStatusCache(preference, currencyCode);
  }
}
