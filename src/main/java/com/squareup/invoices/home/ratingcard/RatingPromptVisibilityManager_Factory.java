/*
 * Builds RatingPromptVisibilityManager instances for Dagger from four providers: a threetenbp
 * Clock, the server Features, a persisted rx Preference holding RatingPromptInfo, and the
 * InvoiceUnitCache. get() resolves all four when it is called and passes them in that fixed order
 * to newInstance, which invokes the constructor directly. Each call to get() makes a new manager,
 * and the factory keeps no state beyond the four providers.
 */
package com.squareup.invoices.home.ratingcard;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class RatingPromptVisibilityManager_Factory implements Factory<RatingPromptVisibilityManager> {
  private final Provider<Clock> clockProvider;

  private final Provider<Features> featuresProvider;

  /**
   * The Preference handle is injected rather than a plain RatingPromptInfo, so the manager gets an
   * object it can read and write later instead of a value fixed at get() time.
   */
  private final Provider<Preference<RatingPromptInfo>> ratingPromptInfoPreferenceProvider;

  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  public RatingPromptVisibilityManager_Factory(Provider<Clock> clockProvider,
      Provider<Features> featuresProvider,
      Provider<Preference<RatingPromptInfo>> ratingPromptInfoPreferenceProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider) {
    this.clockProvider = clockProvider;
    this.featuresProvider = featuresProvider;
    this.ratingPromptInfoPreferenceProvider = ratingPromptInfoPreferenceProvider;
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
  }

  @Override
  public RatingPromptVisibilityManager get() {
    return newInstance(clockProvider.get(), featuresProvider.get(), ratingPromptInfoPreferenceProvider.get(), invoiceUnitCacheProvider.get());
  }

  public static RatingPromptVisibilityManager_Factory create(Provider<Clock> clockProvider,
      Provider<Features> featuresProvider,
      Provider<Preference<RatingPromptInfo>> ratingPromptInfoPreferenceProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider) {
    return new RatingPromptVisibilityManager_Factory(clockProvider, featuresProvider, ratingPromptInfoPreferenceProvider, invoiceUnitCacheProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold all four
   * dependencies.
   */
  public static RatingPromptVisibilityManager newInstance(Clock clock, Features features,
      Preference<RatingPromptInfo> ratingPromptInfoPreference, InvoiceUnitCache invoiceUnitCache) {
    return new RatingPromptVisibilityManager(clock, features, ratingPromptInfoPreference, invoiceUnitCache);
  }
}
